/*
 * A ValueAnimator runs from 0 to the full pixel distance, and each frame turns its change since
 * the last frame into one fakeDragBy step. The fake drag begins when the animation starts and ends
 * when the animation ends.
 */
package widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page changes of a ViewPager2 that take a given time, for the auto-advancing banners.
 */
public class ViewPagerUtils {

    /**
     * Drags the pager from its current page to item over duration ms with a fake drag, so the
     * pager settles on item as if the user had swiped. Nothing happens while a drag is under way.
     */
    public static void smoothScrollTo(ViewPager2 viewPager2, int item, long duration) {
        int pageSize = viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                ? viewPager2.getWidth() : viewPager2.getHeight();
        // Example: width 1080, current page 2 and item 4 give 2160, and moving back gives a
        // negative distance. A pager that has not been laid out has size 0 and returns.
        int distance = pageSize * (item - viewPager2.getCurrentItem());
        if (distance == 0 || viewPager2.isFakeDragging()) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        // A one-element array is used because the lambda may capture only effectively final
        // locals; it holds the value from the last frame.
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager2.isFakeDragging()) {
                // A negative offset drags towards later pages, hence the sign flip: a frame at 300
                // after 120 calls fakeDragBy(-180).
                viewPager2.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager2.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager2.isFakeDragging()) {
                    viewPager2.endFakeDrag();
                }
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
