/*
 * Binds the seven views of the logistics confirm dialog's holder by looking each one up by id in
 * the inflated layout and casting it to the field's type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class LogisticsConfirmDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required, so ButterKnife throws if the layout lacks an id or holds a view of
   * another type. The message id comes from the com.platform.oms.oauth R class, not the app's own,
   * so the layout must carry a view under that id.
   */
  public LogisticsConfirmDialog$ViewHolder_ViewBinding(LogisticsConfirmDialog.ViewHolder target, View source) {
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.message = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.message, "field 'message'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
