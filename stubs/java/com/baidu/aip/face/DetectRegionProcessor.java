// Stand-in for the Baidu face SDK (com.baidu.aip.face): the region of the frame searched for faces.
package com.baidu.aip.face;

import android.graphics.RectF;

public class DetectRegionProcessor {

    private RectF detectedRect;

    public void setDetectedRect(RectF rect) {
        detectedRect = rect;
    }
}
