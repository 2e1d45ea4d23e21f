/*
 * Binds MessageCenterActivity's RecyclerView field by id and type, failing if the view is absent.
 * unbind clears the field and may be called only once.
 */
package com.heytap.ocsp.client.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View view) {
        this.target = target;
        target.messageCenterRv = Utils.findRequiredViewAsType(view, R.id.message_center_rv, "field 'messageCenterRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A repeated unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageCenterRv = null;
    }
}
