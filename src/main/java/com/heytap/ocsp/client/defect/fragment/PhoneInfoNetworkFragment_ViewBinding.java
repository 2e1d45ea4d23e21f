/*
 * Connects PhoneInfoNetworkFragment's six network TextView fields to their views, and later clears
 * them. The constructor finds each view by id inside the source view and stores it on the target.
 * unbind may run once; after it, the fragment holds no references to those views.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PhoneInfoNetworkFragment_ViewBinding implements Unbinder {
  private PhoneInfoNetworkFragment target;

  public PhoneInfoNetworkFragment_ViewBinding(PhoneInfoNetworkFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not a TextView, so the layout must contain all six.
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_network_type, "field 'tvNetworkType'", TextView.class);
    target.tvNetworkSpeed = Utils.findRequiredViewAsType(source, R.id.tv_network_speed, "field 'tvNetworkSpeed'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMac = null;
    target.tvIp = null;
    target.tvNetworkType = null;
    target.tvNetworkSpeed = null;
    target.tvLocation = null;
    target.tvSignal = null;
  }
}
