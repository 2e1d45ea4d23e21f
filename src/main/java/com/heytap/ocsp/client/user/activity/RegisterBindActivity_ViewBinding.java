/*
 * Connects RegisterBindActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's declared type and stores it, then wires four clickable views to the
 * activity's onClick. A missing view or a wrong type makes the lookup throw, and the quoted text
 * names the field or method in that error.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class RegisterBindActivity_ViewBinding implements Unbinder {
    public RegisterBindActivity_ViewBinding(
        RegisterBindActivity target,
        View source) {
        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", AppCompatTextView.class);
        target.accountEditText = Utils.findRequiredViewAsType(source, R.id.accountEditText, "field 'accountEditText'", EditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
        // The view is found once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.codeDelete, "field 'codeDelete' and method 'onClick'");
        target.codeDelete = Utils.castView(view, R.id.codeDelete, "field 'codeDelete'", AppCompatImageView.class);
        // DebouncingOnClickListener drops a tap that comes before the previous one has been
        // handled, then passes the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern for the captcha button: one lookup feeds both the btnCaptcha field and its
        // listener.
        view = Utils.findRequiredView(source, R.id.btnCaptcha, "field 'btnCaptcha' and method 'onClick'");
        target.btnCaptcha = Utils.castView(view, R.id.btnCaptcha, "field 'btnCaptcha'", ShapeTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bind button is stored in bindRegister and also routed to onClick, where its id leads
        // to bindAccount.
        view = Utils.findRequiredView(source, R.id.bindRegister, "field 'bindRegister' and method 'onClick'");
        target.bindRegister = Utils.castView(view, R.id.bindRegister, "field 'bindRegister'", ShapeTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // accountDelete only gets a listener, with no field; source is reused to hold it because
        // the layout root is not needed after this point.
        source = Utils.findRequiredView(source, R.id.accountDelete, "method 'onClick'");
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
