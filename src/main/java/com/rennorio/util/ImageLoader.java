/*
 * Static Glide helpers that load an image source into an ImageView as a plain, circular or rounded
 * picture, each with the same header placeholder while loading and on error. Each shape has
 * Context, Fragment and Activity overloads. The overloads differ in which object scopes the Glide
 * request and builds the transform, and the plain Fragment overload also skips centre-cropping.
 * The url parameter is an Object passed straight to Glide's load.
 */
package com.rennorio.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.rennorio.R;

public class ImageLoader {
    /**
     * Centre-crops the image to fill the view.
     */
    public static void loadImg(Context context, Object url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .centerCrop()
                .into(imageView);
    }
    /**
     * Unlike the Context and Activity versions, this applies no centerCrop, so the view's own
     * scale type decides the fit. The request is tied to the fragment's activity, so the fragment
     * must be attached to one.
     */
    public static void loadImg(Fragment fragment, Object url, ImageView imageView) {
        Glide.with(fragment.getActivity())
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .into(imageView);
    }

    public static void loadImg(Activity activity, Object url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .centerCrop()
                .into(imageView);
    }

    /**
     * CenterCrop runs before the circle transform, so the circle is cut from an image already
     * cropped to the view's size.
     */
    public static void loadCircleImg(Activity activity, Object url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideCircleTransfrom(activity))
                .into(imageView);
    }

    public static void loadCircleImg(Fragment fragment, Object url, ImageView imageView) {
        Glide.with(fragment.getActivity())
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideCircleTransfrom(fragment.getActivity()))
                .into(imageView);
    }

    public static void loadCircleImg(Context context, Object url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideCircleTransfrom(context))
                .into(imageView);
    }

    /**
     * radius is passed unchanged to GlideRoundTransform after centre-cropping.
     */
    public static void loadRoundImg(Context context, Object url, ImageView imageView, float radius) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    public static void loadRoundImg(Fragment fragment, Object url, ImageView imageView, float radius) {
        // The request is scoped to the fragment's context, while the transform is built with its
        // activity.
        Glide.with(fragment.getContext())
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideRoundTransform(fragment.getActivity(), radius))
                .into(imageView);
    }

    public static void loadRoundImg(Activity activity, Object url, ImageView imageView, float radius) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.mipmap.headerplaceholder)
                .error(R.mipmap.headerplaceholder)
                .transform(new CenterCrop(), new GlideRoundTransform(activity, radius))
                .into(imageView);
    }
}
