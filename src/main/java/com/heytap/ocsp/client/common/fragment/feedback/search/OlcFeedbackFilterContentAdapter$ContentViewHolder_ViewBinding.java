/*
 * Binds the chooseImage and content fields of an OlcFeedbackFilterContentAdapter.ContentViewHolder
 * by id from its item view. It throws, naming the field, if either id is missing or the view has
 * another type. The holder's constructor runs this through ButterKnife.bind.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcFeedbackFilterContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public OlcFeedbackFilterContentAdapter$ContentViewHolder_ViewBinding(OlcFeedbackFilterContentAdapter.ContentViewHolder target, View source) {
        target.chooseImage = Utils.findRequiredViewAsType(source, R.id.chooseImage, "field 'chooseImage'", AppCompatImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
