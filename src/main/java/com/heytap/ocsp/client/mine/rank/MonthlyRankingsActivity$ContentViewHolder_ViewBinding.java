/*
 * Fills each view field of a MonthlyRankingsActivity.ContentViewHolder from the item view given to
 * its constructor. ButterKnife.bind(holder, view) finds this class by its name and calls that
 * constructor, which looks up each id in the source view and casts the result to the field's
 * declared type. Every id here must match the @BindView annotation on the holder and exist in the
 * header layout, or building the holder fails.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MonthlyRankingsActivity$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException when the id is not found
   * under source or the view has another type. The quoted field text is used only in that error
   * message. A failure at any field aborts the constructor, so the holder is never partly bound.
   */
  public MonthlyRankingsActivity$ContentViewHolder_ViewBinding(
      MonthlyRankingsActivity.ContentViewHolder target, View source) {
    // The three podium containers; bindRankingData shows or hides them by how many ranked users
    // the server returns.
    target.top1Layout = Utils.findRequiredViewAsType(source, R.id.top1_layout, "field 'top1Layout'", LinearLayout.class);
    target.top2Layout = Utils.findRequiredViewAsType(source, R.id.top2_layout, "field 'top2Layout'", LinearLayout.class);
    target.top3Layout = Utils.findRequiredViewAsType(source, R.id.top3_layout, "field 'top3Layout'", LinearLayout.class);
    // Each ranking-type label is paired with an indicator view below it; the activity shows one
    // indicator and hides the other when the type changes.
    target.rankingTypePoint = Utils.findRequiredViewAsType(source, R.id.ranking_type_point, "field 'rankingTypePoint'", AppCompatTextView.class);
    target.rankingTypeFeedback = Utils.findRequiredViewAsType(source, R.id.ranking_type_feedback, "field 'rankingTypeFeedback'", AppCompatTextView.class);
    target.rankingTypePointShape = Utils.findRequiredViewAsType(source, R.id.ranking_type_point_shape, "field 'rankingTypePointShape'", AppCompatTextView.class);
    target.rankingTypeFeedbackShape = Utils.findRequiredViewAsType(source, R.id.ranking_type_feedback_shape, "field 'rankingTypeFeedbackShape'", AppCompatTextView.class);
    target.top1Img = Utils.findRequiredViewAsType(source, R.id.top1_img, "field 'top1Img'", ShapeableImageView.class);
    target.top1Name = Utils.findRequiredViewAsType(source, R.id.top1_name, "field 'top1Name'", AppCompatTextView.class);
    target.top1Num = Utils.findRequiredViewAsType(source, R.id.top1_num, "field 'top1Num'", AppCompatTextView.class);
    target.top2Img = Utils.findRequiredViewAsType(source, R.id.top2_img, "field 'top2Img'", ShapeableImageView.class);
    target.top2Name = Utils.findRequiredViewAsType(source, R.id.top2_name, "field 'top2Name'", AppCompatTextView.class);
    target.top2Num = Utils.findRequiredViewAsType(source, R.id.top2_num, "field 'top2Num'", AppCompatTextView.class);
    target.top3Img = Utils.findRequiredViewAsType(source, R.id.top3_img, "field 'top3Img'", ShapeableImageView.class);
    target.top3Name = Utils.findRequiredViewAsType(source, R.id.top3_name, "field 'top3Name'", AppCompatTextView.class);
    target.top3Num = Utils.findRequiredViewAsType(source, R.id.top3_num, "field 'top3Num'", AppCompatTextView.class);
    // The month title and its question icon; the icon opens a tips dialog whose text depends on
    // the current type and source.
    target.rankingMonth = Utils.findRequiredViewAsType(source, R.id.ranking_month, "field 'rankingMonth'", AppCompatTextView.class);
    target.rankingMonthQuestion = Utils.findRequiredViewAsType(source, R.id.ranking_month_question, "field 'rankingMonthQuestion'", AppCompatImageView.class);
    // The current/last month switch, with one ShapeTextView indicator for each option.
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.current_month, "field 'currentMonth'", AppCompatTextView.class);
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", AppCompatTextView.class);
    target.currentMonthShape = Utils.findRequiredViewAsType(source, R.id.current_month_shape, "field 'currentMonthShape'", ShapeTextView.class);
    target.lastMonthShape = Utils.findRequiredViewAsType(source, R.id.last_month_shape, "field 'lastMonthShape'", ShapeTextView.class);
    target.moreData = Utils.findRequiredViewAsType(source, R.id.more_data, "field 'moreData'", ShapeTextView.class);
    target.encourageText = Utils.findRequiredViewAsType(source, R.id.encourage_text, "field 'encourageText'", ShapeTextView.class);
    // The signed-in user's own row: avatar, name, rank, rank label, and the value shown for the
    // current ranking type.
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", ShapeableImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", AppCompatTextView.class);
    target.mineRanking = Utils.findRequiredViewAsType(source, R.id.mine_ranking, "field 'mineRanking'", AppCompatTextView.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", ShapeTextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", AppCompatTextView.class);
    target.typeNum = Utils.findRequiredViewAsType(source, R.id.type_num, "field 'typeNum'", AppCompatTextView.class);
  }

  /**
   * Nothing is cleared here, so the target keeps its references to the bound views after unbind.
   */
  @Override
  public void unbind() {
  }
}
