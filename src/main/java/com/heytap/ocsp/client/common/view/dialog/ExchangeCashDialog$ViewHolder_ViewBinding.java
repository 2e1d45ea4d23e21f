/*
 * Fills the six view fields of the dialog's ViewHolder by finding each id in the given root view
 * and casting it to the expected widget type. The lookup fails if an id is absent or its view has
 * another type. unbind clears nothing, so the fields keep their views afterwards.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class ExchangeCashDialog$ViewHolder_ViewBinding  implements Unbinder {
  public ExchangeCashDialog$ViewHolder_ViewBinding(ExchangeCashDialog.ViewHolder target, View view) {
    target.etApplyExchangePoints = Utils.findRequiredViewAsType(view, R.id.et_apply_exchange_points, "field 'etApplyExchangePoints'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(view, R.id.clear, "field 'clear'", AppCompatImageView.class);
    target.tvPointsInputError = Utils.findRequiredViewAsType(view, R.id.tv_points_input_error, "field 'tvPointsInputError'", AppCompatTextView.class);
    target.surplusExchange = Utils.findRequiredViewAsType(view, R.id.surplus_exchange, "field 'surplusExchange'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    target.apply = Utils.findRequiredViewAsType(view, R.id.apply, "field 'apply'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
