/*
 * A RecyclerView view holder type whose constructor passes null as its item view.
 */
package com.heytap.ocsp.client.common.view.pickimage;

import androidx.recyclerview.widget.RecyclerView;

class PickImageAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected PickImageAdapter$MyViewHolder() {
        super(null);
    }
}
