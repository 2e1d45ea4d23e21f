/*
 * Pairs a CommonVerticalTipsDialog$ViewHolder with a content view. The constructor looks up the
 * view with id title as a required TextView, which throws if the layout lacks it.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonVerticalTipsDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonVerticalTipsDialog$ViewHolder_ViewBinding(CommonVerticalTipsDialog$ViewHolder target,
      View source) {
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
