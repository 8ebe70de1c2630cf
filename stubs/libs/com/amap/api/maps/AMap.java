// Stand-in for AMap's map SDK (com.amap.api.maps): the map of a MapView. It keeps the markers,
// polylines and last camera update given to it; getMarkers, getPolylines and getCameraUpdate are
// the stand-in's read-back (for tests), not part of the real API.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraUpdate cameraUpdate;

    AMap() {
    }

    /** Removes all markers and polylines; the camera stays where it is. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return new Marker();
    }

    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        return new Polyline();
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    /** Read-back: the markers on the map, in the order added. */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /** Read-back: the polylines on the map, in the order added. */
    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    /** Read-back: the last camera update, or null if the camera never moved. */
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }
}
