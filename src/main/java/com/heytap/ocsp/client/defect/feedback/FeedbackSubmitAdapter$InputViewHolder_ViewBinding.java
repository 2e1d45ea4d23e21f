package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FeedbackSubmitAdapter$InputViewHolder_ViewBinding implements Unbinder {

    /**
     * The icon, name and description views must all exist with these types, or binding throws.
     */
    public FeedbackSubmitAdapter$InputViewHolder_ViewBinding(FeedbackSubmitAdapter.InputViewHolder target, View source) {
        target.appImage = Utils.findRequiredViewAsType(source, 2131296459, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, 2131296474, "field 'appName'", AppCompatTextView.class);
        target.description = Utils.findRequiredViewAsType(source, 2131296887, "field 'description'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
    }
}
