/*
 * Assigns an input row's app image, app name text and description edit field to
 * FeedbackSubmitAdapter.InputViewHolder. findRequiredViewAsType checks that each id exists and has
 * the expected class, so changing a view type in the row layout without changing the field breaks
 * binding at holder creation. unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class FeedbackSubmitAdapter$InputViewHolder_ViewBinding implements Unbinder {

    public FeedbackSubmitAdapter$InputViewHolder_ViewBinding(FeedbackSubmitAdapter.InputViewHolder target, View source) {
        target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
    }
}
