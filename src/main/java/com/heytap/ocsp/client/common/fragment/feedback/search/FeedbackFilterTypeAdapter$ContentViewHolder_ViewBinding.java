/*
 * Finds the required typeBackground view and filterType ShapeTextView in a filter-type row and
 * assigns them to the holder; unbind leaves both fields set.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

public class FeedbackFilterTypeAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public FeedbackFilterTypeAdapter$ContentViewHolder_ViewBinding(FeedbackFilterTypeAdapter.ContentViewHolder target, View source) {
        target.typeBackground = Utils.findRequiredView(source, R.id.typeBackground, "field 'typeBackground'");
        target.filterType = Utils.findRequiredViewAsType(source, R.id.filterType, "field 'filterType'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
