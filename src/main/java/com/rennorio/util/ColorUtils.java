package com.rennorio.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource as an int.
 */
public class ColorUtils {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
