package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager whose smooth scrolls stop with the target item's top edge, top margin
 * included, aligned to the top padding. Each smoothScrollToPosition call builds a new
 * StartSmoothScroller, which forces the start edge for vertical snapping and measures the item
 * with its margins. Horizontal offsets are left to the base LinearSmoothScroller.
 */
public class StartGridLayoutManager extends GridLayoutManager {
    public StartGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        LinearSmoothScroller smoothScroller = new StartSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Static nested class, so it holds no reference to the outer manager; it reaches the attached
     * one through getLayoutManager().
     */
    private static class StartSmoothScroller extends LinearSmoothScroller {

        public StartSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // The start edge is used whatever the scroll direction.
            return SNAP_TO_START;
        }

        @Override
        public int calculateDyToMakeVisible(View view, int snapPreference) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // With no attached layout manager, or one that cannot scroll vertically, no vertical
            // offset is needed.
            if (layoutManager == null || !layoutManager.canScrollVertically()) {
                return 0;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The top edge, margin included, is brought to start. With padding 0 and
            // an item at 900, the list scrolls by 900 and the item's top ends at 0.
            final int top = layoutManager.getDecoratedTop(view) - params.topMargin;
            final int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            // The box to fit into is the view's height less its top and bottom padding.
            final int start = layoutManager.getPaddingTop();
            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();

            // Under SNAP_TO_START the base calculateDtToFit gives start minus top, so -900 for the
            // example above.
            return calculateDtToFit(top, bottom, start, end, snapPreference);
        }
    }
}
