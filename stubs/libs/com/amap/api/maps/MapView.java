// Stand-in for AMap's map SDK (com.amap.api.maps): the map view. It renders nothing; its AMap
// keeps what is drawn so that it can be read back.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to restore: the stand-in keeps no map state across instances. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume, pause or release: the stand-in draws nothing and holds no render thread. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }
}
