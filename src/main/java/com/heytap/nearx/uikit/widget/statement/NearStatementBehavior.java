/*
 * Drives a divider line from the scroll position of a nested-scrolling view inside a
 * CoordinatorLayout: as the content moves up the screen the divider fades in and widens. The first
 * onStartNestedScroll records the child's on-screen Y as the reference point, finds the divider by
 * id, captures its width and layout params, and derives the alpha and width bands from dimension
 * resources. It then attaches a scroll-change listener to the scrolling target, and each scroll
 * event calls updateDivider, which maps the first visible child's screen Y onto both bands.
 * updateDivider reads those fields, so it depends on that setup having run first.
 */
package com.heytap.nearx.uikit.widget.statement;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.heytap.nearx.uikit.R;

/**
 * Raw Behavior type, so it can be attached to any child view; all work is driven from
 * onStartNestedScroll and the listener it installs.
 */
public class NearStatementBehavior extends CoordinatorLayout.Behavior {

    private Resources resources;
    /**
     *  屏幕绝对位置
     */
    private int[] location = new int[2];
    /**
     * 分割线透明度变化区间最顶部开始的Y值（用来判断屏幕绝对位置）
     */
    private int alphaStartY;
    /**
     * 分割线透明度变化区间结束时的Y值（用来判断屏幕绝对位置）
     */
    private int startY;
    /**
     * 分割线长度变化区间最顶部Y值（用来判断屏幕绝对位置）
     */
    private int widthStartY;
    /**
     * 分割线长度变化区间结束时的Y值（用来判断屏幕绝对位置）
     */
    private int widthEndY;
    /**
     * 分割线透明度变化区间的高度（px）
     */
    private int alphaRangeOffset;
    /**
     * Current divider alpha; always in 0..1, because the offset it is computed from is clamped to
     * 0..alphaRangeOffset.
     */
    private float alphaProgress;
    /**
     * 分割线当前宽度和初始宽度的比值
     */
    private float widthProgress;
    /**
     * 分割线长度变化的范围（px）
     */
    private int widthChangeOffset;
    /**
     * 分割线宽度初始大小
     */
    public int dividerWidth;

    /**
     * divider的两边默认情况下会有一定长度的空隙，大小上等于NXpreference_divider_margin_horizontal的两倍
     */
    private int dividerMarginHorizontal;
    private View scrollView;
    private View dividerLine;
    /**
     * Scratch value reused for both the alpha band and the width band; lineOffset copies it before
     * each use.
     */
    private int offset;
    private int screenY;
    private int lineOffset;
    private View scrollChild;
    private ViewGroup.LayoutParams layoutParams;

    /**
     * This constructor leaves resources null, so the dimensions are loaded later from the child's
     * context in onStartNestedScroll.
     */
    public NearStatementBehavior() {
    }

    public NearStatementBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDimens(context);
    }

    private void initDimens(Context context) {
        resources = context.getResources();
        // Doubled because the gap is removed on both ends of the divider.
        dividerMarginHorizontal = resources.getDimensionPixelOffset(R.dimen.NXpreference_divider_margin_horizontal) * 2;
        alphaRangeOffset = resources.getDimensionPixelOffset(R.dimen.NXpreference_line_alpha_range_change_offset);
        widthChangeOffset = resources.getDimensionPixelOffset(R.dimen.NXpreference_divider_width_change_offset);
    }

    /**
     * Needs scrollView, dividerLine, layoutParams and the band limits set by onStartNestedScroll;
     * calling it earlier fails on the null views.
     */
    private void updateDivider() {
        //取滑动控件中第一个可见的子View
        scrollChild = null;
        if (scrollView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) scrollView;
            if (viewGroup.getChildCount() > 0) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                        scrollChild = viewGroup.getChildAt(i);
                        break;
                    }
                }
            }
        }
        //没有可见的子View时，使用滑动控件本身
        if (scrollChild == null) {
            scrollChild = scrollView;
        }

        //评估需要调整的透明度值和分割线宽度
        scrollChild.getLocationOnScreen(location);
        screenY = location[1];
        // Clamps the offset to 0..alphaRangeOffset: above the band it is full, below startY it is
        // zero. Example: startY 500, alphaRangeOffset 100, so alphaStartY 400; screenY 450 gives
        // offset 50 and alpha 0.5.
        if (screenY < alphaStartY) {
            offset = alphaRangeOffset;
        } else if (screenY > startY) {
            offset = 0;
        } else {
            offset = startY - screenY;
        }
        this.lineOffset = offset;

        if (!(alphaProgress > 1)) {
            alphaProgress = Math.abs(lineOffset) * 1.0f / alphaRangeOffset;
            dividerLine.setAlpha(alphaProgress);
        }

        // Same clamping for the width band, which ends lower than the alpha band by the
        // width-start offset and spans widthChangeOffset pixels.
        if (screenY < widthStartY) {
            offset = widthChangeOffset;
        } else if (screenY > widthEndY) {
            offset = 0;
        } else {
            offset = widthEndY - screenY;
        }
        this.lineOffset = offset;

        widthProgress = Math.abs(lineOffset) * 1.0f / widthChangeOffset;
        // Width grows from dividerWidth minus both margins up to the full captured width. Example:
        // dividerWidth 1000, margins 40, widthProgress 0.25 gives 1000 - 40 * 0.75 = 970.
        layoutParams.width = (int) (dividerWidth - dividerMarginHorizontal * (1.0f - widthProgress));
        dividerLine.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Setup runs while startY is still zero or negative; if the child's screen Y is itself
        // zero or less, it runs again on the next nested scroll.
        if (startY <= 0) {//确保初始化只执行一次
            child.getLocationOnScreen(location);
            startY = location[1];
            scrollView = target;
            dividerLine = child.findViewById(R.id.divider_line);
            // Captured at the first scroll, so this width is treated as the full width that the
            // divider grows back to.
            dividerWidth = dividerLine.getWidth();
            layoutParams = dividerLine.getLayoutParams();
            if (resources == null) {
                initDimens(child.getContext());
            }

            // The alpha band spans alphaRangeOffset pixels above the child's starting position.
            alphaStartY = startY - alphaRangeOffset;
            widthEndY = startY - resources.getDimensionPixelOffset(R.dimen.NXpreference_divider_width_start_count_offset);
            widthStartY = widthEndY - widthChangeOffset;
        }

        // View.setOnScrollChangeListener exists only from API 23, so below that the divider is
        // never updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each call replaces the previous listener on the target, so repeated nested scrolls
            // do not stack listeners.
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    updateDivider();
                }
            });
        }
        // Declines the nested scroll itself; the divider is updated only through the scroll-change
        // listener above.
        return false;
    }
}
