package com.heytap.ocsp.client.common.view.custom.pa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps one scrollable child inside a ViewPager2 so that drags along the pager's axis go to the
 * child while it can still scroll that way, and to the pager once it cannot. On each intercepted
 * touch event the host finds the nearest ViewPager2 ancestor, records the down position, and on
 * later moves compares the distance travelled with the touch slop to decide whether parents may
 * intercept. Only the first child is checked. The host never takes the gesture itself and returns
 * the FrameLayout default.
 */
public class NestedScrollableHost extends FrameLayout {

    public NestedScrollableHost(Context context) {
        super(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // touchSlop为屏幕尺寸换算出来的最小滑动距离
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Down position of the current gesture in this view's coordinates; move deltas are measured
     * from it.
     */
    private float initialX = 0f;
    private float initialY = 0f;


    /**
     * A finger delta is turned into a View scroll direction by flipping its sign: a positive delta
     * (dragging right or down) asks whether the child can scroll toward its start, direction -1.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = (int) -Math.signum(delta);
        if (orientation==ViewPager2.ORIENTATION_HORIZONTAL){
            return canChildScrollHorizontally(direction);
        }else {
            return canChildScrollVertically(direction);
        }
    }
    private boolean canChildScrollHorizontally(int direction) {
        final View recyclerView = getChild();
        return recyclerView == null ? false : recyclerView.canScrollHorizontally(direction);
    }
    private boolean canChildScrollVertically(int direction) {
        final View recyclerView = getChild();
        return recyclerView == null ? false : recyclerView.canScrollVertically(direction);
    }

    private View getChild() {
        // With no child, every can-scroll query answers false.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // Nearest ViewPager2 among the ancestor views, or null
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent instanceof ViewPager2) {
                return (ViewPager2) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
    private void handleInterceptTouchEvent(MotionEvent event) {
        ViewPager2 parentVP = getParentViewPager();
        // Outside a ViewPager2 there is nothing to settle, so events pass through untouched.
        if (parentVP==null)return;

        // Early return if child can't scroll in same direction as parent

        int orientation = parentVP.getOrientation();
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            initialY = event.getY();
            // On down, parents are barred from intercepting at once, so the pager cannot take the
            // gesture before its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - initialX;
            float dy = event.getY() - initialY;
            final boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Motion along the pager's axis is halved, so a gesture counts as parallel only when
            // that motion is at least twice the cross motion. For a horizontal pager, dx 30 and dy
            // 20 give 15 against 20, which counts as perpendicular.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // While both scaled values stay within the slop nothing changes, and the bar set on
            // down stays in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Equal scaled values count as parallel for a horizontal pager and as
                // perpendicular for a vertical one.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Handling runs before the FrameLayout default, so the parent flag is updated on every
        // event the host sees.
        handleInterceptTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
