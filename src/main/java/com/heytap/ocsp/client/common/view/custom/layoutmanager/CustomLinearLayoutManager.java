package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls run at a rate set by scrollSpeed.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {


    private float scrollSpeed;

    protected CustomLinearLayoutManager() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        LinearSmoothScroller smoothScroller = new CustomSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    private class CustomSmoothScroller extends LinearSmoothScroller {

        /**
         * Calculate the milliseconds per pixel based on the provided displayMetrics.
         *
         * @param displayMetrics DisplayMetrics containing useful display
         *                       information such as density and dpi
         * @return time in milliseconds to traverse one pixel
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, so a larger scrollSpeed scrolls more slowly. scrollSpeed 25
            // at 480 dpi gives about 0.052 ms per pixel.
            if (scrollSpeed <= 0) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
            return scrollSpeed / displayMetrics.densityDpi;
        }

        private CustomSmoothScroller(Context context) {
            super(context);
        }
    }
}
