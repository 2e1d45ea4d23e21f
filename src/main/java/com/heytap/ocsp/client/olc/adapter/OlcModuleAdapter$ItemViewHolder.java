/*
 * Row holder for OlcModuleAdapter; it declares no view fields, so it holds nothing beyond its
 * base.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class OlcModuleAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    protected OlcModuleAdapter$ItemViewHolder() {
        super(null);
    }
}
