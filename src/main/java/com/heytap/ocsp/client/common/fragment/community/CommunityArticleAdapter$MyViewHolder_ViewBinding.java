/*
 * Fills the five view fields of the article holder by id lookups in the item view, each failing if
 * its view is absent or of another type; unbind clears nothing, so the fields keep their
 * references.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;

import butterknife.internal.Utils;

public class CommunityArticleAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public CommunityArticleAdapter$MyViewHolder_ViewBinding(CommunityArticleAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.headIcon = Utils.findRequiredViewAsType(view, R.id.id_03a4, "field 'headIcon'", ShapeableImageView.class);
        myViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        myViewHolder.introduce = Utils.findRequiredViewAsType(view, R.id.introduce, "field 'introduce'", AppCompatTextView.class);
        myViewHolder.readingNumber = Utils.findRequiredViewAsType(view, R.id.reading_number, "field 'readingNumber'", AppCompatTextView.class);
        // Unlike the other four lookups, this id is taken from another module's R class rather
        // than this app's.
        myViewHolder.top = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.top, "field 'top'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
