// Stand-in for the Baidu face SDK (com.baidu.aip.face): the detector. The SDK is never licensed here
// (see FaceSDKManager.init), and unlicensed its detector reports no face.
package com.baidu.aip.face;

import android.content.Context;

public class FaceDetectManager {

    private CameraImageSource imageSource;

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(CameraImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /** No face is ever reported, so the listener is not kept. */
    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
    }

    public void addPreProcessor(DetectRegionProcessor processor) {
    }

    /** Opens the camera; the unlicensed detector finds no face in its frames. */
    public void start() {
        if (imageSource != null) imageSource.open();
    }

    public void stop() {
    }
}
