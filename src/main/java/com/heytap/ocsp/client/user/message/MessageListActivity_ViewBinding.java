/*
 * Binds MessageListActivity's RecyclerView field by id and type, failing if the view is absent.
 * unbind clears the field and throws IllegalStateException if it is called a second time.
 */
package com.heytap.ocsp.client.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class MessageListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run.
     */
    private MessageListActivity target;

    public MessageListActivity_ViewBinding(MessageListActivity target, View view) {
        this.target = target;
        target.messageRv = Utils.findRequiredViewAsType(view, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageRv = null;
    }
}
