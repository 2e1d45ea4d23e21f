/*
 * Wraps a single scrollable child inside a ViewPager2 so that swipes along the pager's axis scroll
 * the child while it still can, and page the pager otherwise. On each intercepted event it finds
 * the nearest ViewPager2 ancestor. If the child can scroll either way along the pager's
 * orientation, it claims the gesture on ACTION_DOWN through requestDisallowInterceptTouchEvent on
 * its parent. On ACTION_MOVE it keeps or releases that claim once movement passes the touch slop.
 * It never intercepts events itself and always returns FrameLayout's default.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NestedScrollableHost(Context context) {
      super(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attr) {
      super(context, attr);
    }

    private float touchStartX = 0f;
    private float touchStartY = 0f;

    /**
     * Only the first child is considered; any further children are ignored when deciding
     * scrollability.
     */
    private final View getChild() {
      return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    private final boolean canScrollInDirection(int orientation, float delta) {
      // The sign is negated because a finger moving right (positive delta) pulls content toward
      // its start, i.e. a negative scroll direction.
      int direction = -((int)Math.signum(delta));
      switch(orientation) {
        case ViewPager2.ORIENTATION_HORIZONTAL:
          View child = this.getChild();
          return child != null ? child.canScrollHorizontally(direction) : false;
        case ViewPager2.ORIENTATION_VERTICAL:
          View verticalChild = this.getChild();
          return verticalChild != null ? verticalChild.canScrollVertically(direction) : false;
        default:
          return false;
      }
    }

    private final void handleParentIntercept(MotionEvent ev) {
      ViewPager2 parentViewPager  = getParentViewPager();
      int orientation;
      if (parentViewPager != null) {
        orientation = parentViewPager.getOrientation();
        // If the child cannot scroll either way along the pager's axis, nothing is claimed and the
        // pager handles the gesture as usual.
        if (this.canScrollInDirection(orientation, -1.0F) || this.canScrollInDirection(orientation, 1.0F)) {
          if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchStartX = ev.getX();
            this.touchStartY = ev.getY();
            // ViewGroup passes the disallow request up through every ancestor, so the pager stops
            // intercepting even when it is not the direct parent.
            this.getParent().requestDisallowInterceptTouchEvent(true);
          } else  if (ev.getAction() == MotionEvent.ACTION_MOVE) {
          float dx = ev.getX() - this.touchStartX;
          float dy = ev.getY() - this.touchStartY;
          int pagerHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL ? 1 : 0;
          // Motion along the pager's axis is halved before comparison, e.g. a horizontal pager
          // with dx 40 and dy 25 gives 20 against 25, so the move counts as vertical and the
          // parent may take it.
          float scaledDx = Math.abs(dx) * (pagerHorizontal != 0 ? 0.5F : 1.0F);
          float scaledDy = Math.abs(dy) * (pagerHorizontal != 0 ? 1.0F : 0.5F);
          // Until one scaled delta passes the slop, the claim made on ACTION_DOWN stays in force.
          if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
            if (pagerHorizontal == 1) {
              // In a horizontal pager a mostly vertical move is released to the parent, while a
              // horizontal one is kept only if the child can still scroll in the finger's
              // direction.
              if (scaledDy > scaledDx) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
              } else if (this.canScrollInDirection(orientation, dx)) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
              } else {
              this.getParent().requestDisallowInterceptTouchEvent(false);
             }
            } else if (scaledDy > scaledDx) {
                if (this.canScrollInDirection(orientation, dy)) {
                  this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
              this.getParent().requestDisallowInterceptTouchEvent(false);
            }
          }
         }
        }
      }
    }

    /**
     * Walks up the parents until it finds a ViewPager2 or reaches a parent that is not a View, in
     * which case it returns null.
     */
    private final ViewPager2 getParentViewPager() {
      ViewParent parent = this.getParent();
      View view = parent instanceof View ? (View) parent : null;
      while (view != null && !(view instanceof ViewPager2)) {
        parent = view.getParent();
        view = parent instanceof View ? (View) parent : null;
      }
      return (ViewPager2) view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
      // Runs before the default interception so the parent's interception flag is settled for this
      // event.
      this.handleParentIntercept(ev);
      return super.onInterceptTouchEvent(ev);
    }
}
