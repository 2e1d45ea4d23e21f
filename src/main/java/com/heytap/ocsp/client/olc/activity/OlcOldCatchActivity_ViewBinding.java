/*
 * Wires the views of OlcOldCatchActivity's layout into that activity's fields. Each view is looked
 * up by resource id under the given root view and cast to the field's type. Every lookup uses
 * ButterKnife's required-view helper, so a missing id or a view of the wrong class throws during
 * construction, with the quoted field name in the message, instead of leaving the field null.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class OlcOldCatchActivity_ViewBinding implements Unbinder {
  /**
   * The twelve assignments run in order, and a failure at any one stops the rest, so the fields
   * after it stay unassigned.
   */
  public OlcOldCatchActivity_ViewBinding(OlcOldCatchActivity target, View source) {
    target.catchText = Utils.findRequiredViewAsType(source, R.id.catch_text, "field 'catchText'", AppCompatTextView.class);
    target.catchTime = Utils.findRequiredViewAsType(source, R.id.catch_time, "field 'catchTime'", AppCompatTextView.class);
    // nearSwitch must be a NearSwitch in the layout; any other widget class under near_switch
    // makes the cast fail.
    target.nearSwitch = Utils.findRequiredViewAsType(source, R.id.near_switch, "field 'nearSwitch'", NearSwitch.class);
    target.endCatchLayout = Utils.findRequiredViewAsType(source, R.id.end_catch_layout, "field 'endCatchLayout'", LinearLayout.class);
    target.cancelCatch = Utils.findRequiredViewAsType(source, R.id.cancel_catch, "field 'cancelCatch'", ShapeTextView.class);
    target.endCatch = Utils.findRequiredViewAsType(source, R.id.end_catch, "field 'endCatch'", ShapeTextView.class);
    target.reCatchLayout = Utils.findRequiredViewAsType(source, R.id.re_catch_layout, "field 'reCatchLayout'", LinearLayout.class);
    target.reCatch = Utils.findRequiredViewAsType(source, R.id.re_catch, "field 'reCatch'", ShapeTextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ShapeTextView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'startBtn'", ShapeTextView.class);
    target.reTryLayout = Utils.findRequiredViewAsType(source, R.id.re_try_layout, "field 'reTryLayout'", LinearLayout.class);
    target.reTryText = Utils.findRequiredViewAsType(source, R.id.re_try_text, "field 'reTryText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
