/*
 * Looks up title, info and sure as required TextViews for a CommonTipsTimeDialog.ViewHolder,
 * throwing with the quoted field name when an id is missing. ButterKnife.bind in the holder's
 * constructor reaches this class by name.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonTipsTimeDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonTipsTimeDialog$ViewHolder_ViewBinding(CommonTipsTimeDialog.ViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
