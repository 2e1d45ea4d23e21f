/*
 * Fills the view fields of SubmitSimpleFragment.ContentViewHolder from a root view, with one
 * lookup by resource id for each field. Each lookup goes through Butter Knife's
 * Utils.findRequiredViewAsType, which throws IllegalStateException naming the field when the id is
 * absent or the view has another type. The inflated layout must therefore contain every id used
 * here.
 */
package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class SubmitSimpleFragment$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup runs inside this constructor, and the instance keeps no reference to target or
   * source afterwards.
   */
  public SubmitSimpleFragment$ContentViewHolder_ViewBinding(SubmitSimpleFragment.ContentViewHolder target,
      View source) {
    target.useTemplate = Utils.findRequiredViewAsType(source, R.id.use_template, "field 'useTemplate'", AppCompatTextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatEditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatEditText.class);
    target.titleVoiceImg = Utils.findRequiredViewAsType(source, R.id.title_voice_img, "field 'titleVoiceImg'", AppCompatImageView.class);
    target.descriptionVoiceImg = Utils.findRequiredViewAsType(source, R.id.description_voice_img, "field 'descriptionVoiceImg'", AppCompatImageView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLayout, "field 'attachmentLayout'", LinearLayout.class);
    target.simpleFileRv = Utils.findRequiredViewAsType(source, R.id.simple_file_rv, "field 'simpleFileRv'", RecyclerView.class);
    target.appLogTitleLayout = Utils.findRequiredViewAsType(source, R.id.app_log_title_layout, "field 'appLogTitleLayout'", LinearLayout.class);
    target.appLogLayout = Utils.findRequiredViewAsType(source, R.id.app_log_layout, "field 'appLogLayout'", LinearLayout.class);
    target.logTimeLayout = Utils.findRequiredViewAsType(source, R.id.logTime_layout, "field 'logTimeLayout'", ShapeLinearLayout.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.logTime, "field 'logTime'", AppCompatTextView.class);
  }

  /**
   * The binding holds no references, so there is nothing to release; the target's fields keep
   * their views after this call.
   */
  @Override
  public void unbind() {
  }
}
