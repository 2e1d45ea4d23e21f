/*
 * Connects VirtualCardHandoutActivity's five view fields to views in a layout and later clears
 * them. The constructor looks each view up by id and type and fails if one is missing. unbind
 * nulls the same fields and works only once per instance.
 */
package com.heytap.ocsp.client.user.mall;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class VirtualCardHandoutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks that the bindings are gone.
     */
    private VirtualCardHandoutActivity target;

    public VirtualCardHandoutActivity_ViewBinding(VirtualCardHandoutActivity target, View view) {
        this.target = target;
        target.tipsText = Utils.findRequiredViewAsType(view, R.id.tips_text, "field 'tipsText'", AppCompatTextView.class);
        target.eye = Utils.findRequiredViewAsType(view, R.id.eye, "field 'eye'", AppCompatImageView.class);
        target.cardNumber = Utils.findRequiredViewAsType(view, R.id.card_number, "field 'cardNumber'", AppCompatTextView.class);
        target.passwordNumber = Utils.findRequiredViewAsType(view, R.id.password_number, "field 'passwordNumber'", AppCompatTextView.class);
        target.tipsTime = Utils.findRequiredViewAsType(view, R.id.tips_time, "field 'tipsTime'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VirtualCardHandoutActivity target = this.target;
        // A second unbind call fails with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsText = null;
        target.eye = null;
        target.cardNumber = null;
        target.passwordNumber = null;
        target.tipsTime = null;
    }
}
