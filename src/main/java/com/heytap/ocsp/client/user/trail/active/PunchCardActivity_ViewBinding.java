package com.heytap.ocsp.client.user.trail.active;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import f0.c_2;

public class PunchCardActivity_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind(this) after setContentView, so every id here must exist in that
     * layout. Labels mirror the field names.
     */
    public PunchCardActivity_ViewBinding(PunchCardActivity target, View source) {
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ladderLayout = c_2.c(source, R.id.ladderLayout, "field 'ladderLayout'", LinearLayout.class);
        target.notStarted = c_2.c(source, R.id.notStarted, "field 'notStarted'", AppCompatTextView.class);
        target.point = c_2.c(source, R.id.point, "field 'point'", AppCompatTextView.class);
        target.times = c_2.c(source, R.id.times, "field 'times'", AppCompatTextView.class);
        target.continuous = c_2.c(source, R.id.continuous, "field 'continuous'", AppCompatTextView.class);
        target.ruleInfo = c_2.c(source, R.id.ruleInfo, "field 'ruleInfo'", AppCompatTextView.class);
    }
}
