/*
 * Binds the views of OlcSubmittingDetailActivity's layout to its fields: progress indicators,
 * upload status and action buttons, the log summary rows, attachment and app-info lists, and rows
 * for feedback ids, submit time and download details. Every lookup is by resource id under the
 * supplied root view. Each must find a view of the expected class, or construction throws with the
 * quoted field name. No click listeners are attached here, and unbind() is left empty.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class OlcSubmittingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The constructor makes thirty-one assignments in order. The first view missing from the layout
   * or of the wrong class stops binding there, and the fields after it stay unassigned.
   */
  public OlcSubmittingDetailActivity_ViewBinding(OlcSubmittingDetailActivity target,
      View source) {
    // progressBar is the circular NearCircleProgressBar under id progress. lineProgress below is a
    // separate plain ProgressBar, so the two names refer to different views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", NearCircleProgressBar.class);
    target.uploadStatusText = Utils.findRequiredViewAsType(source, R.id.upload_status_text, "field 'uploadStatusText'", AppCompatTextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'uploadStatus'", ShapeTextView.class);
    target.backDraft = Utils.findRequiredViewAsType(source, R.id.back_draft, "field 'backDraft'", ShapeTextView.class);
    target.deleteDraft = Utils.findRequiredViewAsType(source, R.id.delete_draft, "field 'deleteDraft'", ShapeTextView.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, R.id.line_progress, "field 'lineProgress'", ProgressBar.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    // Several ids are camelCase, unlike the snake_case ones: logLayout, logTime, timeLabel,
    // downTime, downFrequency, downAppLabel, connectFeedbackIdLayout and connectFeedbackId.
    // Renaming an id in the layout means changing the matching string here.
    target.logLayout = Utils.findRequiredViewAsType(source, R.id.logLayout, "field 'logLayout'", ShapeLinearLayout.class);
    target.moduleIcon = Utils.findRequiredViewAsType(source, R.id.module_icon, "field 'moduleIcon'", AppCompatImageView.class);
    target.logModule = Utils.findRequiredViewAsType(source, R.id.log_module, "field 'logModule'", AppCompatTextView.class);
    target.logSize = Utils.findRequiredViewAsType(source, R.id.log_size, "field 'logSize'", AppCompatTextView.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.logTime, "field 'logTime'", AppCompatTextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", AppCompatTextView.class);
    // attachmentFile is the RecyclerView under recycle_attachment; no adapter or layout manager is
    // set in this class.
    target.attachmentFile = Utils.findRequiredViewAsType(source, R.id.recycle_attachment, "field 'attachmentFile'", RecyclerView.class);
    target.originalFeedbackIdLayout = Utils.findRequiredViewAsType(source, R.id.original_feedback_id_layout, "field 'originalFeedbackIdLayout'", LinearLayout.class);
    target.originalFeedbackId = Utils.findRequiredViewAsType(source, R.id.original_feedback_id, "field 'originalFeedbackId'", AppCompatTextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", LinearLayout.class);
    target.submitTimeLayout = Utils.findRequiredViewAsType(source, R.id.submit_time_layout, "field 'submitTimeLayout'", LinearLayout.class);
    target.downFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.down_frequency_layout, "field 'downFrequencyLayout'", LinearLayout.class);
    target.recordUuid = Utils.findRequiredViewAsType(source, R.id.record_uuid, "field 'recordUuid'", AppCompatTextView.class);
    // submitTime is found under timeLabel, not under a submit_time id, while submitTimeLayout
    // above does use submit_time_layout.
    target.submitTime = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'submitTime'", AppCompatTextView.class);
    target.downTime = Utils.findRequiredViewAsType(source, R.id.downTime, "field 'downTime'", AppCompatTextView.class);
    target.downFrequency = Utils.findRequiredViewAsType(source, R.id.downFrequency, "field 'downFrequency'", AppCompatTextView.class);
    target.logDebugInfo = Utils.findRequiredViewAsType(source, R.id.log_debug_info, "field 'logDebugInfo'", AppCompatTextView.class);
    // appInfoRvLayout must be a RelativeLayout, unlike the LinearLayout rows, so changing its tag
    // in the layout breaks this cast.
    target.appInfoRvLayout = Utils.findRequiredViewAsType(source, R.id.app_info_rv_layout, "field 'appInfoRvLayout'", RelativeLayout.class);
    target.appInfoRv = Utils.findRequiredViewAsType(source, R.id.app_info_rv, "field 'appInfoRv'", RecyclerView.class);
    target.downAppLayout = Utils.findRequiredViewAsType(source, R.id.down_app_layout, "field 'downAppLayout'", LinearLayout.class);
    // downApp is found under downAppLabel, while downAppAccount uses the snake_case
    // down_app_account; field names and ids do not follow one pattern.
    target.downApp = Utils.findRequiredViewAsType(source, R.id.downAppLabel, "field 'downApp'", AppCompatTextView.class);
    target.downAppAccount = Utils.findRequiredViewAsType(source, R.id.down_app_account, "field 'downAppAccount'", AppCompatTextView.class);
    target.connectFeedbackIdLayout = Utils.findRequiredViewAsType(source, R.id.connectFeedbackIdLayout, "field 'connectFeedbackIdLayout'", LinearLayout.class);
    target.connectFeedbackId = Utils.findRequiredViewAsType(source, R.id.connectFeedbackId, "field 'connectFeedbackId'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
