/*
 * Binds the five views of one ranking row to RankingAdapter.MyViewHolder. Each id is looked up in
 * the row's view and cast to its field's type, and the lookup throws an exception if the id is
 * missing or the type differs. It runs once per holder, from ButterKnife.bind in the holder's
 * constructor, and unbind does nothing.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import butterknife.internal.Utils;

public class RankingAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public RankingAdapter$MyViewHolder_ViewBinding(RankingAdapter.MyViewHolder target, View source) {
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CustomAngleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
        target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
