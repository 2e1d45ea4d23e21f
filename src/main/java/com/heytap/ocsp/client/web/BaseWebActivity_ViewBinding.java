/*
 * Looks up the required web_parent view in the given source and assigns it to
 * BaseWebActivity.webParent as a RelativeLayout; unbind does nothing, so the field keeps its
 * reference.
 */
package com.heytap.ocsp.client.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class BaseWebActivity_ViewBinding implements Unbinder {
  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    target.webParent = Utils.findRequiredViewAsType(source, R.id.web_parent, "field 'webParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
