/*
 * Looks up the activity's views by resource id inside a given root view, stores them in the
 * activity's fields and sends clicks on eight of them to the activity's single onClick method. All
 * work happens in the constructor, so the layout holding every id must already be inflated into
 * source. Because one handler serves all eight views, onClick has to tell them apart by the
 * clicked view's id.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of {@link OlcNewCatchActivity} and routes their clicks to its onClick.
 */
public class OlcNewCatchActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is required. If any id is absent from source, ButterKnife fails with an error
   * built from the quoted description string, and fields assigned before that lookup stay set on
   * target.
   */
  public OlcNewCatchActivity_ViewBinding(final OlcNewCatchActivity target, View source) {
    target.logTypeIcon = Utils.findRequiredViewAsType(source, R.id.logTypeIcon, "field 'logTypeIcon'", AppCompatImageView.class);
    target.logTypeName = Utils.findRequiredViewAsType(source, R.id.logTypeName, "field 'logTypeName'", AppCompatTextView.class);
    target.olcCatchStep = Utils.findRequiredViewAsType(source, R.id.olcCatchStep, "field 'olcCatchStep'", AppCompatTextView.class);
    target.packRunningTips = Utils.findRequiredViewAsType(source, R.id.packRunningTips, "field 'packRunningTips'", AppCompatTextView.class);
    target.catchText = Utils.findRequiredViewAsType(source, R.id.catchText, "field 'catchText'", AppCompatTextView.class);
    target.catchTime = Utils.findRequiredViewAsType(source, R.id.catchTime, "field 'catchTime'", AppCompatTextView.class);
    target.screenRecordDes = Utils.findRequiredViewAsType(source, R.id.screenRecordDes, "field 'screenRecordDes'", AppCompatTextView.class);
    // Reused for each view that needs both a field and a listener. Looking it up once untyped,
    // then casting it, puts the listener on exactly the object stored in the field.
    View view;
    view = Utils.findRequiredView(source, R.id.scenesLayout, "field 'scenesLayout' and method 'onClick'");
    target.scenesLayout = Utils.castView(view, R.id.scenesLayout, "field 'scenesLayout'", ShapeLinearLayout.class);
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // clicking, so a double tap on this layout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged, so onClick receives scenesLayout itself and
        // can branch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenes, "field 'scenes' and method 'onClick'");
    target.scenes = Utils.castView(view, R.id.scenes, "field 'scenes'", AppCompatTextView.class);
    // scenes is wired separately from scenesLayout. If both can receive a tap, onClick may see
    // either id for the same screen area.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched with the typed lookup and get no listener.
    target.scenesTitle = Utils.findRequiredViewAsType(source, R.id.scenesTitle, "field 'scenesTitle'", AppCompatTextView.class);
    target.nearSwitch = Utils.findRequiredViewAsType(source, R.id.nearSwitch, "field 'nearSwitch'", NearSwitch.class);
    target.screenRecordLayout = Utils.findRequiredViewAsType(source, R.id.screenRecordLayout, "field 'screenRecordLayout'", LinearLayout.class);
    target.endCatchLayout = Utils.findRequiredViewAsType(source, R.id.endCatchLayout, "field 'endCatchLayout'", LinearLayout.class);
    // cancelCatch, endCatch, reCatch, goBack and startBtn all follow the same pattern: required
    // lookup, cast to ShapeTextView, then a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.cancelCatch, "field 'cancelCatch' and method 'onClick'");
    target.cancelCatch = Utils.castView(view, R.id.cancelCatch, "field 'cancelCatch'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endCatch, "field 'endCatch' and method 'onClick'");
    target.endCatch = Utils.castView(view, R.id.endCatch, "field 'endCatch'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reCatchLayout = Utils.findRequiredViewAsType(source, R.id.reCatchLayout, "field 'reCatchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reCatch, "field 'reCatch' and method 'onClick'");
    target.reCatch = Utils.castView(view, R.id.reCatch, "field 'reCatch'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'onClick'");
    target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only reTryText below gets a click listener. Taps on reTryLayout outside that text are not
    // forwarded.
    target.reTryLayout = Utils.findRequiredViewAsType(source, R.id.reTryLayout, "field 'reTryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reTryText, "field 'reTryText' and method 'onClick'");
    target.reTryText = Utils.castView(view, R.id.reTryText, "field 'reTryText'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases nothing. The fields and click listeners set in the constructor stay attached to
   * target's views after this call.
   */
  @Override
  public void unbind() {
  }
}
