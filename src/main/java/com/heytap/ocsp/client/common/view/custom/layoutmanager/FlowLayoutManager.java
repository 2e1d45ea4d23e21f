/*
 * Lays out every adapter item left to right in rows, wrapping to a new row when the next item
 * would pass the view's width, much like words in a paragraph. Each layout pass scraps all
 * attached views, then binds, adds, measures and places every item in adapter order, so the whole
 * data set is on screen at once. Auto-measure lets RecyclerView size itself around the rows this
 * produces.
 */
package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = 0, top = 0;
        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;

            // An item that fits in the width left goes at the cursor, and the row's height grows
            // to its tallest item, margins included.
            if (left + childWidth <= getWidth()) {
                layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin, left + childWidth - lp.rightMargin, top + childHeight - lp.bottomMargin);
                left += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            } else {
                // lineHeight is still 0 when nothing with height sits in the current row, such as
                // a first item wider than the view; that item's own height is then used as the
                // step down.
                if (lineHeight == 0) {
                    lineHeight = childHeight;
                }
                top += lineHeight;
                layoutDecorated(child, lp.leftMargin, top + lp.topMargin, childWidth - lp.rightMargin, top + childHeight - lp.bottomMargin);
                // The wrapped item starts the new row at x = 0, so the cursor moves to its full
                // width; with width 300 and three items of 120, the third wraps and left becomes
                // 120.
                left = childWidth;
                lineHeight = childHeight;
            }
        }
    }

}
