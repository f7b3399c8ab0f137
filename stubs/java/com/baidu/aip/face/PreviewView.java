// Stand-in for the Baidu face SDK (com.baidu.aip.face): a camera preview surface.
package com.baidu.aip.face;

public interface PreviewView {

    enum ScaleType {
        FIT_WIDTH,
        FIT_HEIGHT,
        CROP_INSIDE
    }

    void setScaleType(ScaleType scaleType);
}
