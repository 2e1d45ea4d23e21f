/*
 * Wires the check-in image of CommunityFragment's title holder. The constructor looks up
 * R.id.check_in in the given view and stores it in the holder, and it fails if that view is
 * missing or of another type.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CommunityFragment$CommunityTitleViewHolder_ViewBinding implements Unbinder {
  public CommunityFragment$CommunityTitleViewHolder_ViewBinding(CommunityFragment.CommunityTitleViewHolder target, View source) {
    target.checkIn = Utils.findRequiredViewAsType(source, R.id.check_in, "field 'checkIn'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
