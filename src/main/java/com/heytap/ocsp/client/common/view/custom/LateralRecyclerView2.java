/*
 * A RecyclerView built on EmptyRecyclerView that, once setOpenLateral(true) is called, lets a row
 * be dragged left to reveal its second child and snaps it fully open or shut on release.
 * onInterceptTouchEvent records the touched row on ACTION_DOWN, starts collapsing the row opened
 * before, and measures how far the new row may scroll. It takes over the gesture when horizontal
 * motion is fast or passes the touch slop. onTouchEvent then scrolls the row's content with the
 * finger and on release starts a Scroller, which computeScroll advances frame by frame. Rows must
 * be ViewGroups and the layout manager a LinearLayoutManager.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LateralRecyclerView2 extends EmptyRecyclerView {

    /**
     * X of the previous event, so each ACTION_MOVE scrolls only by the change since the last one.
     */
    private float lastTouchX;
    /**
     * Width of the row's second child plus its horizontal margins, or -1 when the row does not
     * have exactly two children, which turns dragging into a no-op.
     */
    private int maxScroll;
    // 记录点击的位置
    private int activePosition;
    private VelocityTracker velocityTracker;
    //是否开启侧滑
    private boolean openLateral = false;

    /**
     * Reused for every hit test so pointToPosition does not allocate a Rect on each touch.
     */
    private Rect hitRect;

    private int touchSlop;
    private boolean isDragging;
    private float downY;
    private float downX;

    /**
     * Row touched before the current one; previousScroller animates it closed while scroller
     * animates currentChild, so both can move at once.
     */
    private ViewGroup previousChild;
    private ViewGroup currentChild;
    /**
     * Adapter position of the last touched row, starting at 0; it decides whether a new
     * ACTION_DOWN is on a different row.
     */
    private int lastPosition;
    private Scroller scroller;
    private Scroller previousScroller;

    public LateralRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LateralRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The slop is scaled by screen density, so the drag threshold is the same physical
        // distance on every device.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.scroller = new Scroller(context);
        this.previousScroller = new Scroller(context);
    }

    /**
     * 拖动速率检测
     */
    private void trackVelocity(MotionEvent event) {
        // Obtained lazily, so tracking starts again on the first event after any path that
        // recycles the tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 释放速率追踪器
     */
    private void releaseVelocityTracker() {
        // 回收速率追踪器
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 恢复到初始状态
     */
    public void resetScroll() {
        // The duration equals the distance in milliseconds, e.g. scrollX 180 gives 180 ms; the
        // animation advances only when computeScroll runs on a later draw.
        if (currentChild != null && currentChild.getScrollX() != 0) {
            scroller.startScroll(currentChild.getScrollX(), 0, -currentChild.getScrollX(), 0, currentChild.getScrollX());
        }
    }


    /**
     * 点击的位置
     */
    public int pointToPosition(int x, int y) {
        // Returns the adapter position under the point, or -1 if no visible child contains it;
        // child index i is taken to be adapter position first+i, e.g. first visible 5 and a hit on
        // child 2 gives 7.
        int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }
        // Scans from the last child, which is drawn on top, so overlapping children resolve to the
        // topmost one.
        for (int childCount = getChildCount() - 1; childCount >= 0; childCount--) {
            final View child = getChildAt(childCount);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstPosition + childCount;
                }
            }
        }
        return -1;
    }

    @Override
    public void computeScroll() {
        // scroller is only started on currentChild, so currentChild is set whenever this offset is
        // still running; each step invalidates to request the next frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            currentChild.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
        if (previousScroller.computeScrollOffset()) {
            if (previousChild != null) {
                previousChild.scrollTo(previousScroller.getCurrX(), previousScroller.getCurrY());
                invalidate();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With lateral swipe off, the view behaves as a plain RecyclerView and none of the state
        // below is touched.
        if (!openLateral) {
            return super.onInterceptTouchEvent(event);
        }
        // 获取按下点的X、Y坐标
        int x = (int) event.getX();
        int y = (int) event.getY();

        // 速率检测
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastTouchX = x;
                downY = y;
                isDragging = false;
                // 获取点击的位置
                activePosition = pointToPosition(x, y);
                if (activePosition == -1) {
                    break;
                }
                previousChild = currentChild;
                // Converts the adapter position back to a child index; the cast requires every row
                // to be a ViewGroup.
                currentChild = (ViewGroup) getChildAt(activePosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                // 当前点击的item不是之前展开的item，那么之前展开的item就滚动到初始状态
                if (lastPosition != activePosition && previousChild != null) {
                    if (currentChild != previousChild && previousChild.getScrollX() != 0) {
                        previousScroller.startScroll(previousChild.getScrollX(), 0, -previousChild.getScrollX(), 0, 300);
                    }
                }
                lastPosition = activePosition;
                // 只允许一侧展开
                if (currentChild.getChildCount() == 2) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) currentChild.getChildAt(1).getLayoutParams();
                    maxScroll = params.leftMargin + params.rightMargin + currentChild.getChildAt(1).getWidth();
                } else {
                    maxScroll = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocities are in pixels per second; e.g. vx -900 and vy 300 passes the first
                // test and the gesture is intercepted.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // x轴速率大于600就拦截处理，交给onTouch
                    isDragging = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    // 手指运动的偏移量大于touchSlop值，并且在x轴上的偏移量大于y轴，同样拦截事件
                    isDragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // This runs only when the gesture was never intercepted; after interception,
                // ACTION_UP goes to onTouchEvent, which releases the tracker there.
                releaseVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!openLateral) {
            return super.onTouchEvent(event);
        }
        // Without an intercepted drag on a row, the current row is animated back to closed and the
        // event goes to the RecyclerView.
        if (isDragging && activePosition != -1) {
            float x = event.getX();
            trackVelocity(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (maxScroll == -1) {
                        break;
                    }
                    // dx is positive when the finger moves left; a step that would leave the range
                    // 0 to maxScroll is skipped whole rather than clamped, e.g. scrollX 200,
                    // maxScroll 210 and dx 15 gives no scroll, but lastTouchX still advances.
                    float dx = lastTouchX - x;
                    if (currentChild.getScrollX() + dx <= maxScroll && currentChild.getScrollX() + dx >= 0) {
                        currentChild.scrollBy((int) dx, 0);
                    }
                    lastTouchX = x;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (maxScroll == -1) {
                        isDragging = false;
                        activePosition = -1;
                        // 释放速率追踪器
                        releaseVelocityTracker();
                        break;
                    }
                    // For example, maxScroll 210, scrollX 120 and a slow release: 120 >= 105, so
                    // the row scrolls the remaining 90 px over 90 ms to fully open.
                    int scrollX = currentChild.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // 手指抬起时，x轴的速度小于-600，就滚到最大值
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        // 手指抬起时，x轴的速度大于600，就滚到最小值
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (scrollX >= maxScroll / 2) {
                        // 当前偏移量大于最大偏移量的一半，滚到最大值
                        scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                    } else {
                        // 当前偏移量小于最大偏移量的一半，滚到最小值
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    }
                    // invalidate makes computeScroll run; the state is then cleared so the next
                    // ACTION_DOWN starts a fresh gesture.
                    invalidate();
                    maxScroll = -1;
                    isDragging = false;
                    activePosition = -1;
                    // 释放速率追踪器
                    releaseVelocityTracker();
                    break;
            }
            return true;
        } else {
            resetScroll();
            releaseVelocityTracker();
            return super.onTouchEvent(event);
        }
    }

    /**
     * Turning this off makes both touch handlers pass every event straight to the RecyclerView; a
     * row already open stays where it is.
     */
    public void setOpenLateral(boolean openLateral) {
        this.openLateral = openLateral;
    }
}
