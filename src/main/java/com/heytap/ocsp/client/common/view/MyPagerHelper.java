/*
 * Animates a ViewPager2 to another page over a chosen duration by driving its fake-drag API from a
 * ValueAnimator instead of jumping straight there. The static previousValue holds the last
 * animated offset, so each frame drags only by the distance added since the previous frame. It is
 * reset at the start of every call.
 */
package com.heytap.ocsp.client.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class MyPagerHelper {
    private static int previousValue = 0;
    public static void setCurrentItem(final ViewPager2 pager, int newItem, long duration) {
        previousValue = 0;
        int previousItem = pager.getCurrentItem();
        // Total pixels to drag is page width times the number of pages moved, for example 1080 ×
        // (3 − 1) = 2160.
        int dragDistance = pager.getWidth() * (newItem - previousItem);
        ValueAnimator animator = ValueAnimator.ofInt(0, dragDistance);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Only the change since the last frame is dragged: animated values 0, 300, 700
                // give drags of 300 and then 400.
                float currentPxOffset = (float) (currentValue - previousValue);
                // Negated so that a positive distance, meaning a later page, becomes a leftward
                // drag.
                pager.fakeDragBy(-currentPxOffset);
                previousValue = currentValue;
            }
        });
        // The fake drag has to be open before the first fakeDragBy, and ending it lets the pager
        // settle on the nearest page.
        animator.addListener(new Animator.AnimatorListener() { //部分虚拟拖动方法
            @Override
            public void onAnimationStart(Animator animation) {
                pager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());//先加速再减速
        animator.setDuration(duration);
        animator.start();
    }
}
