/*
 * Copies the LinearLayout with id ll_layout from the source view into
 * PersonInfoActivity.userInfoLayout; unbind does nothing, so the field keeps its reference.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'userInfoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
