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
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Assigns every view field of OlcSubmittingDetailActivity from the inflated source. No click
 * listeners are set here, so all handling has to be wired in the activity. Field names and view
 * types must match its declarations, because each line writes straight into that field.
 */
public class OlcSubmittingDetailActivity_ViewBinding implements Unbinder {
  public OlcSubmittingDetailActivity_ViewBinding(OlcSubmittingDetailActivity target,
      View source) {
    // progressBar and lineProgress are separate indicators of different types, a
    // NearCircleProgressBar and a plain ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, 2131297884, "field 'progressBar'", NearCircleProgressBar.class);
    target.uploadStatusText = Utils.findRequiredViewAsType(source, 2131298669, "field 'uploadStatusText'", AppCompatTextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, 2131298668, "field 'uploadStatus'", ShapeTextView.class);
    target.backDraft = Utils.findRequiredViewAsType(source, 2131296546, "field 'backDraft'", ShapeTextView.class);
    target.deleteDraft = Utils.findRequiredViewAsType(source, 2131296874, "field 'deleteDraft'", ShapeTextView.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, 2131297402, "field 'lineProgress'", ProgressBar.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, 2131297017, "field 'errorMessage'", AppCompatTextView.class);
    target.logLayout = Utils.findRequiredViewAsType(source, 2131297448, "field 'logLayout'", ShapeLinearLayout.class);
    target.moduleIcon = Utils.findRequiredViewAsType(source, 2131297556, "field 'moduleIcon'", AppCompatImageView.class);
    target.logModule = Utils.findRequiredViewAsType(source, 2131297451, "field 'logModule'", AppCompatTextView.class);
    target.logSize = Utils.findRequiredViewAsType(source, 2131297454, "field 'logSize'", AppCompatTextView.class);
    target.logTime = Utils.findRequiredViewAsType(source, 2131297456, "field 'logTime'", AppCompatTextView.class);
    target.des = Utils.findRequiredViewAsType(source, 2131296881, "field 'des'", AppCompatTextView.class);
    // Only the RecyclerView is bound; adapter and layout manager are left to the activity.
    target.attachmentFile = Utils.findRequiredViewAsType(source, 2131296514, "field 'attachmentFile'", RecyclerView.class);
    target.originalFeedbackIdLayout = Utils.findRequiredViewAsType(source, 2131297742, "field 'originalFeedbackIdLayout'", LinearLayout.class);
    target.originalFeedbackId = Utils.findRequiredViewAsType(source, 2131297741, "field 'originalFeedbackId'", AppCompatTextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, 2131296925, "field 'downLayout'", LinearLayout.class);
    target.submitTimeLayout = Utils.findRequiredViewAsType(source, 2131298325, "field 'submitTimeLayout'", LinearLayout.class);
    target.downFrequencyLayout = Utils.findRequiredViewAsType(source, 2131296923, "field 'downFrequencyLayout'", LinearLayout.class);
    target.recordUuid = Utils.findRequiredViewAsType(source, 2131298005, "field 'recordUuid'", AppCompatTextView.class);
    target.submitTime = Utils.findRequiredViewAsType(source, 2131298324, "field 'submitTime'", AppCompatTextView.class);
    target.downTime = Utils.findRequiredViewAsType(source, 2131296926, "field 'downTime'", AppCompatTextView.class);
    target.downFrequency = Utils.findRequiredViewAsType(source, 2131296922, "field 'downFrequency'", AppCompatTextView.class);
    target.logDebugInfo = Utils.findRequiredViewAsType(source, 2131297444, "field 'logDebugInfo'", AppCompatTextView.class);
    target.appInfoRvLayout = Utils.findRequiredViewAsType(source, 2131296468, "field 'appInfoRvLayout'", RelativeLayout.class);
    // A second RecyclerView, nested in appInfoRvLayout; it also gets no adapter here.
    target.appInfoRv = Utils.findRequiredViewAsType(source, 2131296467, "field 'appInfoRv'", RecyclerView.class);
    target.downAppLayout = Utils.findRequiredViewAsType(source, 2131296921, "field 'downAppLayout'", LinearLayout.class);
    target.downApp = Utils.findRequiredViewAsType(source, 2131296919, "field 'downApp'", AppCompatTextView.class);
    target.downAppAccount = Utils.findRequiredViewAsType(source, 2131296920, "field 'downAppAccount'", AppCompatTextView.class);
    target.connectFeedbackIdLayout = Utils.findRequiredViewAsType(source, 2131296759, "field 'connectFeedbackIdLayout'", LinearLayout.class);
    target.connectFeedbackId = Utils.findRequiredViewAsType(source, 2131296758, "field 'connectFeedbackId'", AppCompatTextView.class);
  }

  /**
   * Releases nothing; the activity keeps all its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
