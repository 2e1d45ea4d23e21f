/*
 * Binds the views of one feedback search result row to the fields of the adapter's
 * ContentViewHolder. The constructor finds each of the twelve views by id and casts it to its
 * field's type, throwing if any is missing from the row layout. unbind releases the holder once,
 * nulling each field; a second call throws IllegalStateException. No click listeners are attached
 * here, so unbind only has references to drop.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class OlcFeedbackSearchAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, after which it is the guard against a repeated
     * unbind.
     */
    private OlcFeedbackSearchAdapter.ContentViewHolder target;

    /**
     * source must be the inflated row, since every lookup is required and names the field in its
     * error message when the id is absent.
     */
    public OlcFeedbackSearchAdapter$ContentViewHolder_ViewBinding(OlcFeedbackSearchAdapter.ContentViewHolder target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ShapeableImageView.class);
        target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        target.module = Utils.findRequiredViewAsType(source, R.id.module, "field 'module'", TextView.class);
        target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
        target.labelJiFen = Utils.findRequiredViewAsType(source, R.id.labelJiFen, "field 'labelJiFen'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
        target.goSupplement = Utils.findRequiredViewAsType(source, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
        target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", ShapeTextView.class);
        target.recaptureStatus = Utils.findRequiredViewAsType(source, R.id.recaptureStatus, "field 'recaptureStatus'", ShapeTextView.class);
        target.taskType = Utils.findRequiredViewAsType(source, R.id.taskType, "field 'taskType'", ShapeTextView.class);
    }

    /**
     * Only fields are cleared; no listeners exist here to detach, unlike the activity binding.
     */
    public void unbind() {
        OlcFeedbackSearchAdapter.ContentViewHolder target = this.target;
        // A second unbind on the same instance fails here instead of silently nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.nameId = null;
        target.time = null;
        target.module = null;
        target.jiFen = null;
        target.labelJiFen = null;
        target.description = null;
        target.invalidReason = null;
        target.goSupplement = null;
        target.appeal = null;
        target.recaptureStatus = null;
        target.taskType = null;
    }
}
