/*
 * Binds the nickname screen's views to the activity's fields by id, and sends clicks from the
 * finish button and the delete icon to the activity's onClick. Each lookup is a required one, so a
 * missing view or a view of the wrong type fails during binding. unbind clears nothing.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SetNickNameActivity_ViewBinding implements Unbinder {
    public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ShapeTextView.class);
        // A debouncing listener drops repeat clicks that arrive too quickly, which limits
        // duplicate nickname submissions from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.nickNameEditText = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameEditText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.delete_icon, "field 'delete' and method 'onClick'");
        target.delete = Utils.castView(view, R.id.delete_icon, "field 'delete'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This id comes from the com.platform.oms.oauth R class, so the inflated layout must
        // contain a view with that id.
        target.tips = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.tips, "field 'tips'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
