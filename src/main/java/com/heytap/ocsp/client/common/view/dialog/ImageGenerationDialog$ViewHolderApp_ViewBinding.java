package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class ImageGenerationDialog$ViewHolderApp_ViewBinding  implements Unbinder
{
    public ImageGenerationDialog$ViewHolderApp_ViewBinding(ImageGenerationDialog.ViewHolderApp holder, View view) {
        holder.closeImage = Utils.findRequiredViewAsType(view, 2131296711, "field \'closeImage\'", AppCompatImageView.class);
        holder.poster = Utils.findRequiredViewAsType(view, 2131297864, "field \'poster\'", AppCompatImageView.class);
        holder.rQ = Utils.findRequiredViewAsType(view, 2131297909, "field \'rQ\'", AppCompatImageView.class);
        holder.captureLayout = Utils.findRequiredViewAsType(view, 2131296636, "field \'captureLayout\'", FrameLayout.class);
        holder.saveImage = Utils.findRequiredViewAsType(view, 2131298110, "field \'saveImage\'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
