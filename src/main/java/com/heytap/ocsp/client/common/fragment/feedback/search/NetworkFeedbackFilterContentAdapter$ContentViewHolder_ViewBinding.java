/*
 * Finds the required chooseImage and content views in a filter-option row, typed as
 * AppCompatImageView and AppCompatTextView, and assigns them to the holder; unbind leaves them
 * set.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;

public class NetworkFeedbackFilterContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public NetworkFeedbackFilterContentAdapter$ContentViewHolder_ViewBinding(NetworkFeedbackFilterContentAdapter.ContentViewHolder target, View source) {
        target.chooseImage = Utils.findRequiredViewAsType(source, R.id.chooseImage, "field 'chooseImage'", AppCompatImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
