/*
 * Rounds a bitmap's corners with Glide's roundedCorners, using a radius converted once from dp to
 * pixels in the constructor. The cache key, equals and hashCode all combine the class ID with that
 * pixel radius. Two instances with the same radius therefore share cached images, while different
 * radii get separate entries.
 */
package com.rennorio.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.rennorio.util.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(Context context, float radiusDp) {
        // Example: 4 dp on a screen of density 2.0 gives Math.round(8.0) = 8 px; any radius under
        // 0.5 px rounds to 0, which skips the rounding.
        radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of 0 (GlideImageLoader's default) leaves the corners square.
        if (radiusPx <= 0) {
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 mix, so instances that are equal under equals (same
        // radius) also hash alike.
        return ID.hashCode() * 31 + radiusPx;
    }
}
