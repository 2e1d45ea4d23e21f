/*
 * Fills TemplateDefaultActivity.choose from the view with id choose, failing if it is missing or
 * not a ShapeTextView; unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TemplateDefaultActivity_ViewBinding implements Unbinder {

    public TemplateDefaultActivity_ViewBinding(TemplateDefaultActivity target, View source) {
        target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
