/*
 * Declares a view holder with no fields and a single protected constructor that passes a null item
 * view to RecyclerView.ViewHolder.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class OlcHistoricRepeatAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    protected OlcHistoricRepeatAdapter$ItemViewHolder() {
        super(null);
    }
}
