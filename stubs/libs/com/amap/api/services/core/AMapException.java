// Stand-in for AMap's search SDK (com.amap.api.services.core): search errors and result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The result code of a successful search. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
