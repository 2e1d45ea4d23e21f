/*
 * Butter Knife binding for RankingFragment.ContentViewHolder. The constructor finds the required
 * RecyclerView in the given view and stores it in simpleRv, and unbind clears that field again.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

/**
 * Binds the single list view that RankingFragment fills with the ranking.
 */
public class RankingFragment$ContentViewHolder_ViewBinding implements Unbinder {
  private RankingFragment.ContentViewHolder target;

  public RankingFragment$ContentViewHolder_ViewBinding(RankingFragment.ContentViewHolder target, View source) {
      this.target = target;
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.id_07a8, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
      RankingFragment.ContentViewHolder target = this.target;
      // A second unbind throws, because the first one drops the target reference. This keeps a
      // cleared holder from being cleared twice without notice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.simpleRv = null;
  }
}
