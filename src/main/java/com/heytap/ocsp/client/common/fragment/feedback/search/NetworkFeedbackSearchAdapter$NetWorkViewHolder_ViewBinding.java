/*
 * Fills the fields of a NetworkFeedbackSearchAdapter.NetWorkViewHolder from its item view. Each of
 * the ten views is looked up by id under source and cast to the field's type. A missing id or a
 * wrong type throws, naming the field. The holder's constructor runs this through
 * ButterKnife.bind, so the layout inflated for this holder must contain every id.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class NetworkFeedbackSearchAdapter$NetWorkViewHolder_ViewBinding implements Unbinder {
    /**
     * Views are looked up in field order, so if one is missing, the fields before it are already
     * set on target.
     */
    public NetworkFeedbackSearchAdapter$NetWorkViewHolder_ViewBinding(NetworkFeedbackSearchAdapter.NetWorkViewHolder target, View source) {
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ShapeableImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
        target.taskStatus = Utils.findRequiredViewAsType(source, R.id.taskStatus, "field 'taskStatus'", ShapeTextView.class);
        target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        target.goSupplement = Utils.findRequiredViewAsType(source, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
