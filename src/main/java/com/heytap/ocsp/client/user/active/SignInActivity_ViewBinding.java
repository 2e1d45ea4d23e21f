/*
 * Wires SignInActivity's views once the activity builds this binding with its root view. It looks
 * each view up by ID, stores the join button in the target's field and gives both views a
 * debounced listener that forwards to the target.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the join button and sends clicks on it and on the record row to target.onClick, which
 * branches on the view ID. unbind is empty.
 */
public class SignInActivity_ViewBinding implements Unbinder {

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        // The required lookup throws when the layout has no view with this ID, or when the view is
        // not a Button, so a layout change shows up when the screen opens rather than on the first
        // tap.
        target.signJoin = Utils.findRequiredViewAsType(source, R.id.sign_join, "field 'signJoin'", Button.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap runs onClick only once.
        target.signJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The record row is looked up only to attach its listener and is not kept in a field.
        Utils.findRequiredView(source, R.id.sign_record, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
