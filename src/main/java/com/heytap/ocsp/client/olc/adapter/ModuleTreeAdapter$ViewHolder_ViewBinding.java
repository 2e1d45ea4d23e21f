/*
 * Binds the module tree view holder to its row the way Butter Knife binders do: the constructor
 * looks up the required icon image view inside the given item view by id and type and holds it in
 * a local.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class ModuleTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ModuleTreeAdapter$ViewHolder_ViewBinding(ModuleTreeAdapter$ViewHolder viewHolder, View view) {
        AppCompatImageView iconImg = Utils.findRequiredViewAsType(view, R.id.icon_img, "field 'iconImg'", AppCompatImageView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw null;
    }
}
