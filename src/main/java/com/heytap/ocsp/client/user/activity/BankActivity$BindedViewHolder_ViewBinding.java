/*
 * Fills the view fields of a BankActivity.BindedViewHolder, the bound-card summary, from an
 * inflated layout. The constructor looks up each of the eight views by resource id under source
 * and casts it to the field's declared type. Utils.findRequiredViewAsType throws when a view is
 * absent or of another type, so the layout must contain every id listed.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class BankActivity$BindedViewHolder_ViewBinding implements Unbinder {
    public BankActivity$BindedViewHolder_ViewBinding(BankActivity.BindedViewHolder target, View source) {
        target.authenticationLayout = Utils.findRequiredViewAsType(source, R.id.authenticationLayout, "field 'authenticationLayout'", LinearLayout.class);
        target.authentication = Utils.findRequiredViewAsType(source, R.id.authentication, "field 'authentication'", AppCompatTextView.class);
        target.authText = Utils.findRequiredViewAsType(source, R.id.authText, "field 'authText'", AppCompatTextView.class);
        target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", AppCompatTextView.class);
        target.unBindCard = Utils.findRequiredViewAsType(source, R.id.unBindCard, "field 'unBindCard'", AppCompatTextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", AppCompatTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
        target.idCardNumber = Utils.findRequiredViewAsType(source, R.id.idCardNumber, "field 'idCardNumber'", AppCompatTextView.class);
    }

    /**
     * Releases nothing; the holder keeps all its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
