/*
 * Fills the ten view fields of TaskItemSimpleAdapter's MyViewHolder from a row's source view, and
 * unbind sets them all back to null. Each lookup throws when the view is missing or has another
 * type, so item layouts must contain every id used here.
 */
package com.heytap.ocsp.client.task.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskItemSimpleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskItemSimpleAdapter.MyViewHolder target;

  public TaskItemSimpleAdapter$MyViewHolder_ViewBinding(
      TaskItemSimpleAdapter.MyViewHolder target, View source) {
      this.target = target;
    // Ids come from the imported com.platform.oms.oauth R class except title and time, which use
    // butterknife.R.
    target.statisticsText = Utils.findRequiredViewAsType(source, R.id.statistics_text, "field 'statisticsText'", AppCompatTextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.id_0981, "field 'version'", TextView.class);
    target.nameId = Utils.findRequiredViewAsType(source, R.id.nameId, "field 'nameId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.jiFen = Utils.findRequiredViewAsType(source, R.id.jiFen, "field 'jiFen'", TextView.class);
    target.invalidReason = Utils.findRequiredViewAsType(source, R.id.invalidReason, "field 'invalidReason'", TextView.class);
    // goSupplement must be a ShapeTextView, not just any TextView.
    target.goSupplement = Utils.findRequiredViewAsType(source, R.id.goSupplement, "field 'goSupplement'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
      TaskItemSimpleAdapter.MyViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target first makes a repeated unbind fail at the check above instead of nulling
      // fields again.
      this.target = null;

      target.statisticsText = null;
      target.head = null;
      target.title = null;
      target.name = null;
      target.version = null;
      target.nameId = null;
      target.time = null;
      target.jiFen = null;
      target.invalidReason = null;
      target.goSupplement = null;
  }
}
