/*
 * Fills the two text views of a BankActivity.NoBindViewHolder from an inflated layout, throwing
 * through Utils.findRequiredViewAsType when either id is missing or of another type; unbind
 * releases nothing.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class BankActivity$NoBindViewHolder_ViewBinding implements Unbinder {
    public BankActivity$NoBindViewHolder_ViewBinding(BankActivity.NoBindViewHolder target, View source) {
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
        target.goBinding = Utils.findRequiredViewAsType(source, R.id.goBinding, "field 'goBinding'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
