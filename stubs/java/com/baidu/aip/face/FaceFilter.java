// Stand-in for the Baidu face SDK (com.baidu.aip.face): tracked-face callbacks and the tracked face.
package com.baidu.aip.face;

import android.graphics.Bitmap;

public class FaceFilter {

    public interface OnTrackListener {
        void onTrack(TrackedModel trackedModel);
    }

    /** A tracked face; the unlicensed detector (FaceDetectManager) never reports one. */
    public static class TrackedModel {

        public ImageFrame getImageFrame() {
            return null;
        }

        public boolean meetCriteria() {
            return false;
        }

        public Bitmap cropFace() {
            return null;
        }
    }
}
