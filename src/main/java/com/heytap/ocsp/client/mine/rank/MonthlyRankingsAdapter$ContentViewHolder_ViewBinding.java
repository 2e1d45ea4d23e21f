package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Binds the nine content-row views. The row is only usable once every lookup has succeeded.
 */
public class MonthlyRankingsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public MonthlyRankingsAdapter$ContentViewHolder_ViewBinding(MonthlyRankingsAdapter.ContentViewHolder target,
      View source) {
    // Both spacers are bound as plain views because the adapter only toggles their visibility.
    target.spacingTop = Utils.findRequiredView(source, 2131298253, "field 'spacingTop'");
    target.spacingBottom = Utils.findRequiredView(source, 2131298252, "field 'spacingBottom'");
    target.rankIcon = Utils.findRequiredViewAsType(source, 2131297930, "field 'rankIcon'", AppCompatImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, 2131297925, "field 'rank'", AppCompatTextView.class);
    target.rankingHead = Utils.findRequiredViewAsType(source, 2131297939, "field 'rankingHead'", ShapeableImageView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131297613, "field 'name'", AppCompatTextView.class);
    // labelName is a ShapeTextView and typeName an AppCompatTextView. The class passed to each
    // lookup must match the field type.
    target.labelName = Utils.findRequiredViewAsType(source, 2131297338, "field 'labelName'", ShapeTextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, 2131298639, "field 'typeName'", AppCompatTextView.class);
    target.typeNum = Utils.findRequiredViewAsType(source, 2131298641, "field 'typeNum'", AppCompatTextView.class);
  }

    @Override
    public void unbind() {
    }
}
