/*
 * A binding helper for ImageSourceRecyclerView.ViewHolder: its constructor looks up the required
 * iv_img_add view in the source as an ImageView and assigns no field on the target, and unbind has
 * no effect.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ImageSourceRecyclerView$ViewHolder_ViewBinding implements Unbinder{
    public ImageSourceRecyclerView$ViewHolder_ViewBinding(ImageSourceRecyclerView.ViewHolder target, View source) {
        ImageView imageAdd = Utils.findRequiredViewAsType(source, R.id.iv_img_add, "field 'imageAdd'", ImageView.class);
        // ViewHolder 没有可绑定的字段
        throw null;
    }

    @Override
    public void unbind() {
    }
}
