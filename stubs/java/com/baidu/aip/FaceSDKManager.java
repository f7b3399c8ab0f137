// Stand-in for the Baidu face SDK (com.baidu.aip), which no registry serves: SDK entry point.
package com.baidu.aip;

import android.content.Context;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {

    private static final FaceSDKManager instance = new FaceSDKManager();
    private FaceTracker faceTracker;

    public static FaceSDKManager getInstance() {
        return instance;
    }

    /**
     * The licence check. Like any stand-in for a licence check, this one refuses every licence: the
     * SDK stays unlicensed whatever is passed, and its detector (FaceDetectManager) reports no face.
     */
    public void init(Context context, String licenseID, String licenseFileName) {
        faceTracker = new FaceTracker(context);
    }

    public FaceTracker getFaceTracker(Context context) {
        if (faceTracker == null) {
            faceTracker = new FaceTracker(context);
        }
        return faceTracker;
    }
}
