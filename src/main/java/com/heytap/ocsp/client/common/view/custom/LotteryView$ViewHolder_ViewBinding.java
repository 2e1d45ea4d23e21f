/*
 * Fills every view field of LotteryView.ViewHolder from an inflated lottery layout. The
 * constructor looks up each id in source, checks the view's type and stores it on target, so the
 * holder is complete as soon as the binding object exists. ButterKnife.bind in the holder's
 * constructor finds this class by its generated name and calls the two-argument constructor.
 * unbind leaves the fields as they are, so the holder keeps its views afterwards.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so ButterKnife.bind can return it to the caller. All work happens in the
 * constructor; the class keeps no state of its own.
 */
public class LotteryView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if source has no view with that id, or if the view is not of the given
   * class. The quoted string names the field in that error. The lookups follow the holder's field
   * declaration order (1, 2, 3, 8, 4, 7, 6, 5), not numeric order, so a new cell needs both a
   * field and a line here.
   */
  public LotteryView$ViewHolder_ViewBinding(LotteryView.ViewHolder target, View source) {
    target.image1 = Utils.findRequiredViewAsType(source, R.id.reward_icon_1, "field 'image1'", AppCompatImageView.class);
    target.rewardName1 = Utils.findRequiredViewAsType(source, R.id.name_text_1, "field 'rewardName1'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", ShapeLinearLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.reward_icon_2, "field 'image2'", AppCompatImageView.class);
    target.rewardName2 = Utils.findRequiredViewAsType(source, R.id.name_text_2, "field 'rewardName2'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", ShapeLinearLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.reward_icon_3, "field 'image3'", AppCompatImageView.class);
    target.rewardName3 = Utils.findRequiredViewAsType(source, R.id.name_text_3, "field 'rewardName3'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", ShapeLinearLayout.class);
    target.image8 = Utils.findRequiredViewAsType(source, R.id.reward_icon_8, "field 'image8'", AppCompatImageView.class);
    target.rewardName8 = Utils.findRequiredViewAsType(source, R.id.name_text_8, "field 'rewardName8'", TextView.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout_8, "field 'layout8'", ShapeLinearLayout.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.reward_icon_4, "field 'image4'", AppCompatImageView.class);
    target.rewardName4 = Utils.findRequiredViewAsType(source, R.id.name_text_4, "field 'rewardName4'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", ShapeLinearLayout.class);
    target.image7 = Utils.findRequiredViewAsType(source, R.id.reward_icon_7, "field 'image7'", AppCompatImageView.class);
    target.rewardName7 = Utils.findRequiredViewAsType(source, R.id.name_text_7, "field 'rewardName7'", TextView.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout_7, "field 'layout7'", ShapeLinearLayout.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.reward_icon_6, "field 'image6'", AppCompatImageView.class);
    target.rewardName6 = Utils.findRequiredViewAsType(source, R.id.name_text_6, "field 'rewardName6'", TextView.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout_6, "field 'layout6'", ShapeLinearLayout.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.reward_icon_5, "field 'image5'", AppCompatImageView.class);
    target.rewardName5 = Utils.findRequiredViewAsType(source, R.id.name_text_5, "field 'rewardName5'", TextView.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout_5, "field 'layout5'", ShapeLinearLayout.class);
    // startLayout is read from the end_layout id. LotteryView attaches its start-click listener to
    // this view.
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'startLayout'", ShapeLinearLayout.class);
    // The remaining-chances counter. LotteryView rewrites its text after each spin and in
    // setLotteryFrequency.
    target.surplusFrequency = Utils.findRequiredViewAsType(source, R.id.surplusFrequency, "field 'surplusFrequency'", TextView.class);
  }

  /**
   * Nothing is cleared here, so target's view fields stay set after unbind.
   */
  @Override
  public void unbind() {
    // 本类不持有任何引用，无需清理
  }
}
