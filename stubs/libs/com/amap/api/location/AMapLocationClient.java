// Stand-in for AMap's location SDK (com.amap.api.location): the location client. The device
// position comes from the system properties amap.latitude, amap.longitude and amap.city (read at
// each fix, with defaults in Hangzhou). Without a location permission each fix is error 12, as on
// a device. Fixes are delivered on the main looper: the first right after startLocation, then one
// every interval unless the option locates once.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
            // The listener may have stopped or destroyed this client.
            if (started && !option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A null option keeps the one in use (the default for a new client). */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Starts (or restarts) delivering fixes. */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation currentFix() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(0, 0, null, 12, "缺少定位权限");
        }
        double latitude = Double.parseDouble(System.getProperty("amap.latitude", "30.27"));
        double longitude = Double.parseDouble(System.getProperty("amap.longitude", "120.15"));
        String city = System.getProperty("amap.city", "杭州市");
        return new AMapLocation(latitude, longitude, city, 0, "success");
    }
}
