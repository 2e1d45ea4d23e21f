package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns the view fields of OlcSettingActivity and routes clicks to its onClick. Field names must
 * match the activity's declarations.
 */
public class OlcSettingActivity_ViewBinding implements Unbinder {
  public OlcSettingActivity_ViewBinding(final OlcSettingActivity target, View source) {
    target.nearSwitch = Utils.findRequiredViewAsType(source, 2131297631, "field 'nearSwitch'", NearSwitch.class);
    target.userModeLayout = Utils.findRequiredViewAsType(source, 2131298679, "field 'userModeLayout'", ShapeLinearLayout.class);
    target.userMode = Utils.findRequiredViewAsType(source, 2131298678, "field 'userMode'", AppCompatTextView.class);
    target.serviceConnectLayout = Utils.findRequiredViewAsType(source, 2131298186, "field 'serviceConnectLayout'", ShapeLinearLayout.class);
    target.serviceConnect = Utils.findRequiredViewAsType(source, 2131298185, "field 'serviceConnect'", AppCompatTextView.class);
    target.laoMode = Utils.findRequiredViewAsType(source, 2131297349, "field 'laoMode'", AppCompatTextView.class);
    target.modem = Utils.findRequiredViewAsType(source, 2131297552, "field 'modem'", AppCompatTextView.class);
    target.olcVersion = Utils.findRequiredViewAsType(source, 2131297724, "field 'olcVersion'", AppCompatTextView.class);
    target.osVersion = Utils.findRequiredViewAsType(source, 2131297745, "field 'osVersion'", AppCompatTextView.class);
    target.otaLayout = Utils.findRequiredViewAsType(source, 2131297747, "field 'otaLayout'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, 2131297748, "field 'otaVersion' and method 'onClick'");
    target.otaVersion = Utils.castView(view, 2131297748, "field 'otaVersion'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.idLayout = Utils.findRequiredViewAsType(source, 2131297226, "field 'idLayout'", ShapeLinearLayout.class);
    view = Utils.findRequiredView(source, 2131297179, "field 'guidLayout' and method 'onClick'");
    target.guidLayout = Utils.castView(view, 2131297179, "field 'guidLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296954, "field 'duidLayout' and method 'onClick'");
    target.duidLayout = Utils.castView(view, 2131296954, "field 'duidLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.guid = Utils.findRequiredViewAsType(source, 2131297178, "field 'guid'", AppCompatTextView.class);
    target.duid = Utils.findRequiredViewAsType(source, 2131296953, "field 'duid'", AppCompatTextView.class);
    // These two ids get a click listener but no field. They only have an effect through their
    // cases in onClick.
    view = Utils.findRequiredView(source, 2131297746, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297725, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Views are not cleared and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
