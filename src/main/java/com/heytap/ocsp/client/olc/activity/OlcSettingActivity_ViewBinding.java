package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import f0.b_2;
import f0.c_2;

/**
 * Assigns the view fields of OlcSettingActivity and routes clicks to its onClick. Field names must
 * match the activity's declarations.
 */
public class OlcSettingActivity_ViewBinding implements Unbinder {
  public OlcSettingActivity_ViewBinding(final OlcSettingActivity target, View source) {
    target.nearSwitch = c_2.c(source, 2131297631, "field 'nearSwitch'", NearSwitch.class);
    target.userModeLayout = c_2.c(source, 2131298679, "field 'userModeLayout'", ShapeLinearLayout.class);
    target.userMode = c_2.c(source, 2131298678, "field 'userMode'", AppCompatTextView.class);
    target.serviceConnectLayout = c_2.c(source, 2131298186, "field 'serviceConnectLayout'", ShapeLinearLayout.class);
    target.serviceConnect = c_2.c(source, 2131298185, "field 'serviceConnect'", AppCompatTextView.class);
    target.laoMode = c_2.c(source, 2131297349, "field 'laoMode'", AppCompatTextView.class);
    target.modem = c_2.c(source, 2131297552, "field 'modem'", AppCompatTextView.class);
    target.olcVersion = c_2.c(source, 2131297724, "field 'olcVersion'", AppCompatTextView.class);
    target.osVersion = c_2.c(source, 2131297745, "field 'osVersion'", AppCompatTextView.class);
    target.otaLayout = c_2.c(source, 2131297747, "field 'otaLayout'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast into the field
    // and given a listener.
    view = c_2.b(source, 2131297748, "field 'otaVersion' and method 'onClick'");
    target.otaVersion = c_2.a(view, 2131297748, "field 'otaVersion'", AppCompatTextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
    target.idLayout = c_2.c(source, 2131297226, "field 'idLayout'", ShapeLinearLayout.class);
    view = c_2.b(source, 2131297179, "field 'guidLayout' and method 'onClick'");
    target.guidLayout = c_2.a(view, 2131297179, "field 'guidLayout'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, 2131296954, "field 'duidLayout' and method 'onClick'");
    target.duidLayout = c_2.a(view, 2131296954, "field 'duidLayout'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
    target.guid = c_2.c(source, 2131297178, "field 'guid'", AppCompatTextView.class);
    target.duid = c_2.c(source, 2131296953, "field 'duid'", AppCompatTextView.class);
    // These two ids get a click listener but no field. They only have an effect through their
    // cases in onClick.
    view = c_2.b(source, 2131297746, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.b(source, 2131297725, "method 'onClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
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
