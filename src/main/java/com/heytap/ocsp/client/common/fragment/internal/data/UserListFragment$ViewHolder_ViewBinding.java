/*
 * Binds the six view fields of a UserListFragment.ViewHolder from required ids in the fragment's
 * root view: the list, the load frame with its loading and empty layouts, the progress bar and the
 * message text. Unbind nulls them again.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class UserListFragment$ViewHolder_ViewBinding implements Unbinder {
  private UserListFragment.ViewHolder target;

  public UserListFragment$ViewHolder_ViewBinding(UserListFragment.ViewHolder holder, View target) {
      this.target = holder;
    // findRequiredViewAsType throws when an id is missing or the found view has another type.
    holder.recyclerView = Utils.findRequiredViewAsType(target, R.id.recyclerView, "field \'recyclerView\'", EmptyRecyclerView.class);
    holder.loadFrameLayout = Utils.findRequiredViewAsType(target, R.id.load_frame_layout, "field \'loadFrameLayout\'", FrameLayout.class);
    holder.loadingLayout = Utils.findRequiredViewAsType(target, R.id.loading_layout, "field \'loadingLayout\'", LinearLayout.class);
    holder.loadingView = Utils.findRequiredViewAsType(target, R.id.loading_view, "field \'loadingView\'", NearCircleProgressBar.class);
    holder.emptyLayout = Utils.findRequiredViewAsType(target, R.id.empty_layout, "field \'emptyLayout\'", LinearLayout.class);
    // The emptyText field is looked up under the backgroundView id, not an id of its own name.
    holder.emptyText = Utils.findRequiredViewAsType(target, R.id.backgroundView, "field \'emptyText\'", TextView.class);
  }

  @Override
  public void unbind() {
      UserListFragment.ViewHolder target = this.target;
      // Unbind is allowed once; a later call throws because target was cleared on the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recyclerView = null;
      target.loadFrameLayout = null;
      target.loadingLayout = null;
      target.loadingView = null;
      target.emptyLayout = null;
      target.emptyText = null;
  }
}
