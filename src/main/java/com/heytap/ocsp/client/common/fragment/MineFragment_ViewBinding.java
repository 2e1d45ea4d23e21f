/*
 * ButterKnife binding for MineFragment. The constructor looks up five TextViews into the target's
 * fields and attaches a debounced click listener to ten views, each listener forwarding the
 * clicked view to target.onClick. It keeps its own references to those ten views so that unbind
 * can detach their listeners. unbind nulls the target's fields, clears every listener, and throws
 * if it is called a second time.
 */
package com.heytap.ocsp.client.common.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind uses it to detect
   * a repeated call.
   */
  private MineFragment target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View logoutView;
  private View myTaskView;
  private View pointsDetailView;
  private View pointsExchangeView;
  private View settingView;
  private View appVersionView;
  private View contactUsView;
  private View notificationSettingView;
  private View aboutUsView;
  private View accountView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or has another
    // type, so layout mismatches surface at bind time.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvPointsBalance = Utils.findRequiredViewAsType(source, R.id.tv_points_balance, "field 'tvPointsBalance'", TextView.class);
    target.tvPointsTotal = Utils.findRequiredViewAsType(source, R.id.tv_points_total, "field 'tvPointsTotal'", TextView.class);
    // Every clickable view shares one handler, so MineFragment.onClick must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.lt_mine_logout, "method 'onClick'");
    logoutView = view;
    // DebouncingOnClickListener drops clicks that arrive too close after one another, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_my_task, "method 'onClick'");
    myTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_detail, "method 'onClick'");
    pointsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_exchange, "method 'onClick'");
    pointsExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_version, "method 'onClick'");
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onClick'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_setting, "method 'onClick'");
    notificationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the teardown.
    MineFragment target = this.target;
    // A second unbind fails fast here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the fragment's fields.
    target.tvUserName = null;
    target.tvNickname = null;
    target.tvAppVersion = null;
    target.tvPointsBalance = null;
    target.tvPointsTotal = null;

    // Each listener is removed so the views no longer hold anonymous classes that reference the
    // target.
    logoutView.setOnClickListener(null);
    logoutView = null;
    myTaskView.setOnClickListener(null);
    myTaskView = null;
    pointsDetailView.setOnClickListener(null);
    pointsDetailView = null;
    pointsExchangeView.setOnClickListener(null);
    pointsExchangeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    notificationSettingView.setOnClickListener(null);
    notificationSettingView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
