/*
 * Sets SignLastFragment.ContentViewHolder's simpleRv from the root view by id. ButterKnife.bind in
 * the holder's constructor finds this class by name; the lookup throws if the view is absent or of
 * another type.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SignLastFragment$ContentViewHolder_ViewBinding implements Unbinder {
  public SignLastFragment$ContentViewHolder_ViewBinding(SignLastFragment.ContentViewHolder target,
      View source) {
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.simple_rv, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
