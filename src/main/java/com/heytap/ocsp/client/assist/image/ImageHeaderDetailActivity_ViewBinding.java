/*
 * Fills the four bound fields of ImageHeaderDetailActivity from the root view by the same ids its
 * @BindView annotations name. Each lookup is required, so construction fails if the layout lacks
 * one of these ids or holds another view type there, instead of leaving a field null.
 */
package com.heytap.ocsp.client.assist.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class ImageHeaderDetailActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public ImageHeaderDetailActivity_ViewBinding(ImageHeaderDetailActivity target, View source) {
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", AppCompatImageView.class);
        target.sourceName = Utils.findRequiredViewAsType(source, R.id.header_source, "field 'sourceName'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.full_screen_image, "field 'imageView'", PhotoView.class);
    }
}
