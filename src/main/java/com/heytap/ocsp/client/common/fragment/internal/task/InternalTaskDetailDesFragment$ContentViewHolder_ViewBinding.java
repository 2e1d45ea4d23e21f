/*
 * ButterKnife binder for the description fragment's list holder. Its constructor finds the
 * required RecyclerView in the source view, throwing if the view is absent, and stores it in
 * simpleRv. unbind leaves the field set.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class InternalTaskDetailDesFragment$ContentViewHolder_ViewBinding implements Unbinder {
  public InternalTaskDetailDesFragment$ContentViewHolder_ViewBinding(
      InternalTaskDetailDesFragment.ContentViewHolder target, View source) {
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.id_07a8, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
