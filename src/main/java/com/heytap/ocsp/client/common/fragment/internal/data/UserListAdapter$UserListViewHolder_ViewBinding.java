/*
 * Binds the six view fields of a UserListAdapter.UserListViewHolder, covering the rank icon, rank
 * number, name and three count texts, from required ids in a row view, and nulls them all on
 * unbind.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class UserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.UserListViewHolder target;

  public UserListAdapter$UserListViewHolder_ViewBinding(UserListAdapter.UserListViewHolder holder, View target) {
      this.target = holder;
    // Each lookup throws if its id is absent from the row or the view has a different type, so
    // every one of the six views must exist in the layout.
    holder.rankIcon = Utils.findRequiredViewAsType(target, R.id.rank_icon, "field 'rankIcon'", AppCompatImageView.class);
    holder.rankNum = Utils.findRequiredViewAsType(target, R.id.rank_num, "field 'rankNum'", AppCompatTextView.class);
    holder.name = Utils.findRequiredViewAsType(target, R.id.name, "field 'name'", AppCompatTextView.class);
    holder.screenings = Utils.findRequiredViewAsType(target, R.id.screenings, "field 'screenings'", AppCompatTextView.class);
    holder.strip1 = Utils.findRequiredViewAsType(target, R.id.strip1, "field 'strip1'", AppCompatTextView.class);
    holder.strip2 = Utils.findRequiredViewAsType(target, R.id.strip2, "field 'strip2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
      UserListAdapter.UserListViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rankIcon = null;
      target.rankNum = null;
      target.name = null;
      target.screenings = null;
      target.strip1 = null;
      target.strip2 = null;
  }
}
