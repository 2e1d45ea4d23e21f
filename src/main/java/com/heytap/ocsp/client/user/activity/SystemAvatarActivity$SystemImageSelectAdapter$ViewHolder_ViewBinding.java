/*
 * Binds each avatar cell's image and check icon to the view holder's fields. Both lookups are
 * required and check the type, so a cell layout missing either id fails when the holder is
 * created.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;

public class SystemAvatarActivity$SystemImageSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SystemAvatarActivity$SystemImageSelectAdapter$ViewHolder_ViewBinding(
            SystemAvatarActivity.SystemImageSelectAdapter.ViewHolder target, View source) {
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'avatarImg'", ShapeableImageView.class);
        target.avatarCheck = Utils.findRequiredViewAsType(source, R.id.avatar_check, "field 'avatarCheck'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
