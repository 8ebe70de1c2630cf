/*
 * Banner image loader that fetches each slide through Glide, fits it into the view and rounds its
 * corners with the radius given at construction. It shows a fixed banner placeholder while loading
 * and on error.
 */
package com.rennorio.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.example.rennorio.R;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    /**
     * Leaves cornRadiusDp at 0.
     */
    public GlideImageLoader() {

    }

    private float cornRadiusDp;
    public GlideImageLoader(float cornRadiusDp){
        this.cornRadiusDp=cornRadiusDp;
    }


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // FitCenter runs before the rounding transform, so the corners are cut from the fitted
        // image.
        Glide.with(context).load(path)
                .dontAnimate()
                .placeholder(R.mipmap.banner1)
                .error(R.mipmap.banner1)
                .transform(new FitCenter(), new GlideRoundTransform(context,cornRadiusDp))//设置图片圆角角度
                .into(imageView);
    }
}
