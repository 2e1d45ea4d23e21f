/*
 * Binds the views of the submitted earphone bug detail screen to fields of its activity. The
 * constructor looks up each resource ID inside the given source view and stores the view, cast to
 * the declared type, in the matching field of the target. Every lookup uses the required form, so
 * the layout must already be inflated and must contain all fifteen IDs. unbind() does nothing with
 * the bound fields.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class SubmittedEarBugDetailActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws IllegalStateException when an ID is missing from source or the
     * view found has a different type. The quoted field description is placed in that message, so
     * a broken layout names the field at fault.
     */
    public SubmittedEarBugDetailActivity_ViewBinding(SubmittedEarBugDetailActivity target, View source) {
        target.goSupplement = Utils.findRequiredViewAsType(source, R.id.go_supplement, "field 'goSupplement'", ShapeTextView.class);
        target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submitTime'", TextView.class);
        target.submitId = Utils.findRequiredViewAsType(source, R.id.submit_id, "field 'submitId'", TextView.class);
        target.auditStatus = Utils.findRequiredViewAsType(source, R.id.audit_status, "field 'auditStatus'", TextView.class);
        target.bugDetail = Utils.findRequiredViewAsType(source, R.id.bug_detail, "field 'bugDetail'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.fileContainer = Utils.findRequiredViewAsType(source, R.id.file_container, "field 'fileContainer'", LinearLayout.class);
        // The earphone fields are AppCompatTextView, so the views under these IDs must be that
        // class or a subclass, not just TextView.
        target.earModel = Utils.findRequiredViewAsType(source, R.id.earphone_model, "field 'earModel'", AppCompatTextView.class);
        target.earMac = Utils.findRequiredViewAsType(source, R.id.earphone_mac, "field 'earMac'", AppCompatTextView.class);
        target.earVersion = Utils.findRequiredViewAsType(source, R.id.earphone_version, "field 'earVersion'", AppCompatTextView.class);
        target.earMobileType = Utils.findRequiredViewAsType(source, R.id.earphone_mobile_type, "field 'earMobileType'", AppCompatTextView.class);
        target.earContact = Utils.findRequiredViewAsType(source, R.id.earphone_contact, "field 'earContact'", AppCompatTextView.class);
        target.earDownTime = Utils.findRequiredViewAsType(source, R.id.earphone_download_time, "field 'earDownTime'", AppCompatTextView.class);
        target.earDownFrequency = Utils.findRequiredViewAsType(source, R.id.earphone_download_frequency, "field 'earDownFrequency'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
