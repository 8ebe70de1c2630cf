// Stand-in for AMap's search SDK (com.amap.api.services.route): one step of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;

    DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    /** The points of the step, in driving order. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
