/*
 * Connects OlcSettingActivity's fields to views in its layout and routes clicks on five views to
 * the activity's onClick. Each field is found by id under the root view and cast to its declared
 * type, throwing with the quoted field name if it is missing or of the wrong class. Three of the
 * clickable views are also fields, so each is fetched once, cast and given a listener. The other
 * two clickable ids are fetched only to attach a listener.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OlcSettingActivity_ViewBinding implements Unbinder {
  public OlcSettingActivity_ViewBinding(final OlcSettingActivity target, View source) {
    target.nearSwitch = Utils.findRequiredViewAsType(source, R.id.near_switch, "field 'nearSwitch'", NearSwitch.class);
    target.userModeLayout = Utils.findRequiredViewAsType(source, R.id.user_mode_layout, "field 'userModeLayout'", ShapeLinearLayout.class);
    target.userMode = Utils.findRequiredViewAsType(source, R.id.user_mode, "field 'userMode'", AppCompatTextView.class);
    target.serviceConnectLayout = Utils.findRequiredViewAsType(source, R.id.service_connect_layout, "field 'serviceConnectLayout'", ShapeLinearLayout.class);
    target.serviceConnect = Utils.findRequiredViewAsType(source, R.id.service_connect, "field 'serviceConnect'", AppCompatTextView.class);
    target.laoMode = Utils.findRequiredViewAsType(source, R.id.lao_mode, "field 'laoMode'", AppCompatTextView.class);
    target.modem = Utils.findRequiredViewAsType(source, R.id.modem, "field 'modem'", AppCompatTextView.class);
    target.olcVersion = Utils.findRequiredViewAsType(source, R.id.olc_version, "field 'olcVersion'", AppCompatTextView.class);
    target.osVersion = Utils.findRequiredViewAsType(source, R.id.os_version, "field 'osVersion'", AppCompatTextView.class);
    target.otaLayout = Utils.findRequiredViewAsType(source, R.id.ota_layout, "field 'otaLayout'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView keeps the plain View reference, so the same instance
    // receives the click listener without a second lookup.
    view = Utils.findRequiredView(source, R.id.ota_version, "field 'otaVersion' and method 'onClick'");
    target.otaVersion = Utils.castView(view, R.id.ota_version, "field 'otaVersion'", AppCompatTextView.class);
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. A second
    // click on any bound view is ignored until that flag is reset on the main thread, and accepted
    // clicks go to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", ShapeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guid_layout, "field 'guidLayout' and method 'onClick'");
    target.guidLayout = Utils.castView(view, R.id.guid_layout, "field 'guidLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.duid_layout, "field 'duidLayout' and method 'onClick'");
    target.duidLayout = Utils.castView(view, R.id.duid_layout, "field 'duidLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // guid is bound to id_039a, whose name differs from the field; onClick listens on guid_layout,
    // not on this id.
    target.guid = Utils.findRequiredViewAsType(source, R.id.id_039a, "field 'guid'", AppCompatTextView.class);
    target.duid = Utils.findRequiredViewAsType(source, R.id.duid, "field 'duid'", AppCompatTextView.class);
    // id_05d2 and id_05bd have no field in the activity. They are looked up only to forward
    // clicks, and onClick tells them apart by these same ids.
    view = Utils.findRequiredView(source, R.id.id_05d2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_05bd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
