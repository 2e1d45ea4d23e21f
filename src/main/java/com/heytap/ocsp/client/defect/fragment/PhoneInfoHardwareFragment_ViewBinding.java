/*
 * Assigns the seven hardware TextViews of PhoneInfoHardwareFragment from a source view by id, and
 * unbind nulls them again. Each lookup throws, naming the field in its message, when the id is
 * missing or the view is not a TextView. unbind can run once per binding; a second call throws
 * because target is already null.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class PhoneInfoHardwareFragment_ViewBinding implements Unbinder {
  private PhoneInfoHardwareFragment target;

  /**
   * ButterKnife.bind in the fragment's onCreateView creates this binding, with the fragment's root
   * view as source.
   */
  public PhoneInfoHardwareFragment_ViewBinding(PhoneInfoHardwareFragment target, View source) {
    this.target = target;

    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvResolution = Utils.findRequiredViewAsType(source, R.id.tv_resolution, "field 'tvResolution'", TextView.class);
    target.tvCpu = Utils.findRequiredViewAsType(source, R.id.tv_cpu, "field 'tvCpu'", TextView.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
    target.tvRom = Utils.findRequiredViewAsType(source, R.id.tv_rom, "field 'tvRom'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoHardwareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.tvManufacturer = null;
    target.tvDeviceName = null;
    target.tvModel = null;
    target.tvResolution = null;
    target.tvCpu = null;
    target.tvRam = null;
    target.tvRom = null;
  }
}
