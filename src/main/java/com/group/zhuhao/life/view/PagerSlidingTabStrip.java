/*
 * Shows a ViewPager's pages as tabs inside a horizontal scroller. setViewPager stores the pager,
 * listens to it and builds one TextView per page in tabsContainer. Scroll callbacks update
 * currentPosition and currentPositionOffset, which onDraw uses to slide the indicator and the
 * strip uses to keep the tab centred. onPageSelected moves selectedPosition, which only picks the
 * text colour. Setters that change the tabs' text or layout rerun updateTabStyles, while those
 * that change only drawn parts just invalidate.
 */
package com.group.zhuhao.life.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs for a ViewPager. Titles come from the adapter's getPageTitle, a tap on a
 * tab shows its page, and an indicator is drawn under the selected tab, following the swipe.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int tabCount;
    /**
     * currentPosition and currentPositionOffset come from onPageScrolled and place the indicator.
     * selectedPosition comes from onPageSelected and chooses which tab gets selectedTextColor.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private int selectedPosition = 0;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private boolean shouldExpand = false;

    private int indicatorHeight;
    // 0 means the indicator spans the whole tab.
    private int indicatorWidth = 0;
    private int indicatorRound = 0;
    private int underlineHeight;
    private int dividerWidth;
    private int tabPadding;
    private int textSize;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to the strip's width when the tabs are
        // narrower, and the equal weights of shouldExpand depend on that.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds a single child, so every tab lives in this container.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        underlineHeight = (int) (1 * density);
        // At least one pixel: at density 0.75 the cast would give 0 and the dividers would vanish.
        dividerWidth = Math.max(1, (int) (1 * density));
        tabPadding = (int) (16 * density);
        // scaledDensity includes the user's font scale; the result is in pixels and is applied
        // with COMPLEX_UNIT_PX.
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The pager needs its adapter already set: the tabs are built from it here.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Skips scrolling for a position that has no tab, such as after the adapter grew
                // without the tabs being rebuilt.
                if (position < tabsContainer.getChildCount()) {
                    View tab = tabsContainer.getChildAt(position);
                    // Puts the point that moves with the swipe in the middle of the strip. With a
                    // tab at left 300 and width 100, offset 0.5 and strip width 400, this gives
                    // 300 + 50 − 200 + 50 = 200. The scroller clamps targets past its ends.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 2 + tab.getWidth() / 2, 0);
                }
                // Redraws the indicator at the new offset on every scroll step.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs are built right away, which needs the pager's adapter.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Rebuilding from an empty container means repeated calls never duplicate tabs.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, i);
        }
        // Starts the indicator and the selected colour at the pager's current page rather than at
        // 0.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // With shouldExpand each tab gets width 0 and weight 1, so n tabs split the width into
            // n equal parts.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, getChildAt(currentPosition) would return null.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // The indicator slides between the current tab and the next one while swiping.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The last tab has no next one, so the indicator stays under it even while offset is above
        // 0.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // This is a linear blend of the two tabs' edges. Offset 0.25 with current left 0 and
            // next left 200 gives 0.25 × 200 + 0.75 × 0 = 50.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        if (indicatorWidth > 0) {
            float center = (lineLeft + lineRight) / 2f;
            // A fixed width keeps the blended centre: edges 0 and 200 with width 40 give 80 to
            // 120.
            lineLeft = center - indicatorWidth / 2f;
            lineRight = center + indicatorWidth / 2f;
        }
        rectPaint.setColor(indicatorColor);
        rect.set(lineLeft, height - indicatorHeight, lineRight, height);
        // indicatorRound is the corner radius; 0 draws a plain rectangle.
        canvas.drawRoundRect(rect, indicatorRound, indicatorRound, rectPaint);

        rectPaint.setColor(underlineColor);
        // The underline spans the container's full width, so it also runs under tabs scrolled out
        // of view.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        // Dividers are inset by a quarter of the height at each end; height 48 draws them from 12
        // to 36.
        int dividerPadding = height / 4;
        // Draws tabCount − 1 dividers, one after each tab except the last.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        // Restyling every tab applies the new size at once.
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /**
     * Fixed indicator width in pixels, centred under the tab, and the corner radius of its ends.
     */
    public void setIndicatorWeight(int widthPx, int round) {
        this.indicatorWidth = widthPx;
        this.indicatorRound = round;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    /**
     * true: the tabs share the strip's width equally; false: each tab keeps its text width.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // New layout params make the tabs lay out again, with or without equal widths.
        updateTabStyles();
    }
}
