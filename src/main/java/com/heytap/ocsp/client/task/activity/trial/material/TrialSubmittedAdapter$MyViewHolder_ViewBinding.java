/*
 * Fills the seven view fields of a reward row holder from the inflated row and clears them again
 * on unbind. The binding keeps a reference to the holder until unbind, which may be called only
 * once; a second call finds target null and throws.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;

public class TrialSubmittedAdapter$MyViewHolder_ViewBinding implements Unbinder {

	private TrialSubmittedAdapter.MyViewHolder target;

	/**
	 * Each lookup throws if the id is absent or the view is of another type, so the row layout
	 * must contain all seven ids with these widget classes.
	 */
	public TrialSubmittedAdapter$MyViewHolder_ViewBinding(TrialSubmittedAdapter.MyViewHolder target, View source) {
	    this.target = target;
		target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
		target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
		target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
		target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
	    TrialSubmittedAdapter.MyViewHolder target = this.target;
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    // Nulling target before clearing the fields is what makes any repeat unbind fail instead
	    // of silently passing.
	    this.target = null;

	    target.head = null;
	    target.nameId = null;
	    target.time = null;
	    target.jiFen = null;
	    target.description = null;
	    target.invalidReason = null;
	    target.rightLayout = null;
	}
}
