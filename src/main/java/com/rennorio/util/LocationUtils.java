/*
 * Wraps the AMap location SDK as a lazily created singleton whose client, option, location type
 * and interval live in static fields. getInstance stores the type and interval on every call.
 * getLoacattion then records the listener and runs init, which destroys any earlier client,
 * rebuilds the option from those statics, creates a client on the application context and starts
 * locating. Results go to whichever listener mListener holds when the SDK calls back. stopLoction
 * pauses the client, destroyLocation releases it, and destroyLocationUtils also drops the
 * singleton, so the next getInstance builds a new one.
 */
package com.rennorio.util;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rennorio.application.MyApplication;

public class LocationUtils {
    private LocationUtils() {
        initOption();
    }

    private OnLocationChangedListener mListener;

    public OnLocationChangedListener getmListener(){
        return mListener;
    }

    public void setmListener(OnLocationChangedListener mListener){
        this.mListener=mListener;
    }


//    mType=0  单次定位
    public static LocationUtils getInstance(int type, long time) {
        mType = type;
        LocationUtils.time = time;
        // Double-checked creation; the constructor builds the first option from the type and time
        // just stored.
        if (mLocationUtils == null) {
            synchronized (LocationUtils.class) {
                if (mLocationUtils == null) {
                    mLocationUtils = new LocationUtils();
                }
            }
        }
        return mLocationUtils;
    }



    /**
     * Replaces the listener and builds a fresh client on each call, with the type and interval of
     * the latest getInstance. The previous client is destroyed.
     */
    public void getLoacattion(OnLocationChangedListener listener) {
        mListener = listener;
        init();
    }

    public static AMapLocationClient mlocationClient;

    public static AMapLocationClientOption mLocationOption;

    /**
     * 0 requests a single fix; any other value requests repeated fixes at the time interval.
     */
    public static int mType;

    public static long time;

    public static LocationUtils mLocationUtils;



    private void initOption() {
        mLocationOption=new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Reads the statics, so the option always reflects the most recent getInstance.
        mLocationOption.setInterval(time);
        if (0 == mType) {
            mLocationOption.setOnceLocation(true);
        } else {
            mLocationOption.setOnceLocation(false);
        }
    }


    private void init() {
        // Destroying the old client first keeps two clients from reporting to the same listener.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        initOption();
        // The application context keeps the client from holding on to an activity.
        mlocationClient = new AMapLocationClient(MyApplication.getInstance());
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means success. Anything else goes to onFail with the SDK's code and
                // message; a null location is ignored.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Log.d("查看定位结果", "onLocationChanged: "+aMapLocation.toStr());
                    // With no listener set, a successful fix is only logged.
                    if(null!=mListener){
                        mListener.onSuccess(aMapLocation.getLatitude(),aMapLocation.getLongitude(),aMapLocation.getCity());
                    }
                } else if (aMapLocation != null) {
                    if(null!=mListener){
                        mListener.onFail(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());
                    }
                }
            }
        });

        startLocation();
    }

    /**
     * Applies the current option and starts; it needs a live client, so it belongs after
     * getLoacattion and before any destroy.
     */
    public void startLocation() {
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    /**
     * Static teardown. It clears the client and option but keeps the singleton instance; the next
     * getLoacattion builds both again.
     */
    public static void  destroyLocation(){
        if(null!=mlocationClient) {
            mlocationClient.setLocationListener(null);
            // The listener is detached first so no callback arrives during teardown.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Stops updates and detaches the SDK listener but keeps the client and option; mListener stays
     * set.
     */
    public void stopLoction(){
        if(null!=mlocationClient) {
            mlocationClient.setLocationListener(null);
            mlocationClient.stopLocation();
        }
    }

    /**
     * Unlike destroyLocation, this also clears the singleton; when there is no client it does
     * nothing, and the singleton stays too.
     */
    public void destroyLocationUtils(){
        if(null!=mlocationClient) {
            mlocationClient.setLocationListener(null);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
            mLocationUtils=null;
        }
    }

    public interface OnLocationChangedListener{

        /**
         * city is taken straight from the SDK result.
         */
        void onSuccess(double latitude,double longitude,String city);

        void onFail(int errorCode,String errorMsg);

    }





}
