package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OppoLoginDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * cancel and sure share ids with other dialog bindings. agreeCheckBox must stay a CheckBox to
   * match the holder field's type.
   */
  public OppoLoginDialog$ViewHolder_ViewBinding(OppoLoginDialog.ViewHolder holder, View view)
  {
    holder.cancel = Utils.findRequiredViewAsType(view, 2131296628, "field 'cancel'", TextView.class);
    holder.sure = Utils.findRequiredViewAsType(view, 2131298340, "field 'sure'", TextView.class);
    holder.agreeCheckBox = Utils.findRequiredViewAsType(view, 2131296421, "field 'agreeCheckBox'", CheckBox.class);
    holder.agreement = Utils.findRequiredViewAsType(view, 2131296423, "field 'agreement'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
