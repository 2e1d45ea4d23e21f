/*
 * Fills the widget fields of a RetrialApplyDetailAdapter.ContentViewHolder from its inflated item
 * view, one lookup per field, so the adapter can write text and visibility straight into them.
 * Each lookup searches the source view tree by id and casts the result to the field's declared
 * type. The holder's constructor starts this through ButterKnife.bind, so every field is set
 * before any onBindViewHolder call reads it.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class RetrialApplyDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * target is the holder whose package-private fields are written; source is the root that is
   * searched, which is the holder's itemView when the call comes from ButterKnife.bind(this,
   * itemView).
   */
  public RetrialApplyDetailAdapter$ContentViewHolder_ViewBinding(
      RetrialApplyDetailAdapter.ContentViewHolder target, View source) {
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing, so each of these ids must exist in the item layout that the adapter inflates.
    target.applyIndex = Utils.findRequiredViewAsType(source, R.id.apply_index, "field 'applyIndex'", ShapeTextView.class);
    target.expandStatus = Utils.findRequiredViewAsType(source, R.id.expand_status, "field 'expandStatus'", AppCompatTextView.class);
    target.applyTypeText = Utils.findRequiredViewAsType(source, R.id.apply_type_text, "field 'applyTypeText'", AppCompatTextView.class);
    target.applyInfoText = Utils.findRequiredViewAsType(source, R.id.apply_info_text, "field 'applyInfoText'", AppCompatTextView.class);
    target.fileInfoRv = Utils.findRequiredViewAsType(source, R.id.file_info_rv, "field 'fileInfoRv'", RecyclerView.class);
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", LinearLayout.class);
    target.applyTimeText = Utils.findRequiredViewAsType(source, R.id.apply_time_text, "field 'applyTimeText'", AppCompatTextView.class);
    target.dealIndex = Utils.findRequiredViewAsType(source, R.id.deal_index, "field 'dealIndex'", ShapeTextView.class);
    target.expandStatus2 = Utils.findRequiredViewAsType(source, R.id.expand_status_2, "field 'expandStatus2'", AppCompatTextView.class);
    target.dealProgress = Utils.findRequiredViewAsType(source, R.id.deal_progress, "field 'dealProgress'", AppCompatTextView.class);
    target.dealResult = Utils.findRequiredViewAsType(source, R.id.deal_result, "field 'dealResult'", AppCompatTextView.class);
    target.displayDealContent = Utils.findRequiredViewAsType(source, R.id.display_deal_content, "field 'displayDealContent'", LinearLayout.class);
    target.dealTimeText = Utils.findRequiredViewAsType(source, R.id.deal_time_text, "field 'dealTimeText'", AppCompatTextView.class);
    target.dealOpinion = Utils.findRequiredViewAsType(source, R.id.deal_opinion, "field 'dealOpinion'", AppCompatTextView.class);
    // placeView is looked up as a plain View with no cast, which matches its View-typed field.
    target.placeView = Utils.findRequiredView(source, R.id.placeView, "field 'placeView'");
  }

  /**
   * The body is empty, so the fields written in the constructor keep their view references after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
