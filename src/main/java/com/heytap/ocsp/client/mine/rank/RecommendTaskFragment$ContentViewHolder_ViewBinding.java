/*
 * Binds the list view of the recommended-task fragment's holder and can release it once: unbind
 * clears the field, and a second call throws because the target is already gone.
 */
package com.heytap.ocsp.client.mine.rank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class RecommendTaskFragment$ContentViewHolder_ViewBinding implements Unbinder {
  private RecommendTaskFragment.ContentViewHolder target;

  public RecommendTaskFragment$ContentViewHolder_ViewBinding(RecommendTaskFragment.ContentViewHolder target,
      View source) {
      this.target = target;
    // The lookup throws if the id is missing or the view is not a RecyclerView.
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.id_07a8, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
      RecommendTaskFragment.ContentViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.simpleRv = null;
  }
}
