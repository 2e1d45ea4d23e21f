/*
 * Adapts CoordinatorLayout nested-scroll callbacks for a child view into three vertical hooks that
 * subclasses implement: onPreScroll, onScrolled and onVerticalFling. Only nested scrolls whose
 * axes include the vertical bit are accepted, so the other callbacks arrive only for those. Two
 * separate pairs of state track motion. The pre-scroll pair follows the raw dy offered before the
 * target scrolls, and the scroll pair follows the dy the target could not consume. Each offset
 * sums movement in one direction and restarts at zero when the sign flips. A fling overwrites the
 * pre-scroll direction, so later pre-scrolls report the fling's sign until a reversal changes it.
 */
package com.heytap.ocsp.client.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Behavior must be implemented for a View to be controlled scrolling related events such as
 * scrolling vertically or horizontally, flinging.
 *
 * @param <V> the child view
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Running sum of unconsumed dy since the last sign change; positive while the leftover
     * movement is positive, negative while it is negative.
     */
    private int scrollOffset = 0;

    /**
     * Running sum of pre-scroll dy since the last sign change, kept apart from scrollOffset.
     */
    private int preScrollOffset = 0;

    /**
     * Starts at 0 and is assigned only when the unconsumed movement reverses sign, so it stays 0
     * until the first reversal, then holds 1 or -1.
     */
    private int scrollDirection = 0;

    /**
     * Set on a pre-scroll reversal or by any fling, so it is 0 only until one of those happens.
     */
    private int preScrollDirection = 0;

    /**
     * Default constructor
     */
    public VerticalScrollingBehavior() {
        super();
    }

    /**
     * Default constructor for inflating views from XML layout.
     */
    public VerticalScrollingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 用来表示滑动控件开始了一次顺滑滑动操作
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                       View directTargetChild, View target, int axes) {
        // Also accepts when the horizontal bit is set alongside the vertical one; returning false
        // means this behavior gets no further nested callbacks for that scroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    /**
     * 开始执滑翔命令
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                 @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // Any velocityY that is not positive, including exactly 0, gives -1; storing it makes it
        // the direction that later onPreScroll calls report.
        preScrollDirection = velocityY > 0 ? 1 : -1;
        // Whatever the subclass returns is what this fling callback reports.
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, preScrollDirection);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                    @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * 执行混合滑动
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Example: preScrollOffset is 30 and dy is -10; the offset is positive while dy is
        // negative, so it resets to 0, direction becomes -1, and after the addition below the
        // offset is -10. A dy of 0 changes nothing.
        if (dy > 0) {
            if (preScrollOffset < 0) {
                preScrollOffset = 0;
                preScrollDirection = 1;
            }
        } else if (dy < 0) {
            if (preScrollOffset > 0) {
                preScrollOffset = 0;
                preScrollDirection = -1;
            }
        }
        // Added after any reset, so a new run starts from this step's dy instead of the old
        // opposite total.
        preScrollOffset += dy;
        // consumed is passed straight through, so a subclass that writes into it claims distance
        // before the target scrolls.
        onPreScroll(coordinatorLayout, child, target, dx, dy, consumed, preScrollDirection);
    }

    /**
     * 执行混合滑动
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);

        // Same reversal rule on the leftover distance: with scrollOffset -40 and dyUnconsumed 15,
        // the offset resets to 0, direction becomes 1, and the sum becomes 15.
        if (dyUnconsumed > 0) {
            if (scrollOffset < 0) {
                scrollOffset = 0;
                scrollDirection = 1;
            }
        } else if (dyUnconsumed < 0) {
            if (scrollOffset > 0) {
                scrollOffset = 0;
                scrollDirection = -1;
            }
        }
        scrollOffset += dyUnconsumed;
        // dyConsumed is passed as currentOverScroll and the running unconsumed sum as totalScroll;
        // the horizontal amounts are not forwarded.
        onScrolled(coordinatorLayout, child, scrollDirection, dyConsumed, scrollOffset);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
        return super.onSaveInstanceState(coordinatorLayout, child);
    }

    /**
     * No offset or direction is reset when a nested scroll stops, so all four values carry over
     * into the next gesture.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                   @NonNull View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    /**
     * Method is invoked when a nested fling happens.
     *
     * @param coordinatorLayout The CoordinatorLayout parent of the view this Behavior is
     *                          associated with.
     * @param child             the child view of the CoordinatorLayout this Behavior is associated.
     * @param target            the descendant view of the CoordinatorLayout initiating the nested
     *                          scroll.
     * @param velocityX         scrolling velocity in the X direction
     * @param velocityY         scrolling velocity in the Y direction
     * @param direction         direction of scrolling motion
     * @return the result reported for the nested fling
     */
    protected abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout, V child,
                                               View target, float velocityX, float velocityY, int direction);

    /**
     * Method is invoked on a nested scroll.
     *
     * @param coordinatorLayout The CoordinatorLayout parent of the view this Behavior is
     *                          associated with.
     * @param child             the child view of the CoordinatorLayout this Behavior is associated.
     * @param direction         the direction of scrolling motion
     * @param currentOverScroll the distance consumed in Y direction by this scroll step.
     * @param totalScroll       the accumulated unconsumed distance in Y direction.
     */
    public abstract void onScrolled(CoordinatorLayout coordinatorLayout, V child,
                                    int direction, int currentOverScroll, int totalScroll);


    /**
     * Callback for consuming values before scroll starts.
     *
     * @param consumed    the consumed distance of the target
     * @param directionXY direction of vertical scrolling motion.
     */
    public abstract void onPreScroll(CoordinatorLayout coordinatorLayout, V child,
                                     View target, int dx, int dy, int[] consumed, int directionXY);
}
