/*
 * Looks up the historic_rb view in the source view as a RadioButton; ButterKnife fails the lookup
 * if the view is missing or of another type. unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class OlcHistoricRepeatAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public OlcHistoricRepeatAdapter$ItemViewHolder_ViewBinding(OlcHistoricRepeatAdapter$ItemViewHolder target,
      View source) {
    RadioButton button = Utils.findRequiredViewAsType(source, R.id.historic_rb, "field 'historicRb'", RadioButton.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
