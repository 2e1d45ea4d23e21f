/*
 * Declares a package-private RecyclerView.ViewHolder whose only constructor passes null to the
 * superclass as its item view.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class SearchResultAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    protected SearchResultAdapter$ItemViewHolder() {
        super(null);
    }
}
