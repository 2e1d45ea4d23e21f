/*
 * Looks up the timeline row views of a LogisticsExpandableAdapter.ItemViewHolder in the child item
 * view and assigns them to the holder, then clears them on unbind. Typed lookups throw when a view
 * is missing or has the wrong type. The two cover views are fetched with findRequiredView as plain
 * Views, so only their presence is checked.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CircleView;
import com.heytap.ocsp.client.common.view.custom.DividerLinearLayout;

import butterknife.internal.Utils;

public class LogisticsExpandableAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, after which it is null and any further unbind throws.
     */
    private LogisticsExpandableAdapter.ItemViewHolder target;

    public LogisticsExpandableAdapter$ItemViewHolder_ViewBinding(LogisticsExpandableAdapter.ItemViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.dividerLinearLayout = Utils.findRequiredViewAsType(view, R.id.dividerLinearLayout, "field 'dividerLinearLayout'", DividerLinearLayout.class);
        viewHolder.circleView = Utils.findRequiredViewAsType(view, R.id.circleView, "field 'circleView'", CircleView.class);
        viewHolder.timeInfo = Utils.findRequiredViewAsType(view, R.id.time_info, "field 'timeInfo'", AppCompatTextView.class);
        viewHolder.node = Utils.findRequiredViewAsType(view, R.id.node, "field 'node'", AppCompatTextView.class);
        viewHolder.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", AppCompatTextView.class);
        viewHolder.markInfo = Utils.findRequiredViewAsType(view, R.id.mark_info, "field 'markInfo'", AppCompatTextView.class);
        // The cover views are only shown or hidden by the adapter, so the untyped lookup is
        // enough; it still throws if the id is absent.
        viewHolder.coverView = Utils.findRequiredView(view, R.id.cover_view, "field 'coverView'");
        viewHolder.coverView2 = Utils.findRequiredView(view, R.id.cover_view2, "field 'coverView2'");
    }

    @Override
    public void unbind() {
        // The target is taken and cleared first, so the IllegalStateException guard rejects a
        // repeated call before any field is touched.
        LogisticsExpandableAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerLinearLayout = null;
        target.circleView = null;
        target.timeInfo = null;
        target.node = null;
        target.address = null;
        target.markInfo = null;
        target.coverView = null;
        target.coverView2 = null;
    }
}
