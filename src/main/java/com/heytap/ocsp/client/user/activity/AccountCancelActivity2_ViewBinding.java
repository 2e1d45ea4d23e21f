/*
 * Fills the form fields of AccountCancelActivity2 from its layout root and checks each view's
 * class. Any missing or mistyped id makes findRequiredViewAsType throw IllegalStateException with
 * the quoted field name.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AccountCancelActivity2_ViewBinding implements Unbinder {
    /**
     * Fields are set in the order listed; if one lookup throws, the fields before it are already
     * set.
     */
    public AccountCancelActivity2_ViewBinding(AccountCancelActivity2 activity, View view) {
        activity.radioGroup = Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        activity.otherText = Utils.findRequiredViewAsType(view, R.id.other_text, "field 'otherText'", EditText.class);
        activity.reason = Utils.findRequiredViewAsType(view, R.id.reason, "field 'reason'", EditText.class);
        activity.nickName = Utils.findRequiredViewAsType(view, R.id.nick_name, "field 'nickName'", TextView.class);
        activity.phoneNumber = Utils.findRequiredViewAsType(view, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        activity.codeEditText = Utils.findRequiredViewAsType(view, R.id.code_edit_text, "field \'codeEditText\'", EditText.class);
        activity.codeDelete = Utils.findRequiredViewAsType(view, R.id.code_delete, "field \'codeDelete\'", ImageView.class);
        // The captcha field is bound from the apply_time id, so the countdown timer drives
        // whatever view carries that id.
        activity.captcha = Utils.findRequiredViewAsType(view, R.id.apply_time, "field 'captcha'", ShapeTextView.class);
        activity.unRegister = Utils.findRequiredViewAsType(view, R.id.un_register, "field 'unRegister'", ShapeTextView.class);
    }

    /**
     * Does nothing; the fields keep their views after unbind.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
