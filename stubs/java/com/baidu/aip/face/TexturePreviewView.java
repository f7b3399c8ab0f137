// Stand-in for the Baidu face SDK (com.baidu.aip.face): preview view usable in XML; nothing is drawn.
package com.baidu.aip.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TexturePreviewView extends FrameLayout implements PreviewView {

    private ScaleType scaleType = ScaleType.CROP_INSIDE;

    public TexturePreviewView(Context context) {
        super(context);
    }

    public TexturePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
