package com.heytap.ocsp.client.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.binding.ViewFinder;

public class TaskDetailExecuteFragment$ContentViewHolder_ViewBinding implements Unbinder {
  public TaskDetailExecuteFragment$ContentViewHolder_ViewBinding(
      TaskDetailExecuteFragment.ContentViewHolder target, View source) {
    // Finds the list by id in the item view, typed as RecyclerView, and stores it in simpleRv.
    target.simpleRv = ViewFinder.findViewAsType(source, 2131298216, "field 'simpleRv'", RecyclerView.class);
  }
}
