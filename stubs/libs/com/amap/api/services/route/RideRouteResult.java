// Stand-in for AMap's search SDK (com.amap.api.services.route): a ride route result. The code only
// receives it in a callback it leaves empty, so it has no members.
package com.amap.api.services.route;

public class RideRouteResult {
}
