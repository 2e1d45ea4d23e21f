package com.heytap.ocsp.client.mine.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import s0.c_2;

/**
 * Assigns the row holder's five views by ID from the inflated item layout. unbind is empty, so the
 * fields stay set.
 */
public class RankingAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public RankingAdapter$MyViewHolder_ViewBinding(RankingAdapter.MyViewHolder target, View source) {
        target.rank = c_2.c(source, R.id.rank, "field 'rank'", TextView.class);
        target.headIcon = c_2.c(source, R.id.head_icon, "field 'headIcon'", CustomAngleImageView.class);
        target.name = c_2.c(source, R.id.name, "field 'name'", TextView.class);
        target.level = c_2.c(source, R.id.level, "field 'level'", TextView.class);
        target.jiFen = c_2.c(source, R.id.jiFen, "field 'jiFen'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
