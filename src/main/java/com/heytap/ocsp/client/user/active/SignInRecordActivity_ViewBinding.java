/*
 * Fills the two annotated view fields of SignInRecordActivity by looking each id up inside the
 * given root view. ButterKnife.bind finds this class from the target's class name. A view that is
 * missing, or of another type, makes the lookup throw with the quoted field name.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SignInRecordActivity_ViewBinding implements Unbinder {
  public SignInRecordActivity_ViewBinding(SignInRecordActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Does nothing, so the activity's fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
