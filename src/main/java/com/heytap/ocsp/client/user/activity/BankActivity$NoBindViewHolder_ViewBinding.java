package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import app.binding.ViewFinder;

/**
 * Binds tips and goBinding by id. Both are used directly by initData and setupViewHolder.
 */
public class BankActivity$NoBindViewHolder_ViewBinding implements Unbinder {
    public BankActivity$NoBindViewHolder_ViewBinding(BankActivity.NoBindViewHolder target, View source) {
        target.tips = ViewFinder.findRequiredView(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
        target.goBinding = ViewFinder.findRequiredView(source, R.id.goBinding, "field 'goBinding'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
