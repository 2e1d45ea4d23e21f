/*
 * Assigns every @BindView field of TaskDetailSimpleActivity by looking up its id under the given
 * root view and casting it to the field's declared type. All of the work happens in the
 * constructor.
 */
package com.heytap.ocsp.client.task.activity.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskDetailSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with the quoted field description when the id is missing under source or has
   * the wrong type, so a layout change surfaces as soon as the activity is bound.
   */
  public TaskDetailSimpleActivity_ViewBinding(TaskDetailSimpleActivity target, View source) {
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ShapeableImageView.class);
    target.taskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcon, "field 'taskIcon'", AppCompatImageView.class);
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", AppCompatImageView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.joinNumber = Utils.findRequiredViewAsType(source, R.id.joinNumber, "field 'joinNumber'", TextView.class);
    target.surplusTime = Utils.findRequiredViewAsType(source, R.id.surplusTime, "field 'surplusTime'", TextView.class);
    target.slightNumber = Utils.findRequiredViewAsType(source, R.id.slightNumber, "field 'slightNumber'", TextView.class);
    target.defectLayout = Utils.findRequiredViewAsType(source, R.id.defectLayout, "field 'defectLayout'", LinearLayout.class);
    target.demandLayout = Utils.findRequiredViewAsType(source, R.id.demandLayout, "field 'demandLayout'", LinearLayout.class);
    target.ordinaryNumber = Utils.findRequiredViewAsType(source, R.id.ordinaryNumber, "field 'ordinaryNumber'", TextView.class);
    target.seriousNumber = Utils.findRequiredViewAsType(source, R.id.seriousNumber, "field 'seriousNumber'", TextView.class);
    target.blockingNumber = Utils.findRequiredViewAsType(source, R.id.blockingNumber, "field 'blockingNumber'", TextView.class);
    target.repeatNumber = Utils.findRequiredViewAsType(source, R.id.repeatNumber, "field 'repeatNumber'", TextView.class);
    target.repeatText = Utils.findRequiredViewAsType(source, R.id.repeatText, "field 'repeatText'", TextView.class);
    target.highText = Utils.findRequiredViewAsType(source, R.id.highText, "field 'highText'", TextView.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.middleText, "field 'middleText'", TextView.class);
    target.lowText = Utils.findRequiredViewAsType(source, R.id.lowText, "field 'lowText'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.joinText = Utils.findRequiredViewAsType(source, R.id.joinText, "field 'joinText'", ShapeTextView.class);
  }

  /**
   * The method is empty, so unbinding leaves every assigned field on the target as it is.
   */
  @Override
  public void unbind() {
  }
}
