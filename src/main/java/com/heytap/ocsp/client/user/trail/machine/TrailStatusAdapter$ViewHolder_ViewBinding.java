package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

/**
 * Assigns every ViewHolder field from the row view by id. The nine text fields are typed as
 * TextView, and the two placeholders are looked up as plain View.
 */
public class TrailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TrailStatusAdapter$ViewHolder_ViewBinding(TrailStatusAdapter.ViewHolder holder, View view) {
        holder.taskName = c_2.c(view, R.id.tv_task_name, "field 'taskName'", TextView.class);
        holder.phoneName = c_2.c(view, R.id.tv_phone_name, "field 'phoneName'", TextView.class);
        holder.guid = c_2.c(view, R.id.tv_guid, "field 'guid'", TextView.class);
        holder.lendTime = c_2.c(view, R.id.tv_lend_time, "field 'lendTime'", TextView.class);
        holder.retrieveDesc = c_2.c(view, R.id.tv_retrieve_desc, "field 'retrieveDesc'", TextView.class);
        holder.retrieveText = c_2.c(view, R.id.tv_retrieve_text, "field 'retrieveText'", TextView.class);
        holder.trailStatus = c_2.c(view, R.id.trail_status, "field 'trailStatus'", TextView.class);
        holder.returnPhone = c_2.c(view, R.id.trail_return_phone, "field 'returnPhone'", TextView.class);
        holder.logisticsInfo = c_2.c(view, R.id.trail_logistics_info, "field 'logisticsInfo'", TextView.class);
        // The placeholders need no type because the adapter only toggles their visibility.
        holder.place1 = c_2.b(view, R.id.place1, "field 'place1'");
        holder.place2 = c_2.b(view, R.id.place2, "field 'place2'");
    }
}
