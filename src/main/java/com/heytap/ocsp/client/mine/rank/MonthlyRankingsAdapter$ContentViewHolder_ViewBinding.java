/*
 * Looks up the nine views of one monthly ranking row and stores them in the row holder's fields,
 * once, when the holder is built.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class MonthlyRankingsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup is required, so a missing id or a view of another type throws instead of leaving
   * the field null, and the quoted field name goes into that error message. No reference to the
   * holder is kept here, so unbind has nothing to clear.
   */
  public MonthlyRankingsAdapter$ContentViewHolder_ViewBinding(MonthlyRankingsAdapter.ContentViewHolder target,
      View source) {
    target.spacingTop = Utils.findRequiredView(source, R.id.spacing_top, "field 'spacingTop'");
    target.spacingBottom = Utils.findRequiredView(source, R.id.spacing_bottom, "field 'spacingBottom'");
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", AppCompatImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", AppCompatTextView.class);
    target.rankingHead = Utils.findRequiredViewAsType(source, R.id.ranking_head, "field 'rankingHead'", ShapeableImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", ShapeTextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.id_094f, "field 'typeName'", AppCompatTextView.class);
    target.typeNum = Utils.findRequiredViewAsType(source, R.id.type_num, "field 'typeNum'", AppCompatTextView.class);
  }

    @Override
    public void unbind() {
    }
}
