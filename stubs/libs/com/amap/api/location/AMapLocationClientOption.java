// Stand-in for AMap's location SDK (com.amap.api.location): the options of a location client.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    // Read by AMapLocationClient. The defaults are what a client uses without an option.
    long interval = 2000;
    boolean onceLocation = false;

    /** The stand-in's fixes do not depend on the mode, so this changes nothing. */
    public void setLocationMode(AMapLocationMode locationMode) {
    }

    /** Milliseconds between fixes when not locating once. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** True: one fix per startLocation. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Every fix of the stand-in carries its city, so this changes nothing. */
    public void setNeedAddress(boolean needAddress) {
    }

    /** The stand-in has no mock provider to refuse, so this changes nothing. */
    public void setMockEnable(boolean mockEnable) {
    }
}
