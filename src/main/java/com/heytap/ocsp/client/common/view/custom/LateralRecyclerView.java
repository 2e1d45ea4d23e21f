/*
 * Adds a swipe-to-reveal drawer to each row when openLateral is true. A row must be a ViewGroup
 * with exactly two children, and the width of the second child plus its margins sets how far the
 * row slides. onInterceptTouchEvent records the touched row, closes a different row that was open,
 * and takes over the gesture once the motion is mostly horizontal. onTouchEvent then drags the row
 * with scrollBy, and on release starts a Scroller that opens or closes it. computeScroll plays
 * both the current and previous scrollers frame by frame.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.annotation.SuppressLint;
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

public class LateralRecyclerView extends EmptyRecyclerView {

    /**
     * While false, every touch override passes straight to the superclass.
     */
    private boolean openLateral = false;
    //初始touch的点
    private float downX, downY, lastX;
    //判断是否需要打开抽屉
    private boolean isDragging;
    /**
     * Distance in pixels that the current row may slide; -1 means the touched row has no drawer.
     */
    private int maxScrollX;
    private int touchSlop;
    private Rect hitRect;
    /**
     * Receives every event of a lateral gesture, and is released on ACTION_UP in both the
     * intercept and touch paths.
     */
    private VelocityTracker velocityTracker;
    //点击item position
    private int touchedPosition;
    //记录之前的touchedPosition
    private int lastPosition;
    //抽屉的ViewGroup
    private ViewGroup currentChild, previousChild;
    private Scroller currentScroller, previousScroller;

    public LateralRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LateralRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The system minimum finger travel, in pixels, before a move counts as a horizontal drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        currentScroller = new Scroller(context);
        previousScroller = new Scroller(context);
    }

    //添加VelocityTracker class实例
    private void addVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    //结束时重置释放
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    //调用currentScroller和previousScroller去处理抽屉的划出和划回
    //原理是scroll是在draw里调用的，所以我们需要刷新view不断重画达到这个目的
    @Override
    public void computeScroll() {
        // Both scrollers are stepped on the same frame, so a previous row can close while the
        // current one opens.
        if (currentScroller.computeScrollOffset()) {
            currentChild.scrollTo(currentScroller.getCurrX(), currentScroller.getCurrY());
            invalidate();
        }
        if (previousScroller.computeScrollOffset()) {
            if (previousChild != null) {
                previousChild.scrollTo(previousScroller.getCurrX(), previousScroller.getCurrY());
                invalidate();
            }
        }
    }

    //关闭前面的抽屉
    public void closePrevious(int duration) {
        if (previousChild != null && previousChild.getScrollX() != 0) {
            // Scrolls from the current offset back to 0 over duration milliseconds.
            previousScroller.startScroll(previousChild.getScrollX(), 0, -previousChild.getScrollX(), 0, duration);
        }
    }

    //关闭当前的抽屉
    public void closeCurrent(int duration) {
        if (currentChild != null && currentChild.getScrollX() != 0) {
            currentScroller.startScroll(currentChild.getScrollX(), 0, -currentChild.getScrollX(), 0, duration);
        }
    }

    //获取touch的position
    public int findItemPosition(int x, int y) {
        // Children are scanned last to first, so the one drawn on top wins where hit rects
        // overlap. The result is the child index plus linearLayoutManager.findFirstVisibleItemPosition(), and
        // onInterceptTouchEvent subtracts the same value to get the child back. Returns -1 when no
        // visible child is hit.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int firstItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        // Created once and reused, so hit tests do not allocate on every touch.
        if (hitRect == null) {
            hitRect = new Rect();
        }
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    return firstItemPos + i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!openLateral) {
            return super.onInterceptTouchEvent(ev);
        }
        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        // Fed before the switch, so the velocity also includes the ACTION_DOWN sample.
        addVelocityTracker(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = lastX = currentX;
                downY = currentY;
                touchedPosition = findItemPosition(currentX, currentY);
                if (touchedPosition != -1) {
                    // The last touched row becomes the previous one before currentChild is
                    // replaced, so closePrevious can still animate it shut.
                    previousChild = currentChild;
                    currentChild = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Touching the row that is already open leaves it open, so the user can keep
                    // dragging it.
                    if (lastPosition != touchedPosition) {
                        if (previousChild != null && previousChild.getScrollX() != 0) {
                            closePrevious(500);
                        }
                    }
                    lastPosition = touchedPosition;
                    //抽屉ViewGroup里的子View个数等于2才能去滑动
                    if (currentChild.getChildCount() == 2) {
                        // Example: a second child 120 px wide with left margin 8 and right margin
                        // 0 gives maxScrollX 128.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) currentChild.getChildAt(1).getLayoutParams();
                        //获取抽屉的右长度
                        maxScrollX = params.leftMargin + currentChild.getChildAt(1).getWidth() + params.rightMargin;
                    } else {
                        maxScrollX = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Units of 1000 give pixels per second, the scale that the 600 threshold uses.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                //条件1：水平X轴速度大于600且大于Y轴速度
                //条件2：第一次down时的点与现在的点在X轴上的移动距离不小于touchSlop，且移动距离大于Y轴移动距离
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isDragging = true;
                }
                else if (Math.abs(currentX - downX) >= touchSlop && Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
                    isDragging = true;
                } else {
                    // Not yet a horizontal drag, so the decision goes to the superclass and
                    // RecyclerView can still scroll vertically.
                    break;
                }
                // Returning true takes the gesture from the child views; the following events go
                // to onTouchEvent with isDragging set.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                recycleVelocityTracker();
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!openLateral) {
            return super.onTouchEvent(event);
        }
        // The drag path runs only after the intercept saw a horizontal motion that started on a
        // row.
        if (isDragging && touchedPosition != -1) {
            float currentX = event.getX();
            addVelocityTracker(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    if (maxScrollX != -1) {
                        // Finger moving left gives a positive dx, which reveals more of the
                        // drawer. Example: lastX 300 and currentX 280 give dx 20, so scrollX goes
                        // from 0 to 20.
                        float dx = lastX - currentX;
                        //判断滑动的范围
                        if (currentChild.getScrollX() + dx <= maxScrollX && currentChild.getScrollX() + dx >= 0) {
                            currentChild.scrollBy((int) dx, 0);//滑动使用scrollBy
                        }
                        lastX = currentX;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (maxScrollX != -1) {
                        int currentScrollerX = currentChild.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A fast leftward release opens the row fully, and the duration in
                        // milliseconds equals the pixel distance. Example: scrollX 50 and
                        // maxScrollX 128 scroll 78 px in 78 ms.
                        if (velocityTracker.getXVelocity() < -600) {//像x轴正方向猛的一滑
                            currentScroller.startScroll(currentScrollerX, 0, maxScrollX - currentScrollerX, 0, Math.abs(maxScrollX - currentScrollerX));
                        } else if (velocityTracker.getXVelocity() >= 600) {//向x轴负方向猛的一滑
                            currentScroller.startScroll(currentScrollerX, 0, -currentScrollerX, 0, Math.abs(currentScrollerX));
                        } else {
                            //之后就是轻轻的慢慢的滑，处理的是超过抽屉的多少，是选择打开抽屉还是回弹关闭
                            if (currentScrollerX >= maxScrollX / 2) {
                                currentScroller.startScroll(currentScrollerX, 0, maxScrollX - currentScrollerX, 0, Math.abs(maxScrollX - currentScrollerX));
                            } else {
                                currentScroller.startScroll(currentScrollerX, 0, -currentScrollerX, 0, Math.abs(currentScrollerX));
                            }
                        }
                        invalidate();  //要多多刷新view，逼着重新draw被！
                        //结束了当前抽屉触摸
                    }
                    // Clears the gesture state so the next ACTION_DOWN starts over.
                    maxScrollX = -1;
                    isDragging = false;
                    touchedPosition = -1;
                    recycleVelocityTracker();
                    break;
                }
            }
            //触摸事件在此被消费
            return true;
        }
        // Any touch that is not a lateral drag closes the open row in 500 ms. It then passes to
        // the superclass, but this method returns true whatever the superclass reports.
        if (currentChild != null) {
            closeCurrent(500);
        }
        recycleVelocityTracker();
        super.onTouchEvent(event);
        return true;
    }

    public void setOpenLateral(boolean openLateral) {
        this.openLateral = openLateral;
    }
}
