/*
 * Binds the avatar RecyclerView and the use-avatar button to SystemAvatarActivity's fields. Both
 * lookups are required and type-checked. The activity attaches the button's listener itself, and
 * unbind clears nothing.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class SystemAvatarActivity_ViewBinding implements Unbinder {
    public SystemAvatarActivity_ViewBinding(SystemAvatarActivity target, View source) {
        target.avatarRv = Utils.findRequiredViewAsType(source, R.id.avatarRv, "field 'avatarRv'", RecyclerView.class);
        target.useAvatar = Utils.findRequiredViewAsType(source, R.id.use_avatar, "field 'useAvatar'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
