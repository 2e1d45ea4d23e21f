package com.heytap.ocsp.client.mine;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import s0.b_2;
import s0.c_2;

/**
 * Sends clicks on the agreement and privacy views to target.onClick, which branches on the view
 * ID. unbind is empty.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        c_2.b(source, R.id.ageement, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        c_2.b(source, R.id.pri, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
