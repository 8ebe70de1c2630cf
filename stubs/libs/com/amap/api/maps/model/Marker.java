// Stand-in for AMap's map SDK (com.amap.api.maps.model): a marker added to a map. The code never
// uses it, so it has no members; the map's read-back holds the options.
package com.amap.api.maps.model;

public class Marker {
}
