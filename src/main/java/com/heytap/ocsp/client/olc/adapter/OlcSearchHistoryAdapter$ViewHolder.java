package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no bound fields; the base class keeps the row's item view.
 */
@SuppressLint("NonConstantResourceId")
class OlcSearchHistoryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected OlcSearchHistoryAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
