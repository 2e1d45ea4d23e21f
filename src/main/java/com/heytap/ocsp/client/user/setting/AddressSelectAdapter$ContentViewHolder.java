/*
 * RecyclerView view holder type for AddressSelectAdapter rows; it declares no view fields and only
 * a protected no-argument constructor.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("NonConstantResourceId")
class AddressSelectAdapter$ContentViewHolder extends RecyclerView.ViewHolder {

    protected AddressSelectAdapter$ContentViewHolder() {
        super(null);
    }
}
