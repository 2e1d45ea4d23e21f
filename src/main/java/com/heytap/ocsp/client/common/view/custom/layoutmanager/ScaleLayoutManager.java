/*
 * A RecyclerView.LayoutManager subclass that does no child placement of its own; onLayoutChildren
 * hands the whole layout pass to the base class.
 */
package com.heytap.ocsp.client.common.view.custom.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
