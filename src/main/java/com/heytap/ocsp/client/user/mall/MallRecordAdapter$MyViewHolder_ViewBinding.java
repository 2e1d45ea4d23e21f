/*
 * Fills the four views of a MallRecordAdapter row holder by id and clears them again on unbind.
 * The holder is kept from construction for unbind to use.
 */
package com.heytap.ocsp.client.user.mall;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class MallRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MallRecordAdapter.MyViewHolder target;

    /**
     * Each lookup is required and typed, so a row layout lacking goods_icon, title, point or
     * status, or holding a different view class, fails when the holder is built.
     */
    public MallRecordAdapter$MyViewHolder_ViewBinding(MallRecordAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.goodsIcon = Utils.findRequiredViewAsType(view, R.id.goods_icon, "field 'goodsIcon'", CustomAngleImageView.class);
        myViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        myViewHolder.point = Utils.findRequiredViewAsType(view, R.id.point, "field 'point'", TextView.class);
        myViewHolder.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
    }

    /**
     * The first call nulls target, so any later call throws IllegalStateException. The holder's
     * four view fields are then set to null.
     */
    @Override
    public void unbind() {
        MallRecordAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsIcon = null;
        target.title = null;
        target.point = null;
        target.status = null;
    }
}
