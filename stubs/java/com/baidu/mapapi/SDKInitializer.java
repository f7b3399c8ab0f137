// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: SDK set-up, which the stand-in
// map and location need none of.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context ctx) {
    }

    public static void setCoordType(CoordType type) {
    }
}
