/*
 * Sets the invite overlay holder's invitation image by finding R.id.invitation in the inflated
 * invite view. A missing or mistyped view throws when the holder is created.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class CommunityFragment$PageViewHolder_ViewBinding implements Unbinder {
  public CommunityFragment$PageViewHolder_ViewBinding(CommunityFragment.PageViewHolder target, View source) {
    target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
