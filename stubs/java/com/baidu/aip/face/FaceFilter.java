// Stand-in for the Baidu face SDK (com.baidu.aip.face): tracked-face callbacks and the tracked face.
package com.baidu.aip.face;

import android.graphics.Bitmap;
import android.graphics.Color;

public class FaceFilter {

    public interface OnTrackListener {
        void onTrack(TrackedModel trackedModel);
    }

    public static class TrackedModel {

        private static final int FACE_SIZE = 120;
        private final ImageFrame imageFrame;

        TrackedModel(ImageFrame imageFrame) {
            this.imageFrame = imageFrame;
        }

        public ImageFrame getImageFrame() {
            return imageFrame;
        }

        /** The simulated face always passes the tracker's thresholds. */
        public boolean meetCriteria() {
            return true;
        }

        public Bitmap cropFace() {
            Bitmap face = Bitmap.createBitmap(FACE_SIZE, FACE_SIZE, Bitmap.Config.ARGB_8888);
            face.eraseColor(Color.rgb(224, 176, 144));
            return face;
        }
    }
}
