package com.heytap.ocsp.client.olc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import app.binding.ViewFinder;

/**
 * Fills the holder's fields from the inflated row by id. The row layout must contain every id
 * listed here, with a view of the matching type. The quoted string names the field for the message
 * reported when a lookup fails.
 */
public class RetrialApplyDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public RetrialApplyDetailAdapter$ContentViewHolder_ViewBinding(
      RetrialApplyDetailAdapter.ContentViewHolder target, View source) {
    target.applyIndex = ViewFinder.findRequiredViewAsType(source, R.id.apply_index, "field 'applyIndex'", ShapeTextView.class);
    target.expandStatus = ViewFinder.findRequiredViewAsType(source, R.id.expand_status, "field 'expandStatus'", AppCompatTextView.class);
    target.applyTypeText = ViewFinder.findRequiredViewAsType(source, R.id.apply_type_text, "field 'applyTypeText'", AppCompatTextView.class);
    target.applyInfoText = ViewFinder.findRequiredViewAsType(source, R.id.apply_info_text, "field 'applyInfoText'", AppCompatTextView.class);
    target.fileInfoRv = ViewFinder.findRequiredViewAsType(source, R.id.file_info_rv, "field 'fileInfoRv'", RecyclerView.class);
    target.displayContent = ViewFinder.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", LinearLayout.class);
    target.applyTimeText = ViewFinder.findRequiredViewAsType(source, R.id.apply_time_text, "field 'applyTimeText'", AppCompatTextView.class);
    target.dealIndex = ViewFinder.findRequiredViewAsType(source, R.id.deal_index, "field 'dealIndex'", ShapeTextView.class);
    target.expandStatus2 = ViewFinder.findRequiredViewAsType(source, R.id.expand_status_2, "field 'expandStatus2'", AppCompatTextView.class);
    target.dealProgress = ViewFinder.findRequiredViewAsType(source, R.id.deal_progress, "field 'dealProgress'", AppCompatTextView.class);
    target.dealResult = ViewFinder.findRequiredViewAsType(source, R.id.deal_result, "field 'dealResult'", AppCompatTextView.class);
    target.displayDealContent = ViewFinder.findRequiredViewAsType(source, R.id.display_deal_content, "field 'displayDealContent'", LinearLayout.class);
    target.dealTimeText = ViewFinder.findRequiredViewAsType(source, R.id.deal_time_text, "field 'dealTimeText'", AppCompatTextView.class);
    target.dealOpinion = ViewFinder.findRequiredViewAsType(source, R.id.deal_opinion, "field 'dealOpinion'", AppCompatTextView.class);
    // placeView is fetched as a plain View with no cast, which matches its declared type.
    target.placeView = ViewFinder.findRequiredView(source, R.id.placeView, "field 'placeView'");
  }

  @Override
  public void unbind() {
  }
}
