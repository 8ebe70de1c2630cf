// Stand-in for AMap's map SDK (com.amap.api.maps.model): the style of the my-location dot. The
// code only declares a field of this type, so it has no members.
package com.amap.api.maps.model;

public class MyLocationStyle {
}
