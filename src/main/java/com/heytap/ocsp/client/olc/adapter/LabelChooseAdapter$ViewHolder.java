/*
 * Declares a plain list row holder that only passes its item view to RecyclerView.ViewHolder.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class LabelChooseAdapter$ViewHolder extends RecyclerView.ViewHolder {
	protected LabelChooseAdapter$ViewHolder(View itemView) {
		super(itemView);
	}
}
