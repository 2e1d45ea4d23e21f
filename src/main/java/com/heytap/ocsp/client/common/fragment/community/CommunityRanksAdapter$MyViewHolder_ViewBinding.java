/*
 * Binds the five view fields of a CommunityRanksAdapter.MyViewHolder to children of an inflated
 * ranking row by resource id. Each field is cast to its declared type, and ButterKnife throws,
 * naming the field, if an id is absent.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

public class CommunityRanksAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs once per new holder from ButterKnife.bind; every lookup is required, so the row layout
   * must contain all five ids.
   */
  public CommunityRanksAdapter$MyViewHolder_ViewBinding(CommunityRanksAdapter.MyViewHolder target,
      View source) {
    target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rankIcon'", ImageView.class);
    target.rankingNumber = Utils.findRequiredViewAsType(source, R.id.rankingNumber, "field 'rankingNumber'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CustomAngleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
  }

  /**
   * Empty, so the holder's view references remain after unbinding.
   */
  @Override
  public void unbind() {
  }
}
