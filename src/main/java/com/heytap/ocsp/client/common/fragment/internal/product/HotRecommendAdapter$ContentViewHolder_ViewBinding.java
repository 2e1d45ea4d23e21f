/*
 * Assigns the three row views of a hot-recommend item, the icon image, the name text and the
 * install button, from the given item view. Each lookup throws an error naming its field if the
 * view is absent or of another type. unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class HotRecommendAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public HotRecommendAdapter$ContentViewHolder_ViewBinding(HotRecommendAdapter.ContentViewHolder target, View view) {
        target.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.install = Utils.findRequiredViewAsType(view, R.id.install, "field 'install'", ShapeTextView.class);
    }
}
