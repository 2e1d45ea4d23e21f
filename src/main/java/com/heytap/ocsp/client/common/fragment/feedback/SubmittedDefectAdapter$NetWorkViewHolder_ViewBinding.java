/*
 * Fills the ten view fields of SubmittedDefectAdapter.NetWorkViewHolder from one inflated network
 * row; ButterKnife.bind in the holder's constructor finds this class by its name. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when the id is absent from rootView or the view is
 * not of the stated type. The row layout must therefore contain every id listed, with taskStatus
 * and goSupplement as ShapeTextView.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class SubmittedDefectAdapter$NetWorkViewHolder_ViewBinding implements Unbinder {
    public SubmittedDefectAdapter$NetWorkViewHolder_ViewBinding(SubmittedDefectAdapter.NetWorkViewHolder viewHolder, View rootView) {
        viewHolder.head = Utils.findRequiredViewAsType(rootView, com.platform.oms.oauth.R.id.head, "field 'head'", ShapeableImageView.class);
        viewHolder.title = Utils.findRequiredViewAsType(rootView, butterknife.R.id.title, "field 'title'", TextView.class);
        viewHolder.name = Utils.findRequiredViewAsType(rootView, R.id.name, "field 'name'", TextView.class);
        viewHolder.version = Utils.findRequiredViewAsType(rootView, R.id.version, "field 'version'", TextView.class);
        viewHolder.nameId = Utils.findRequiredViewAsType(rootView, R.id.nameId, "field 'nameId'", TextView.class);
        viewHolder.time = Utils.findRequiredViewAsType(rootView, butterknife.R.id.time, "field 'time'", TextView.class);
        viewHolder.jiFen = Utils.findRequiredViewAsType(rootView, R.id.jiFen, "field 'jiFen'", TextView.class);
        viewHolder.taskStatus = Utils.findRequiredViewAsType(rootView, R.id.taskStatus, "field 'taskStatus'", ShapeTextView.class);
        viewHolder.invalidReason = Utils.findRequiredViewAsType(rootView, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        viewHolder.goSupplement = Utils.findRequiredViewAsType(rootView, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
    }

    /**
     * Releases nothing; the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
