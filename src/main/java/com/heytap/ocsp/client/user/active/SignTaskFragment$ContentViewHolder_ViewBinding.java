/*
 * Sets SignTaskFragment.ContentViewHolder's recyclerView from the root view by id.
 * ButterKnife.bind in the holder's constructor finds this class by name, and a missing or mistyped
 * view throws.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class SignTaskFragment$ContentViewHolder_ViewBinding implements Unbinder {
  public SignTaskFragment$ContentViewHolder_ViewBinding(SignTaskFragment.ContentViewHolder target,
      View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
