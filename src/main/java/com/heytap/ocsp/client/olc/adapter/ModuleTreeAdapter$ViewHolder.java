/*
 * Declares a package-private RecyclerView view holder whose only constructor is protected and
 * takes no item view.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class ModuleTreeAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected ModuleTreeAdapter$ViewHolder() {
        super(null);
    }
}
