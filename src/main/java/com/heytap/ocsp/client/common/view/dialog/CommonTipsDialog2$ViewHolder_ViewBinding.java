/*
 * Looks up the title, info, cancel and sure views of a CommonTipsDialog2.ViewHolder as required
 * AppCompatTextViews. ButterKnife.bind reaches this class through the holder's class name. A
 * missing id throws with the quoted field name.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonTipsDialog2$ViewHolder_ViewBinding implements Unbinder {
  public CommonTipsDialog2$ViewHolder_ViewBinding(CommonTipsDialog2.ViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
