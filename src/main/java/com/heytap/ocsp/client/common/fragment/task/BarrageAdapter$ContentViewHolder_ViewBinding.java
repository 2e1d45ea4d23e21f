/*
 * Binder for BarrageAdapter$ContentViewHolder that looks up the barrage_image view as an
 * AppCompatImageView. The lookup throws an IllegalStateException naming the field when the view is
 * absent; unbind releases nothing.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;
import com.heytap.ocsp.client.R;

public class BarrageAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public BarrageAdapter$ContentViewHolder_ViewBinding(BarrageAdapter$ContentViewHolder contentViewHolder, View view) {
        AppCompatImageView barrageImage;
        barrageImage = Utils.findRequiredViewAsType(view, R.id.barrage_image, "field 'barrageImage'", AppCompatImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
