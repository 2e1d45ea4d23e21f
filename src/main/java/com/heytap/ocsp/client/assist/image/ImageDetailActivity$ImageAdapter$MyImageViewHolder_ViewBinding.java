/*
 * Sets the PhotoView field of an image page holder from its item view by id. The MyImageViewHolder
 * constructor triggers this through ButterKnife.bind, and a missing or mistyped view throws there.
 */
package com.heytap.ocsp.client.assist.image;

import android.view.View;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ImageDetailActivity$ImageAdapter$MyImageViewHolder_ViewBinding implements Unbinder {
    public ImageDetailActivity$ImageAdapter$MyImageViewHolder_ViewBinding(ImageDetailActivity.ImageAdapter.MyImageViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", PhotoView.class);
    }

    @Override
    public void unbind() {
    }
}
