/*
 * Binds the sign-in activity's grid, ladder row and five text views to the views under source,
 * then clears them in unbind. The constructor fills the fields directly on the activity. unbind
 * sets target to null first, so a repeated call fails.
 */
package com.heytap.ocsp.client.user.trail.active;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class PunchCardActivity_ViewBinding implements Unbinder {

    private PunchCardActivity target;

    /**
     * Each lookup throws with the quoted field name if its id is absent or the view has a
     * different type, so the layout must provide all seven views.
     */
    public PunchCardActivity_ViewBinding(PunchCardActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ladderLayout = Utils.findRequiredViewAsType(source, R.id.ladderLayout, "field 'ladderLayout'", LinearLayout.class);
        target.notStarted = Utils.findRequiredViewAsType(source, R.id.notStarted, "field 'notStarted'", AppCompatTextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", AppCompatTextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", AppCompatTextView.class);
        target.continuous = Utils.findRequiredViewAsType(source, R.id.continuous, "field 'continuous'", AppCompatTextView.class);
        target.ruleInfo = Utils.findRequiredViewAsType(source, R.id.ruleInfo, "field 'ruleInfo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PunchCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws instead of nulling them again.
        this.target = null;

        target.recyclerView = null;
        target.ladderLayout = null;
        target.notStarted = null;
        target.point = null;
        target.times = null;
        target.continuous = null;
        target.ruleInfo = null;
    }
}
