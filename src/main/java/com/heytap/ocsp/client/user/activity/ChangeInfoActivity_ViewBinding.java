package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
    public ChangeInfoActivity_ViewBinding(ChangeInfoActivity changeInfoActivity, View view) {
        changeInfoActivity.headIcon = Utils.findRequiredViewAsType(view, 2131296715, "field 'headIcon'", CustomAngleImageView.class);
        changeInfoActivity.headLayout = Utils.findRequiredViewAsType(view, 2131296716, "field 'headLayout'", LinearLayout.class);
        changeInfoActivity.account = Utils.findRequiredViewAsType(view, 2131296370, "field 'account'", TextView.class);
        changeInfoActivity.accountsLayout = Utils.findRequiredViewAsType(view, 2131296373, "field 'accountsLayout'", LinearLayout.class);
        changeInfoActivity.nickName = Utils.findRequiredViewAsType(view, 2131297015, "field 'nickName'", TextView.class);
        changeInfoActivity.nickNameLayout = Utils.findRequiredViewAsType(view, 2131297018, "field 'nickNameLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
