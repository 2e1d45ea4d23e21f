package com.heytap.ocsp.client.common.view.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class LabelDialogAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The superclass receives null as its item view.
     */
    protected LabelDialogAdapter$ViewHolder() {
        super(null);
    }


}
