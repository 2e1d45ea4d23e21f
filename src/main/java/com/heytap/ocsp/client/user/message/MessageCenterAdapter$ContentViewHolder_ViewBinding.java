/*
 * Fills the five view fields of MessageCenterAdapter.ContentViewHolder from a row view and clears
 * them again on unbind. Each lookup checks both presence and type, so a row layout lacking one of
 * these ids fails at bind time rather than on first use.
 */
package com.heytap.ocsp.client.user.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MessageCenterAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind then throws IllegalStateException.
     */
    private MessageCenterAdapter.ContentViewHolder target;

    public MessageCenterAdapter$ContentViewHolder_ViewBinding(MessageCenterAdapter.ContentViewHolder target, View view) {
        this.target = target;
        target.messageImg = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.message_img, "field 'messageImg'", AppCompatImageView.class);
        target.messageDot = Utils.findRequiredViewAsType(view, com.heytap.ocsp.client.R.id.message_dot, "field 'messageDot'", ShapeTextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", ShapeTextView.class);
        // The message id comes from the com.platform.oms.oauth R class, matching the @BindView on
        // the holder's message field, while the other ids use the app's own R class.
        target.message = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.message, "field 'message'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MessageCenterAdapter.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageImg = null;
        target.messageDot = null;
        target.title = null;
        target.time = null;
        target.message = null;
    }
}
