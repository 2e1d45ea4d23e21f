/*
 * Fills the four view fields of a MineAdapter.ViewHolder from its item view by resource id.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs this constructor,
 * and unbind releases nothing.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class MineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup fails, naming the quoted field, if the id is missing from the layout or the found
   * view has another type.
   */
  public MineAdapter$ViewHolder_ViewBinding(final MineAdapter.ViewHolder target, View view) {
    target.tabImage = Utils.findRequiredViewAsType(view, R.id.tab_image, "field 'tabImage'", AppCompatImageView.class);
    target.redDot = Utils.findRequiredViewAsType(view, R.id.reddot, "field 'redDot'", ShapeTextView.class);
    target.tabName = Utils.findRequiredViewAsType(view, R.id.tab_name, "field 'tabName'", AppCompatTextView.class);
    target.tabTips = Utils.findRequiredViewAsType(view, R.id.tab_tips, "field 'tabTips'", AppCompatTextView.class);
  }

  public void unbind() {
  }
}
