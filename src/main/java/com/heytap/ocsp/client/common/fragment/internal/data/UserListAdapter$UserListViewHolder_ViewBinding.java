package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class UserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.UserListViewHolder target;

  /**
   * Assigns each UserListViewHolder field from the row view by resource id. Each lookup names the
   * view type expected for that field.
   */
  public UserListAdapter$UserListViewHolder_ViewBinding(UserListAdapter.UserListViewHolder holder, View target) {
      this.target = holder;
    holder.rankIcon = Utils.findRequiredViewAsType(target, 2131297930, "field 'rankIcon'", AppCompatImageView.class);
    holder.rankNum = Utils.findRequiredViewAsType(target, 2131297935, "field 'rankNum'", AppCompatTextView.class);
    holder.name = Utils.findRequiredViewAsType(target, 2131297613, "field 'name'", AppCompatTextView.class);
    holder.screenings = Utils.findRequiredViewAsType(target, 2131298125, "field 'screenings'", AppCompatTextView.class);
    holder.strip1 = Utils.findRequiredViewAsType(target, 2131298312, "field 'strip1'", AppCompatTextView.class);
    holder.strip2 = Utils.findRequiredViewAsType(target, 2131298313, "field 'strip2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
      UserListAdapter.UserListViewHolder target = this.target;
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
