/*
 * Row holder for the label dialog list; its label is filled from the row view by
 * LabelDialogAdapter$ViewHolder_ViewBinding after construction.
 */
package com.heytap.ocsp.client.common.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class LabelDialogAdapter$ViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView label;

    /**
     * The superclass receives the row's item view.
     */
    protected LabelDialogAdapter$ViewHolder(View itemView) {
        super(itemView);
    }


}
