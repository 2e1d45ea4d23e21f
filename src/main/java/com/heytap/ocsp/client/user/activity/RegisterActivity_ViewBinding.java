/*
 * Wires RegisterActivity's view fields to the views under a given root by id, throwing if a
 * required view is missing or has the wrong type. Ten of these views also get a click listener
 * that forwards to the activity's onClick, which then acts on the view's id. The six edit texts,
 * invitationLayout, agreement and policyLayout get only their field assignment. All wiring happens
 * in the constructor, so the fields are usable as soon as it returns.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * target receives the views, and view is the root searched by id. The string passed with each
   * lookup names the field, and the method where one applies, for use in the failure message.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View view) {
    target.codeEditText = Utils.findRequiredViewAsType(view, R.id.code_et, "field 'codeEditText'", AppCompatEditText.class);
    target.accountEditText = Utils.findRequiredViewAsType(view, R.id.account_et, "field 'accountEditText'", AppCompatEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(view, R.id.password_et, "field 'passwordEditText'", AppCompatEditText.class);
    target.reconfirmPasswordEditText = Utils.findRequiredViewAsType(view, R.id.reconfirm_password_et, "field 'reconfirmPasswordEditText'", AppCompatEditText.class);
    target.nickNameEditText = Utils.findRequiredViewAsType(view, R.id.nick_name_et, "field 'nickNameEditText'", AppCompatEditText.class);
    target.invitationEditText = Utils.findRequiredViewAsType(view, R.id.invitation_et, "field 'invitationEditText'", AppCompatEditText.class);
    // This one local is reused for every clickable view. Each pass finds the view, casts it into
    // the field and sets its listener before the next reassignment.
    View view1;
    view1 = Utils.findRequiredView(view, R.id.account_delete, "field 'accountDelete' and method 'onClick'");
    target.accountDelete = Utils.castView(view1, R.id.account_delete, "field 'accountDelete'", AppCompatImageView.class);
    // DebouncingOnClickListener wraps the forwarding, and each clickable view below is wired the
    // same way.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.password_delete, "field 'passwordDelete' and method 'onClick'");
    target.passwordDelete = Utils.castView(view1, R.id.password_delete, "field 'passwordDelete'", AppCompatImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.reconfirm_password_delete, "field 'reconfirmPasswordDelete' and method 'onClick'");
    target.reconfirmPasswordDelete = Utils.castView(view1, R.id.reconfirm_password_delete, "field 'reconfirmPasswordDelete'", AppCompatImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.nick_name_delete, "field 'nickNameDelete' and method 'onClick'");
    target.nickNameDelete = Utils.castView(view1, R.id.nick_name_delete, "field 'nickNameDelete'", AppCompatImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.invitationLayout = Utils.findRequiredViewAsType(view, R.id.invitation_layout, "field 'invitationLayout'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.invitation_delete, "field 'invitationDelete' and method 'onClick'");
    target.invitationDelete = Utils.castView(view1, R.id.invitation_delete, "field 'invitationDelete'", AppCompatImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.code_delete, "field 'codeDelete' and method 'onClick'");
    target.codeDelete = Utils.castView(view1, R.id.code_delete, "field 'codeDelete'", AppCompatImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement text gets a view-level listener as well as its ClickableSpans. Here onClick
    // toggles the checkbox.
    view1 = Utils.findRequiredView(view, R.id.agreement_and_policy, "field 'agreementAndPolicy' and method 'onClick'");
    target.agreementAndPolicy = Utils.castView(view1, R.id.agreement_and_policy, "field 'agreementAndPolicy'", AppCompatTextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The captcha button is wired through this listener too. CaptchaTimer's setClickable(false) is
    // what stops taps during the countdown.
    view1 = Utils.findRequiredView(view, R.id.btn_captcha, "field 'btnCaptcha' and method 'onClick'");
    target.btnCaptcha = Utils.castView(view1, R.id.btn_captcha, "field 'btnCaptcha'", ShapeTextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view1, R.id.btn_register, "field 'btnRegister'", ShapeTextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox has no listener of its own here. register reads its checked state directly.
    target.agreement = Utils.findRequiredViewAsType(view, R.id.agreement, "field 'agreement'", CheckBox.class);
    target.policyLayout = Utils.findRequiredViewAsType(view, R.id.policy_layout, "field 'policyLayout'", LinearLayout.class);
    // A tap here reaches the channel_select case in onClick, which reloads the channel list and
    // opens the dialog.
    view1 = Utils.findRequiredView(view, R.id.channel_select, "field 'channelSelect' and method 'onClick'");
    target.channelSelect = Utils.castView(view1, R.id.channel_select, "field 'channelSelect'", AppCompatTextView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
