/*
 * Attaches ResetPasswordActivity's fields to views from its layout and wires every clickable view
 * to the activity's onClick. For each id the constructor looks up the view, checks its type and
 * stores it in the field. It throws if the view is absent or of another type, and the quoted text
 * names the field or method in that error. Six views get listeners: the four delete icons, the
 * captcha button and the finish button.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public ResetPasswordActivity_ViewBinding(
        ResetPasswordActivity target,
        View source) {
        // The four edit fields are lookups only, with no click listener; their input is handled by
        // the text watchers set up in the activity.
        target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", AppCompatEditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", AppCompatEditText.class);
        target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", AppCompatEditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", AppCompatEditText.class);
        // Found once, then cast into the field and given the click listener.
        View view = Utils.findRequiredView(source, R.id.accountDelete, "field 'accountDelete' and method 'onClick'");
        target.accountDelete = Utils.castView(view, R.id.accountDelete, "field 'accountDelete'", AppCompatImageView.class);
        // DebouncingOnClickListener drops a tap that comes before the previous one has been
        // handled, then passes the view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password, confirm-password and code delete icons below follow the same find, cast
        // and listen steps, each ending in onClick.
        view = Utils.findRequiredView(source, R.id.passwordDelete, "field 'passwordDelete' and method 'onClick'");
        target.passwordDelete = Utils.castView(view, R.id.passwordDelete, "field 'passwordDelete'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmPasswordDelete, "field 'confirmPasswordDelete' and method 'onClick'");
        target.confirmPasswordDelete = Utils.castView(view, R.id.confirmPasswordDelete, "field 'confirmPasswordDelete'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.codeDelete, "field 'codeDelete' and method 'onClick'");
        target.codeDelete = Utils.castView(view, R.id.codeDelete, "field 'codeDelete'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with id btnCaptcha goes into the field named captcha, and the quoted text uses
        // that field name.
        view = Utils.findRequiredView(source, R.id.btnCaptcha, "field 'captcha' and method 'onClick'");
        target.captcha = Utils.castView(view, R.id.btnCaptcha, "field 'captcha'", ShapeTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // source is overwritten with the finish button, the last view bound, because the layout
        // root is not needed afterwards.
        source = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
        target.finish = Utils.castView(source, R.id.finish, "field 'finish'", ShapeTextView.class);
        // In onClick the finish id leads to submitPasswordReset.
        source.setOnClickListener(new DebouncingOnClickListener() {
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
