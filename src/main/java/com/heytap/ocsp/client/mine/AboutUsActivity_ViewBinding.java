/*
 * Attaches a click listener to each of the two link views in the about layout. Each listener
 * passes the tapped view to AboutUsActivity.onClick, which picks the destination by id.
 */
package com.heytap.ocsp.client.mine;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        // DebouncingOnClickListener ignores another click that arrives before the main thread has
        // finished with the previous one, so a fast double tap opens the page once.
        Utils.findRequiredView(source, R.id.ageement, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.pri, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
