// Stand-in for AMap's location SDK (com.amap.api.location): one location fix.
package com.amap.api.location;

/**
 * The fix's values are fixed at construction, unlike AMap's class, which extends
 * android.location.Location and has setters.
 */
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, String city, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 means success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** A readable one-line summary for logs. */
    public String toStr() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#city=" + city
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
