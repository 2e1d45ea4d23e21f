package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.binding.ViewFinder;

public class NetworkFeedbackSearchAdapter$NetWorkViewHolder_ViewBinding implements Unbinder {
    public NetworkFeedbackSearchAdapter$NetWorkViewHolder_ViewBinding(NetworkFeedbackSearchAdapter.NetWorkViewHolder target, View source) {
        target.head = ViewFinder.findViewAsType(source, R.id.head, "field 'head'", ShapeableImageView.class);
        target.title = ViewFinder.findViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = ViewFinder.findViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.version = ViewFinder.findViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.nameId = ViewFinder.findViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
        target.time = ViewFinder.findViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.jiFen = ViewFinder.findViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
        target.taskStatus = ViewFinder.findViewAsType(source, R.id.taskStatus, "field 'taskStatus'", ShapeTextView.class);
        target.invalidReason = ViewFinder.findViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        target.goSupplement = ViewFinder.findViewAsType(source, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
