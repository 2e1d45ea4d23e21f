package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Fills the view fields of OlcOldCatchActivity from the inflated source view. Each assignment
 * writes straight into a field of the activity, so field names and view types here must match its
 * declarations.
 */
public class OlcOldCatchActivity_ViewBinding implements Unbinder {
  public OlcOldCatchActivity_ViewBinding(OlcOldCatchActivity target, View source) {
    target.catchText = Utils.findRequiredViewAsType(source, 2131296644, "field 'catchText'", AppCompatTextView.class);
    target.catchTime = Utils.findRequiredViewAsType(source, 2131296645, "field 'catchTime'", AppCompatTextView.class);
    target.nearSwitch = Utils.findRequiredViewAsType(source, 2131297631, "field 'nearSwitch'", NearSwitch.class);
    target.endCatchLayout = Utils.findRequiredViewAsType(source, 2131297004, "field 'endCatchLayout'", LinearLayout.class);
    target.cancelCatch = Utils.findRequiredViewAsType(source, 2131296629, "field 'cancelCatch'", ShapeTextView.class);
    target.endCatch = Utils.findRequiredViewAsType(source, 2131297003, "field 'endCatch'", ShapeTextView.class);
    target.reCatchLayout = Utils.findRequiredViewAsType(source, 2131297970, "field 'reCatchLayout'", LinearLayout.class);
    target.reCatch = Utils.findRequiredViewAsType(source, 2131297969, "field 'reCatch'", ShapeTextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, 2131297150, "field 'goBack'", ShapeTextView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, 2131298283, "field 'startBtn'", ShapeTextView.class);
    target.reTryLayout = Utils.findRequiredViewAsType(source, 2131297972, "field 'reTryLayout'", LinearLayout.class);
    target.reTryText = Utils.findRequiredViewAsType(source, 2131297973, "field 'reTryText'", AppCompatTextView.class);
  }

  /**
   * Releases nothing; the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
