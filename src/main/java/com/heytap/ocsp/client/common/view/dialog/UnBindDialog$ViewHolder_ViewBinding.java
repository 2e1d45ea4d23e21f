package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.binding.ViewFinder;

public class UnBindDialog$ViewHolder_ViewBinding implements Unbinder {
    public UnBindDialog$ViewHolder_ViewBinding(UnBindDialog.ViewHolder target, View source) {
        target.cancel = ViewFinder.findRequiredViewAsType(source, 2131296628, "field 'cancel'", TextView.class);
        target.sure = ViewFinder.findRequiredViewAsType(source, 2131298340, "field 'sure'", TextView.class);
        target.captchaText = ViewFinder.findRequiredViewAsType(source, 2131296635, "field 'captchaText'", AppCompatEditText.class);
        target.captcha = ViewFinder.findRequiredViewAsType(source, 2131296634, "field 'captcha'", ShapeTextView.class);
        target.unBindText = ViewFinder.findRequiredViewAsType(source, 2131298643, "field 'unBindText'", TextView.class);
    }

    /**
     * No fields are cleared, so views stay referenced after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
