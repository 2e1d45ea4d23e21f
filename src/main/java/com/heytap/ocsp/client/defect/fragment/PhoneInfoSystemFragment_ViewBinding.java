/*
 * Connects PhoneInfoSystemFragment's five TextView fields to views found by id inside the source
 * view. unbind clears them again so the fragment drops those views.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PhoneInfoSystemFragment_ViewBinding implements Unbinder {
  private PhoneInfoSystemFragment target;

  public PhoneInfoSystemFragment_ViewBinding(PhoneInfoSystemFragment target, View source) {
    this.target = target;

    // If an id is missing or the view is not a TextView, the lookup fails with an error that names
    // the quoted field.
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackageTime = Utils.findRequiredViewAsType(source, R.id.tv_package_time, "field 'tvPackageTime'", TextView.class);
    target.tvAndroidVersion = Utils.findRequiredViewAsType(source, R.id.tv_android_version, "field 'tvAndroidVersion'", TextView.class);
    target.tvOsVersion = Utils.findRequiredViewAsType(source, R.id.tv_os_version, "field 'tvOsVersion'", TextView.class);
    target.tvRootPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_root_privilege, "field 'tvRootPrivilege'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoSystemFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageName = null;
    target.tvPackageTime = null;
    target.tvAndroidVersion = null;
    target.tvOsVersion = null;
    target.tvRootPrivilege = null;
  }
}
