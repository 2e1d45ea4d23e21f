/*
 * Fills the filter tab holder's title field from the view with id title, cast to ShapeTextView;
 * binding fails if that view is missing or of another class, and unbind leaves the field set.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class FeedbackFilterAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    public FeedbackFilterAdapter$ContentViewHolder_ViewBinding(FeedbackFilterAdapter.ContentViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
