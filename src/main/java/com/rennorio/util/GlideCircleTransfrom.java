/*
 * Crops each loaded bitmap to a circle with Glide's circleCrop, at the requested output size. The
 * fixed ID feeds both the disk cache key and hashCode, and equals matches any instance, so Glide
 * treats every instance as the same transformation and reuses cached results across them.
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
 * Glide transformation that crops the image to a circle.
 */
public class GlideCircleTransfrom extends BitmapTransformation {
    private static final String ID = "com.rennorio.util.GlideCircleTransfrom";

    /**
     * The context is ignored, so every instance behaves the same.
     */
    public GlideCircleTransfrom(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransfrom;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
