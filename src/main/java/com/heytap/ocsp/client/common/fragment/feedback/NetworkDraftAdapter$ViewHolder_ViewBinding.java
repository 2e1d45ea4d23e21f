/*
 * Fills the four view fields of NetworkDraftAdapter.ViewHolder from one inflated row.
 * ButterKnife.bind in the holder's constructor finds this class by its name. Each
 * Utils.findRequiredViewAsType call throws when its id is missing from rootView or the view has
 * another type.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class NetworkDraftAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NetworkDraftAdapter$ViewHolder_ViewBinding(NetworkDraftAdapter.ViewHolder viewHolder, View rootView) {
        viewHolder.head = Utils.findRequiredViewAsType(rootView, com.platform.oms.oauth.R.id.head, "field 'head'", ShapeableImageView.class);
        viewHolder.title = Utils.findRequiredViewAsType(rootView, butterknife.R.id.title, "field 'title'", AppCompatTextView.class);
        viewHolder.time = Utils.findRequiredViewAsType(rootView, butterknife.R.id.time, "field 'time'", AppCompatTextView.class);
        viewHolder.name = Utils.findRequiredViewAsType(rootView, R.id.name, "field 'name'", AppCompatTextView.class);
    }

    /**
     * Releases nothing, so the holder's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
