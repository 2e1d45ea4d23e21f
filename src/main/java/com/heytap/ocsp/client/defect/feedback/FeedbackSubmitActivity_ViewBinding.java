/*
 * Fills FeedbackSubmitActivity.recyclerView from the layout view with id recyclerView, failing at
 * bind time if it is missing or not a RecyclerView; unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class FeedbackSubmitActivity_ViewBinding implements Unbinder {

    public FeedbackSubmitActivity_ViewBinding(FeedbackSubmitActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
