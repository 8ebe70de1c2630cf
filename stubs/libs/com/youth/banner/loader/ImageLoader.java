// Stand-in for the youth Banner 1.x library (com.youth.banner): loads one image into a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * path is one element of the list given to Banner.setImages.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
