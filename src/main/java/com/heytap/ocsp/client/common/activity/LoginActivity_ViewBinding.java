/*
 * Binds the views of the LoginActivity form by id and wires its clickable views to one handler.
 * Each clickable view is found once with findRequiredView, cast into its field with castView and
 * given a DebouncingOnClickListener that forwards to target.onClick. LoginActivity.onClick
 * therefore has to tell the sources apart by view. Every lookup is required and throws
 * IllegalStateException with the quoted field description when an id is missing or has the wrong
 * type.
 */
package com.heytap.ocsp.client.common.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.environment = Utils.findRequiredViewAsType(source, R.id.environment, "field 'environment'", AppCompatTextView.class);
    target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", AppCompatEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", AppCompatEditText.class);
    // view is reused for each clickable view, so the listener is attached to the same object that
    // was stored in the field.
    View view;
    view = Utils.findRequiredView(source, R.id.login_bt_submit, "field 'mBtLoginSubmit' and method 'onClick'");
    target.mBtLoginSubmit = Utils.castView(view, R.id.login_bt_submit, "field 'mBtLoginSubmit'", ShapeTextView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. That gate is shared by every such listener, so a fast double tap on submit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_token_ok, "field 'mBtGetToken' and method 'onClick'");
    target.mBtGetToken = Utils.castView(view, R.id.get_token_ok, "field 'mBtGetToken'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The checkboxes, the titles and passwordVisible get no listener from this binding.
    target.cbAutoLogin = Utils.findRequiredViewAsType(source, R.id.checkB_auto_login, "field 'cbAutoLogin'", CheckBox.class);
    target.accountTitle = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'accountTitle'", AppCompatTextView.class);
    target.passwordTitle = Utils.findRequiredViewAsType(source, R.id.password_title, "field 'passwordTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onClick'");
    target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_check_box, "field 'agreeCheckBox'", CheckBox.class);
    // Both clear icons, accountDelete and passwordDelete, report through onClick, while
    // passwordVisible does not.
    view = Utils.findRequiredView(source, R.id.account_delete, "field 'accountDelete' and method 'onClick'");
    target.accountDelete = Utils.castView(view, R.id.account_delete, "field 'accountDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.passwordVisible = Utils.findRequiredViewAsType(source, R.id.password_visible, "field 'passwordVisible'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.password_delete, "field 'passwordDelete' and method 'onClick'");
    target.passwordDelete = Utils.castView(view, R.id.password_delete, "field 'passwordDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_passwords, "field 'forgetPasswords' and method 'onClick'");
    target.forgetPasswords = Utils.castView(view, R.id.forget_passwords, "field 'forgetPasswords'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The agreement text has its own click listener, separate from agreeCheckBox, which has none
    // here.
    view = Utils.findRequiredView(source, R.id.agree_check_box_text, "field 'agreeCheckBoxText' and method 'onClick'");
    target.agreeCheckBoxText = Utils.castView(view, R.id.agree_check_box_text, "field 'agreeCheckBoxText'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.opp_account_login, "field 'oppAccountLogin' and method 'onClick'");
    // oppAccountLogin is a LinearLayout, so the whole row is the click target.
    target.oppAccountLogin = Utils.castView(view, R.id.opp_account_login, "field 'oppAccountLogin'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", AppCompatTextView.class);
    target.accountEditLayout = Utils.findRequiredViewAsType(source, R.id.account_edit_layout, "field 'accountEditLayout'", LinearLayout.class);
    // loginTips is kept as a plain View, so any view type with this id is accepted.
    target.loginTips = Utils.findRequiredView(source, R.id.login_tips, "field 'loginTips'");
  }

  /**
   * Leaves the fields and click listeners in place; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
