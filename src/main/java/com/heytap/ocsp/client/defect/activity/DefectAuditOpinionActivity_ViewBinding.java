/*
 * Looks up the activity's three text views in the given root view and assigns them to its fields.
 * It fails if a required view is missing or has another type; unbind clears nothing.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class DefectAuditOpinionActivity_ViewBinding implements Unbinder {
  public DefectAuditOpinionActivity_ViewBinding(DefectAuditOpinionActivity target, View view) {
    target.tvAuditStatus = Utils.findRequiredViewAsType(view, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditOption = Utils.findRequiredViewAsType(view, R.id.tv_audit_option, "field 'tvAuditOption'", TextView.class);
    target.tvAuditDetail = Utils.findRequiredViewAsType(view, R.id.tv_phone_brand_realme, "field 'tvAuditDetail'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
