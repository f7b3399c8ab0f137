/*
 * Layout that reserves room for the system status bar, whose height is read from the platform's
 * status_bar_height dimension. The use_type attribute picks the mode: 0 makes the view exactly
 * that tall in onMeasure, while 1 adds the height as top padding in init so children sit below the
 * bar.
 */
package com.group.zhuhao.life.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.group.zhuhao.life.R;

/**
 * StatusBar高度适配
 */
public class StatusBarHeightView extends LinearLayout {
    // 0：Height   1：Padding
    private int type;
    /**
     * Pixel height; stays 0 before KitKat or when the platform dimension is not found.
     */
    private int statusBarHeight;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // use_type defaults to 0, height mode, when missing or when attrs is null.
            type = a.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            a.recycle();
        }
        // Padding is set once here and overwrites any top padding from XML; a status bar of 24dp
        // at density 3 gives 72px of top padding.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height mode ignores the children and the parent's height spec; the width follows the
        // usual default sizing.
        if (type == 0) {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            setMeasuredDimension(width, statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
