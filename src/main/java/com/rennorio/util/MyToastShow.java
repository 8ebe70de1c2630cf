/*
 * Shows a toast with the given text for the long or short duration; the methods keep no state but
 * still need an instance.
 */
package com.rennorio.util;

import android.content.Context;
import android.widget.Toast;

public class MyToastShow {
    ///长时间显示Toast提示
    public void showLong(Context context, String content){

        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    //短时间显示Toast
    public void showShort(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();

    }
}
