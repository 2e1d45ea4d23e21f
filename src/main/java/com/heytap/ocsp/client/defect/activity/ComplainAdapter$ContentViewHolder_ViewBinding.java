/*
 * Looks up the six text views of one complaint row by id in the given source view and assigns them
 * to the holder's fields. Each lookup is required, so a missing id fails with an exception naming
 * the field. unbind does nothing, so the fields keep their views.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ComplainAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public ComplainAdapter$ContentViewHolder_ViewBinding(ComplainAdapter.ContentViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.outId = Utils.findRequiredViewAsType(source, R.id.outId, "field 'outId'", TextView.class);
    target.complainStatus = Utils.findRequiredViewAsType(source, R.id.complainStatus, "field 'complainStatus'", TextView.class);
    target.auditOpinion = Utils.findRequiredViewAsType(source, R.id.auditOpinion, "field 'auditOpinion'", TextView.class);
    target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
