/*
 * Connects TaskDetailTrialActivity's view fields to the views of one layout tree and later clears
 * them. The constructor looks up each id in source, casts the view to the field's type and stores
 * it on the target, and also wires click forwarding on five of the views. unbind reverses this by
 * nulling every field the constructor set. The constructor needs a layout that already holds all
 * the ids. unbind can succeed only once per instance, because the first call drops the target
 * reference.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills the target's view fields from source. Five views (taskIcon, defectLayout, logKit, ruleImage,
 * evaluation) also send clicks to the one target.onClick, which must tell them apart by the View it receives.
 */
public class TaskDetailTrialActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards; unbind uses that null to
   * detect a second call.
   */
  private TaskDetailTrialActivity target;

  /**
   * Each lookup throws an exception naming the field when an id is absent from source or the view
   * has another type. A layout missing any of these twenty ids therefore cannot be bound at all.
   */
  public TaskDetailTrialActivity_ViewBinding(TaskDetailTrialActivity target, View source) {
      this.target = target;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CustomAngleImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    // The clickable views are first found untyped into the reusable local, so the same instance
    // can be both cast into the field and given a listener. The description text also names
    // onClick, so a failure message mentions the click binding as well.
    View view = Utils.findRequiredView(source, R.id.taskIcon, "field 'taskIcon' and method 'onClick'");
    target.taskIcon = Utils.castView(view, R.id.taskIcon, "field 'taskIcon'", AppCompatImageView.class);
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a fast double tap reaches onClick once. It passes the clicked view
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.taskItem = Utils.findRequiredViewAsType(source, R.id.taskItem, "field 'taskItem'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.blockingNumber = Utils.findRequiredViewAsType(source, R.id.blocking_number, "field 'blockingNumber'", TextView.class);
    target.seriousNumber = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'seriousNumber'", TextView.class);
    target.ordinaryNumber = Utils.findRequiredViewAsType(source, R.id.ordinary_number, "field 'ordinaryNumber'", TextView.class);
    target.slightNumber = Utils.findRequiredViewAsType(source, R.id.slight_number, "field 'slightNumber'", TextView.class);
    target.repeatNumber = Utils.findRequiredViewAsType(source, R.id.repeat_number, "field 'repeatNumber'", TextView.class);
    // Same find, cast and listen sequence as taskIcon. Reassigning the local here does not affect
    // the earlier listener, which captures target rather than view.
    view = Utils.findRequiredView(source, R.id.defect_layout, "field 'defectLayout' and method 'onClick'");
    target.defectLayout = Utils.castView(view, R.id.defect_layout, "field 'defectLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_log_kit, "field 'logKit' and method 'onClick'");
    target.logKit = Utils.castView(view, R.id.bt_log_kit, "field 'logKit'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rule_icon, "field 'ruleImage' and method 'onClick'");
    target.ruleImage = Utils.castView(view, R.id.iv_rule_icon, "field 'ruleImage'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluation, "field 'evaluation' and method 'onClick'");
    target.evaluation = Utils.castView(view, R.id.iv_evaluation, "field 'evaluation'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
  }

  /**
   * Nulls the same twenty fields the constructor assigned, so the activity no longer reaches the
   * layout's views through them.
   */
  @Override
  public void unbind() {
      TaskDetailTrialActivity target = this.target;
      // A second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the reference first makes any further unbind throw; the local copy is still used
      // below to reach the fields.
      this.target = null;

      target.head = null;
      target.appTitle = null;
      target.taskIcon = null;
      target.taskItem = null;
      target.progress = null;
      target.reward = null;
      target.endTime = null;
      target.blockingNumber = null;
      target.seriousNumber = null;
      target.ordinaryNumber = null;
      target.slightNumber = null;
      target.repeatNumber = null;
      target.defectLayout = null;
      target.bottomLayout = null;
      target.logKit = null;
      target.loadingLayout = null;
      target.ruleImage = null;
      target.evaluation = null;
      target.viewPager2 = null;
      target.nearTabLayout = null;
  }
}
