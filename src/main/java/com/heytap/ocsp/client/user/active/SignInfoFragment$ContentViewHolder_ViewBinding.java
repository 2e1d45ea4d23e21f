/*
 * Sets SignInfoFragment.ContentViewHolder's simpleRv from the given root view by id.
 * ButterKnife.bind in the holder's constructor finds this class by name, and a missing view or one
 * of another type makes the lookup throw.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SignInfoFragment$ContentViewHolder_ViewBinding implements Unbinder {
  public SignInfoFragment$ContentViewHolder_ViewBinding(SignInfoFragment.ContentViewHolder target,
      View source) {
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.simple_rv, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
