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

import f0.c_2;

public class TaskDetailSimpleActivity_ViewBinding implements Unbinder {
  public TaskDetailSimpleActivity_ViewBinding(TaskDetailSimpleActivity target, View source) {
    target.head = c_2.c(source, R.id.head, "field 'head'", ShapeableImageView.class);
    target.taskIcon = c_2.c(source, R.id.taskIcon, "field 'taskIcon'", AppCompatImageView.class);
    target.evaluation = c_2.c(source, R.id.evaluation, "field 'evaluation'", AppCompatImageView.class);
    target.appTitle = c_2.c(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.joinNumber = c_2.c(source, R.id.joinNumber, "field 'joinNumber'", TextView.class);
    target.surplusTime = c_2.c(source, R.id.surplusTime, "field 'surplusTime'", TextView.class);
    target.slightNumber = c_2.c(source, R.id.slightNumber, "field 'slightNumber'", TextView.class);
    target.defectLayout = c_2.c(source, R.id.defectLayout, "field 'defectLayout'", LinearLayout.class);
    target.demandLayout = c_2.c(source, R.id.demandLayout, "field 'demandLayout'", LinearLayout.class);
    target.ordinaryNumber = c_2.c(source, R.id.ordinaryNumber, "field 'ordinaryNumber'", TextView.class);
    target.seriousNumber = c_2.c(source, R.id.seriousNumber, "field 'seriousNumber'", TextView.class);
    target.blockingNumber = c_2.c(source, R.id.blockingNumber, "field 'blockingNumber'", TextView.class);
    target.repeatNumber = c_2.c(source, R.id.repeatNumber, "field 'repeatNumber'", TextView.class);
    target.repeatText = c_2.c(source, R.id.repeatText, "field 'repeatText'", TextView.class);
    target.highText = c_2.c(source, R.id.highText, "field 'highText'", TextView.class);
    target.middleText = c_2.c(source, R.id.middleText, "field 'middleText'", TextView.class);
    target.lowText = c_2.c(source, R.id.lowText, "field 'lowText'", TextView.class);
    target.viewPager2 = c_2.c(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = c_2.c(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
    target.bottomLayout = c_2.c(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.joinText = c_2.c(source, R.id.joinText, "field 'joinText'", ShapeTextView.class);
  }

  /**
   * Nothing is released here; the activity keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
