/*
 * GridView whose height can wrap every row, for nesting inside a scrolling parent; the
 * two-argument constructor also clears the item selector.
 */
package com.group.zhuhao.life.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that can measure its full content height, e.g. inside a scrolling parent.
 */
public class MyGridView extends GridView {

    public boolean hasScrollBar = true;

    public MyGridView(Context context) {
        this(context, null);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public MyGridView(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is the largest size that fits beside the two mode
        // bits of a MeasureSpec; with AT_MOST the grid measures all rows instead of clipping to
        // the parent's height.
        if (hasScrollBar) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
