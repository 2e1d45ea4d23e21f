package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.binding.ViewFinder;

public class AccountCancelActivity_ViewBinding implements Unbinder {
    public AccountCancelActivity_ViewBinding(AccountCancelActivity activity, View source) {
        activity.reason = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_reason, "field 'reason'", EditText.class);
        activity.nickName = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_nick_name, "field 'nickName'", TextView.class);
        activity.phoneNumber = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_phone_number, "field 'phoneNumber'", TextView.class);
        activity.codeEditText = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_captcha_edit_text, "field 'codeEditText'", EditText.class);
        activity.codeDelete = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_captcha_delete, "field 'codeDelete'", ImageView.class);
        activity.captcha = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_captcha, "field 'captcha'", ShapeTextView.class);
        activity.channelSelect = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_channel_select, "field 'channelSelect'", TextView.class);
        activity.unRegister = ViewFinder.findRequiredView(source, R.id.ocsp_activity_account_cancel_unregister, "field 'unRegister'", ShapeTextView.class);
    }

    /**
     * Releases nothing, so the activity's view fields stay assigned after unbinding.
     */
    @Override
    public void unbind() {
    }
}
