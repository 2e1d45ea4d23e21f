/*
 * Looks up the six views of a LogisticsExpandableAdapter.GroupViewHolder in the group item view
 * and assigns them to the holder. findRequiredViewAsType throws, naming the field, when an id is
 * missing or has the wrong type. unbind nulls the same six fields and is allowed to run only once.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class LogisticsExpandableAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * gone.
     */
    private LogisticsExpandableAdapter.GroupViewHolder target;

    public LogisticsExpandableAdapter$GroupViewHolder_ViewBinding(LogisticsExpandableAdapter.GroupViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.direction = Utils.findRequiredViewAsType(view, R.id.direction, "field 'direction'", ShapeTextView.class);
        viewHolder.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", AppCompatTextView.class);
        viewHolder.handWay = Utils.findRequiredViewAsType(view, R.id.hand_way, "field 'handWay'", AppCompatTextView.class);
        viewHolder.mailId = Utils.findRequiredViewAsType(view, R.id.mail_id, "field 'mailId'", AppCompatTextView.class);
        viewHolder.detail = Utils.findRequiredViewAsType(view, R.id.detail, "field 'detail'", AppCompatTextView.class);
        viewHolder.confirm = Utils.findRequiredViewAsType(view, R.id.confirm, "field 'confirm'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        // The field is cleared before the views so that a second call fails at the null check.
        LogisticsExpandableAdapter.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.direction = null;
        target.address = null;
        target.handWay = null;
        target.mailId = null;
        target.detail = null;
        target.confirm = null;
    }
}
