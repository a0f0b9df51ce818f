/*
 * Classifies a Baidu location result by its type code. Only the three position-bearing types count
 * as a fix; every other code, errors included, gives false.
 */
package com.torvodor.yoop.zdb.util;

import com.baidu.location.BDLocation;

/**
 * Reads the location client's fixes.
 */
public class LocationUtil {

    /**
     * Whether the fix has a position: a GPS, network or offline result. A failed fix (no
     * permission, no signal) carries placeholder coordinates.
     */
    public static boolean isLocated(BDLocation location) {
        // A null location throws here.
        int locType = location.getLocType();
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
    }
}
