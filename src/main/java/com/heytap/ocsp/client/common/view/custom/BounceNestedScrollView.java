/*
 * Gives a NestedScrollView a spring-like overscroll. While a finger drags at the top or the bottom
 * of the scroll range, the first child is shifted by half the finger movement, and on release it
 * slides back to the bounds it had before the pull. onFinishInflate picks up the child, onMeasure
 * works out the largest scroll offset, and onTouchEvent passes each event to onDrag before normal
 * scrolling. originalBounds holds the child's rest position and is non-empty only while the
 * content is displaced.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

/**
 * 描述： 类似ios弹簧效果 <br/>
 */
public class BounceNestedScrollView extends NestedScrollView {

    private int viewportHeight;
    /**
     * This is the scroll offset at which the bottom is reached: the child's measured height, minus
     * its vertical margins, minus viewportHeight.
     */
    private int maxOverscroll;
    private final Rect originalBounds = new Rect();
    /**
     * Stays false until the first MOVE after an UP, so that move only records lastTouchY rather
     * than using a value left over from an earlier gesture.
     */
    private boolean dragging = false;
    private View contentView;
    private float lastTouchY;

    public BounceNestedScrollView(Context context) {
        this(context, null);
    }

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onDrag(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                final float y = ev.getY();
                // The value is positive when the finger moves up and negative when it moves down.
                int deltaY = (int) (lastTouchY - y);
                if (!dragging) {
                    deltaY = 0;
                }
                lastTouchY = y;
                if (this.isAtScrollEdge()) {
                    // The bounds are saved only once per pull, so later moves keep the true rest
                    // position.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    // Moving by half the finger delta gives the drag its resistance: a 40 px drag
                    // down (deltaY -40) lowers the child by 20 px.
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY / 2, contentView.getRight(), contentView.getBottom() - deltaY / 2);
                }
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                if (this.hasPulledContent()) {
                    animateBack();
                }
                dragging = false;
                break;
        }
    }

    public boolean hasPulledContent() {
        return !originalBounds.isEmpty();
    }

    public boolean isAtScrollEdge() {
        // True at the top (offset 0) or at or past maxOverscroll.
        return (getScrollY() == 0 || getScrollY() >= maxOverscroll);
    }

    public void animateBack() {
        // The animation starts at the child's current offset from its rest top and ends at 0.
        // Because layout snaps the child home at once and fillAfter keeps the last frame, the user
        // sees the content slide back.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, contentView.getTop() - originalBounds.top, 0f);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        contentView.startAnimation(translateAnimation);
        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        // Emptying the bounds marks the content as no longer pulled, so the next pull saves fresh
        // bounds.
        originalBounds.setEmpty();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked; with no child, contentView stays null and onTouchEvent
        // skips onDrag.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewportHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (contentView == null) {
            return;
        }
        // The child's layout params must be MarginLayoutParams, or this cast throws.
        final MarginLayoutParams layoutParams = (MarginLayoutParams) contentView.getLayoutParams();
        maxOverscroll = contentView.getMeasuredHeight() - layoutParams.topMargin - layoutParams.bottomMargin - viewportHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            onDrag(ev);
        }
        // Every event also reaches NestedScrollView, so ordinary scrolling and flinging keep
        // working.
        return super.onTouchEvent(ev);
    }

}
