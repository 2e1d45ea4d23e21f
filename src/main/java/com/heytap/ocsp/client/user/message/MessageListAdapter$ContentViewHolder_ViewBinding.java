/*
 * Fills the four view fields of MessageListAdapter.ContentViewHolder from a row view and clears
 * them on unbind. Every lookup requires the id to be present with the stated type, and unbind
 * works only once per instance.
 */
package com.heytap.ocsp.client.user.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MessageListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ContentViewHolder target;

    public MessageListAdapter$ContentViewHolder_ViewBinding(MessageListAdapter.ContentViewHolder target, View view) {
        this.target = target;
        // Here time is bound as an AppCompatTextView, while the category adapter's holder binds
        // its time view as a ShapeTextView.
        target.messageDot = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.message_dot, "field 'messageDot'", ShapeTextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
        // The message id comes from the com.platform.oms.oauth R class, as in the holder's
        // @BindView.
        target.message = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.message, "field 'message'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageDot = null;
        target.title = null;
        target.time = null;
        target.message = null;
    }
}
