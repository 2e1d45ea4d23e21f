/*
 * Fills the activity's eight bound view fields by looking each one up by id in the source view and
 * casting it to the field's declared type. findRequiredViewAsType fails if a view is missing, and
 * the quoted field name is used in that error. unbind is empty, so the fields keep their view
 * references after unbinding.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AccountCancelActivity_ViewBinding implements Unbinder {
    /**
     * The source view must already contain every listed id, so the layout has to be set before
     * binding.
     */
    public AccountCancelActivity_ViewBinding(AccountCancelActivity activity, View source) {
        activity.reason = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_reason, "field 'reason'", EditText.class);
        activity.nickName = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_nick_name, "field 'nickName'", TextView.class);
        activity.phoneNumber = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_phone_number, "field 'phoneNumber'", TextView.class);
        activity.codeEditText = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_captcha_edit_text, "field 'codeEditText'", EditText.class);
        activity.codeDelete = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_captcha_delete, "field 'codeDelete'", ImageView.class);
        activity.captcha = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_captcha, "field 'captcha'", ShapeTextView.class);
        activity.channelSelect = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_channel_select, "field 'channelSelect'", TextView.class);
        activity.unRegister = Utils.findRequiredViewAsType(source, R.id.ocsp_activity_account_cancel_unregister, "field 'unRegister'", ShapeTextView.class);
    }

    /**
     * The field references are not nulled here.
     */
    @Override
    public void unbind() {
    }
}
