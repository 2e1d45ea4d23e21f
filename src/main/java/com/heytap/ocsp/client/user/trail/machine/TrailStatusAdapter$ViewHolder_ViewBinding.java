/*
 * Fills the view fields of a TrailStatusAdapter row holder from its item layout, and clears them
 * on unbind. Nine fields are TextViews looked up by id with a type check. The two placeholder
 * fields are plain Views. unbind drops the target before clearing the fields, so calling it a
 * second time throws IllegalStateException rather than failing silently.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TrailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrailStatusAdapter.ViewHolder target;

    /**
     * The description string passed with each lookup names the field in the exception the library
     * throws when a required view is missing from the layout.
     */
    public TrailStatusAdapter$ViewHolder_ViewBinding(TrailStatusAdapter.ViewHolder holder, View view) {
        this.target = holder;
        holder.taskName = Utils.findRequiredViewAsType(view, R.id.tv_task_name, "field 'taskName'", TextView.class);
        holder.phoneName = Utils.findRequiredViewAsType(view, R.id.tv_phone_name, "field 'phoneName'", TextView.class);
        holder.guid = Utils.findRequiredViewAsType(view, R.id.tv_guid, "field 'guid'", TextView.class);
        holder.lendTime = Utils.findRequiredViewAsType(view, R.id.tv_lend_time, "field 'lendTime'", TextView.class);
        holder.retrieveDesc = Utils.findRequiredViewAsType(view, R.id.tv_retrieve_desc, "field 'retrieveDesc'", TextView.class);
        holder.retrieveText = Utils.findRequiredViewAsType(view, R.id.tv_retrieve_text, "field 'retrieveText'", TextView.class);
        holder.trailStatus = Utils.findRequiredViewAsType(view, R.id.trail_status, "field 'trailStatus'", TextView.class);
        holder.returnPhone = Utils.findRequiredViewAsType(view, R.id.trail_return_phone, "field 'returnPhone'", TextView.class);
        holder.logisticsInfo = Utils.findRequiredViewAsType(view, R.id.trail_logistics_info, "field 'logisticsInfo'", TextView.class);
        // The placeholders are bound as plain Views because the adapter only changes their
        // visibility.
        holder.place1 = Utils.findRequiredView(view, R.id.place1, "field 'place1'");
        holder.place2 = Utils.findRequiredView(view, R.id.place2, "field 'place2'");
    }

    @Override
    public void unbind() {
        TrailStatusAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskName = null;
        target.phoneName = null;
        target.guid = null;
        target.lendTime = null;
        target.retrieveDesc = null;
        target.retrieveText = null;
        target.trailStatus = null;
        target.returnPhone = null;
        target.logisticsInfo = null;
        target.place1 = null;
        target.place2 = null;
    }
}
