package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls end with the target item centred in the list.
 */
public class CenterLayoutManager extends LinearLayoutManager {


    protected CenterLayoutManager() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        // The gap from the first row shown to the target sets the scroll's speed.
        currentPosition = findFirstVisibleItemPosition();
        this.targetPosition = targetPosition;
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
        {
            // Offset from the view's centre to the box's centre, whatever the snap preference. Box
            // 0..1000 and view 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel shrinks as the position gap grows, counted as at least 1 so a target
            // that is the first row shown still moves. A gap of 4 at 400 dpi gives 200 / 4 / 400 =
            // 0.125 ms per pixel.
            final float distance =
                    Math.max(1, Math.abs(targetPosition - currentPosition));
            return ((200
                    / distance))
                    / displayMetrics.densityDpi;
        }

        @Override
        protected int calculateTimeForScrolling(int dx)
        {
            return super.calculateTimeForScrolling(dx);
        }
    }

    int targetPosition;
    int currentPosition;
}
