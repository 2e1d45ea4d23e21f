/*
 * Sets the JzvdStd player field of a video page holder from its item view. The MyVideoViewHolder
 * constructor triggers it, and a missing or mistyped jz_video view throws during construction.
 */
package com.heytap.ocsp.client.assist.image;

import android.view.View;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ImageDetailActivity$ImageAdapter$MyVideoViewHolder_ViewBinding implements Unbinder {
    public ImageDetailActivity$ImageAdapter$MyVideoViewHolder_ViewBinding(ImageDetailActivity.ImageAdapter.MyVideoViewHolder target, View source) {
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    }

    @Override
    public void unbind() {
    }
}
