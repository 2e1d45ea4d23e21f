/*
 * Fills the five view fields of UnBindDialog.ViewHolder from the dialog's inflated layout.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name and
 * calls this constructor.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class UnBindDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing from the layout or the view is of another type. The
     * quoted field name goes into the error message, so a layout mismatch shows up as soon as the
     * dialog is built.
     */
    public UnBindDialog$ViewHolder_ViewBinding(UnBindDialog.ViewHolder target, View source) {
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", TextView.class);
        target.captchaText = Utils.findRequiredViewAsType(source, R.id.captcha_text, "field 'captchaText'", AppCompatEditText.class);
        target.captcha = Utils.findRequiredViewAsType(source, R.id.btnCaptcha, "field 'captcha'", ShapeTextView.class);
        target.unBindText = Utils.findRequiredViewAsType(source, R.id.un_bind_text, "field 'unBindText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
