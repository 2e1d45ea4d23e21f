/*
 * Connects the cancel-account row in AccountMainActivity's layout to its onClick method and
 * removes that link on unbind.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class AccountMainActivity_ViewBinding implements Unbinder {
    private AccountMainActivity target;

    private View cancelAccountView;

    public AccountMainActivity_ViewBinding(AccountMainActivity target) {
        // When only the activity is given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AccountMainActivity_ViewBinding(final AccountMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the onClick method, if the layout has no
        // ll_cancel_account view.
        view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'onClick'");
        cancelAccountView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a burst of taps reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. Clearing the listener and the
        // stored view drops both references to the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }
}
