/*
 * Wires SubmitActivity's views to its fields and sends four kinds of click to its onClick. Each
 * field is looked up by id in the source view, and the quoted text names the field in the error
 * raised when a view is missing or has another type. The task row, region row, upload button and
 * back icon each get a debounced listener that passes the clicked view to target.onClick. That one
 * method therefore has to tell them apart by view.
 */
package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitActivity_ViewBinding implements Unbinder {
  /**
   * The lookups run in order, so if a required view is missing the constructor throws, leaving
   * earlier fields set and later ones null.
   */
  public SubmitActivity_ViewBinding(SubmitActivity target, View source) {
    // This id comes from a different R class than the other ids here.
    target.scrollView = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", AppCompatTextView.class);
    // view is reused for each clickable lookup, holding the found view just long enough to store
    // it and attach its listener.
    View view;
    // Views that are both fields and click targets are found once, cast to the field type with
    // castView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.task_layout, "field 'taskLayout' and method 'onClick'");
    target.taskLayout = Utils.castView(view, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    // The debouncing listener drops a click that arrives right after the previous one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.upgradeTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'upgradeTipsText'", AppCompatTextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.region_layout, "field 'regionLayout' and method 'onClick'");
    target.regionLayout = Utils.castView(view, R.id.region_layout, "field 'regionLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regionName = Utils.findRequiredViewAsType(source, R.id.region_name, "field 'regionName'", AppCompatTextView.class);
    // The other-region layout and its input box are kept as fields only; no listener is attached
    // to them here.
    target.regionOtherLayout = Utils.findRequiredViewAsType(source, R.id.region_other_layout, "field 'regionOtherLayout'", LinearLayout.class);
    target.regionOther = Utils.findRequiredViewAsType(source, R.id.region_other, "field 'regionOther'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice views are bound as fields with no listener. voiceOver must be a ShapeTextView in
    // the layout.
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", FrameLayout.class);
    target.voiceOver = Utils.findRequiredViewAsType(source, R.id.voice_over, "field 'voiceOver'", ShapeTextView.class);
    target.voiceGif = Utils.findRequiredViewAsType(source, R.id.voice_gif, "field 'voiceGif'", AppCompatImageView.class);
    target.identifyText = Utils.findRequiredViewAsType(source, R.id.identify_text, "field 'identifyText'", AppCompatTextView.class);
    // The back icon has no field; its view is used only to attach the listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
