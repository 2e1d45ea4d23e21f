package com.heytap.ocsp.client.user.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import app.binding.ViewFinder;

/**
 * Binds messageCenterRv by id; the field stays package-private so this class can assign it.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View view) {
        target.messageCenterRv = ViewFinder.findRequiredViewAsType(view, R.id.message_center_rv, "field 'messageCenterRv'", RecyclerView.class);
    }
}
