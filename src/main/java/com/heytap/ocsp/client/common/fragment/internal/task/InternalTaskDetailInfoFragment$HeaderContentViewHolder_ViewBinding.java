package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class InternalTaskDetailInfoFragment$HeaderContentViewHolder_ViewBinding implements Unbinder {
  public InternalTaskDetailInfoFragment$HeaderContentViewHolder_ViewBinding(
      InternalTaskDetailInfoFragment.HeaderContentViewHolder target, View source) {
    // All five text fields are required, so the header layout must contain every one of these ids.
    // The lookups are independent of each other.
    target.startTime = Utils.findRequiredViewAsType(source, 2131298286, "field 'startTime'", AppCompatTextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, 2131297006, "field 'endTime'", AppCompatTextView.class);
    target.group = Utils.findRequiredViewAsType(source, 2131297168, "field 'group'", AppCompatTextView.class);
    target.sponsor = Utils.findRequiredViewAsType(source, 2131298265, "field 'sponsor'", AppCompatTextView.class);
    target.responsiblePerson = Utils.findRequiredViewAsType(source, 2131298025, "field 'responsiblePerson'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
