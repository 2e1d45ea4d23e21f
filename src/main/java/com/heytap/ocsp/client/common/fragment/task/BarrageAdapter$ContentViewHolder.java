/*
 * RecyclerView view holder type with no fields, built only through its protected no-argument
 * constructor.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class BarrageAdapter$ContentViewHolder extends RecyclerView.ViewHolder {

    protected BarrageAdapter$ContentViewHolder() {
        super(null);
    }


}
