/*
 * Fills an OppoLoginDialog.ViewHolder with its cancel and confirm buttons, agreement checkbox and
 * agreement text, each found by id and type-checked. A missing view throws with the quoted field
 * name.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class OppoLoginDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OppoLoginDialog$ViewHolder_ViewBinding(OppoLoginDialog.ViewHolder holder, View view)
  {
    holder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
    holder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
    // The checkbox and the agreement text are bound separately, because the dialog shakes both and
    // lets text taps toggle the box.
    holder.agreeCheckBox = Utils.findRequiredViewAsType(view, R.id.agree_check_box, "field 'agreeCheckBox'", CheckBox.class);
    holder.agreement = Utils.findRequiredViewAsType(view, R.id.agreement, "field 'agreement'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
