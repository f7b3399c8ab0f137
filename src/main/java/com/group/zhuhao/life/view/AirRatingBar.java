package com.group.zhuhao.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of star views, five unless setStartTotalNumber says otherwise. The first selected stars
 * are filled, the rest grey. Stars react to clicks only once a listener is set, so bars that just
 * show a score stay read-only.
 */
public class AirRatingBar extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFFB400;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    private int totalNumber = 5;
    private int selectedNumber = 0;
    private OnStarChangeListener listener;

    public AirRatingBar(Context context) {
        this(context, null);
    }

    public AirRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        initStars();
    }

    /**
     * Rebuilds the row with the given number of stars, all of them filled: the list rows use it to
     * show a score as that many stars.
     */
    public void setStartTotalNumber(int number) {
        totalNumber = number;
        selectedNumber = number;
        initStars();
    }

    /**
     * Fills the first number stars; values above the star count fill them all.
     */
    public void setSelectedNumber(int number) {
        selectedNumber = number;
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setSelectedStar(i < number);
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedNumber(position + 1);
                    if (AirRatingBar.this.listener != null) {
                        AirRatingBar.this.listener.onStarChanged(position + 1, totalNumber);
                    }
                }
            });
        }
    }

    private void initStars() {
        removeAllViews();
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < totalNumber; i++) {
            StarView star = new StarView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(star, lp);
        }
        setSelectedNumber(selectedNumber);
        if (listener != null) {
            setOnStarChangeListener(listener);
        }
    }

    public interface OnStarChangeListener {
        /**
         * @param rating    stars now selected, counted from 1
         * @param itemCount stars in the bar
         */
        void onStarChanged(float rating, int itemCount);
    }

    /**
     * One five-pointed star, filled with the selected or the normal colour.
     */
    private static class StarView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean selectedStar;

        StarView(Context context) {
            super(context);
        }

        void setSelectedStar(boolean selected) {
            selectedStar = selected;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy);
            float inner = outer * 0.4f;
            path.reset();
            // Ten points, alternating outer and inner radius, starting at the top.
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(selectedStar ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawPath(path, paint);
        }
    }
}
