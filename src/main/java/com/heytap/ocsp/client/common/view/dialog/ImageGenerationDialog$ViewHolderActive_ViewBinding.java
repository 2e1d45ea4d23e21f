/*
 * Fills a ViewHolderActive's seven view fields from an inflated poster layout, looking each one up
 * by id and expected type, so that ImageGenerationDialog.showSafely can later size and fill them.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class ImageGenerationDialog$ViewHolderActive_ViewBinding  implements Unbinder
{
    /**
     * ButterKnife.bind in BaseViewHolder finds this class by the holder's class name plus
     * _ViewBinding and calls this constructor. Each lookup throws if its id is missing from view
     * or the view has another type, and the error names the quoted field.
     */
    public ImageGenerationDialog$ViewHolderActive_ViewBinding(ImageGenerationDialog.ViewHolderActive holder, View view) {
        holder.closeImage = Utils.findRequiredViewAsType(view, R.id.close_image, "field \'closeImage\'", AppCompatImageView.class);
        holder.poster = Utils.findRequiredViewAsType(view, R.id.poster, "field \'poster\'", AppCompatImageView.class);
        holder.qrCode = Utils.findRequiredViewAsType(view, R.id.r_q, "field \'qrCode\'", AppCompatImageView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field \'title\'", AppCompatTextView.class);
        holder.description = Utils.findRequiredViewAsType(view, R.id.description, "field \'description\'", AppCompatTextView.class);
        holder.captureLayout = Utils.findRequiredViewAsType(view, R.id.capture_layout, "field \'captureLayout\'", FrameLayout.class);
        holder.saveImage = Utils.findRequiredViewAsType(view, R.id.save_image, "field \'saveImage\'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
