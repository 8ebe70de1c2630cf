// Stand-in for AMap's search SDK (com.amap.api.services.help): one input tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String address, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** Null for a tip that is only a keyword suggestion, not a place. */
    public LatLonPoint getPoint() {
        return point;
    }
}
