/*
 * Fills and clears the one RecyclerView field of TaskDetailExecuteFragment's ContentViewHolder
 * from the given source view.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class TaskDetailExecuteFragment$ContentViewHolder_ViewBinding implements Unbinder {
  private TaskDetailExecuteFragment.ContentViewHolder target;

  public TaskDetailExecuteFragment$ContentViewHolder_ViewBinding(
      TaskDetailExecuteFragment.ContentViewHolder target, View source) {
      this.target = target;
    // Throws unless the source holds a RecyclerView with this id.
    target.simpleRv = Utils.findRequiredViewAsType(source, R.id.id_07a8, "field 'simpleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
      TaskDetailExecuteFragment.ContentViewHolder target = this.target;
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.simpleRv = null;
  }
}
