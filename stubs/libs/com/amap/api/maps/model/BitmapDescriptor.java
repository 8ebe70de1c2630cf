// Stand-in for AMap's map SDK (com.amap.api.maps.model): an icon, here only its resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** Read-back: the drawable resource id the icon was made from. */
    public int getResId() {
        return resId;
    }
}
