/*
 * Looks up the six views of ChangeInfoActivity by id in the given root view and assigns them to
 * the activity's fields. Each label names its field in any lookup error, and unbind does nothing,
 * so the fields keep their references.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required and typed, so a missing id or a different view class fails here,
     * before the activity uses the fields. Ids and field names differ in places: accountDelete
     * fills accountsLayout, and et_apply_exchange_points fills nickNameLayout.
     */
    public ChangeInfoActivity_ViewBinding(ChangeInfoActivity changeInfoActivity, View view) {
        changeInfoActivity.headIcon = Utils.findRequiredViewAsType(view, R.id.head_icon, "field 'headIcon'", CustomAngleImageView.class);
        changeInfoActivity.headLayout = Utils.findRequiredViewAsType(view, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        changeInfoActivity.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", TextView.class);
        changeInfoActivity.accountsLayout = Utils.findRequiredViewAsType(view, R.id.accountDelete, "field 'accountsLayout'", LinearLayout.class);
        changeInfoActivity.nickName = Utils.findRequiredViewAsType(view, R.id.nick_name, "field 'nickName'", TextView.class);
        changeInfoActivity.nickNameLayout = Utils.findRequiredViewAsType(view, R.id.et_apply_exchange_points, "field 'nickNameLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
