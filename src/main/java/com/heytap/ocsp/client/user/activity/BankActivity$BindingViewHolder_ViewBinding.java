/*
 * Fills the sixteen view fields of a BankActivity.BindingViewHolder, the card binding form, from
 * an inflated layout. Each line looks up one view by resource id under source and casts it to the
 * field's declared type. Utils.findRequiredViewAsType throws when the view is absent or of another
 * type, so the layout must hold every id listed here with a matching view class.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class BankActivity$BindingViewHolder_ViewBinding implements Unbinder {
    /**
     * The order of assignments does not matter, since each lookup is independent of the others and
     * only writes its own field.
     */
    public BankActivity$BindingViewHolder_ViewBinding(BankActivity.BindingViewHolder target, View source) {
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", AppCompatEditText.class);
        target.nameClear = Utils.findRequiredViewAsType(source, R.id.nameClear, "field 'nameClear'", AppCompatImageView.class);
        target.idCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.idCardNumberEdit, "field 'idCardNumberEdit'", AppCompatEditText.class);
        target.idCardNumberClear = Utils.findRequiredViewAsType(source, R.id.idCardNumberClear, "field 'idCardNumberClear'", AppCompatImageView.class);
        target.bankCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.bankCardNumberEdit, "field 'bankCardNumberEdit'", AppCompatEditText.class);
        target.bankCardNumberClear = Utils.findRequiredViewAsType(source, R.id.bankCardNumberClear, "field 'bankCardNumberClear'", AppCompatImageView.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", AppCompatEditText.class);
        target.phoneClear = Utils.findRequiredViewAsType(source, R.id.phoneClear, "field 'phoneClear'", AppCompatImageView.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", AppCompatEditText.class);
        target.codeClear = Utils.findRequiredViewAsType(source, R.id.codeClear, "field 'codeClear'", AppCompatImageView.class);
        // captcha and sureBind are looked up as ShapeTextView, so the layout must declare those
        // two ids with that class or the cast check fails.
        target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", ShapeTextView.class);
        target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreementCheckBox, "field 'agreementCheckBox'", CheckBox.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", AppCompatTextView.class);
        target.sureBind = Utils.findRequiredViewAsType(source, R.id.sureBind, "field 'sureBind'", ShapeTextView.class);
    }

    /**
     * Clears nothing; the holder keeps all its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
