/*
 * Fills an OlcReStartDialog.ViewHolder by looking up the cancel, confirm and title views by id,
 * type-checking them and storing them in their fields. unbind leaves them set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcReStartDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcReStartDialog$ViewHolder_ViewBinding(OlcReStartDialog.ViewHolder holder, View view)
  {
    holder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
    // The confirm button lives under R.id.id_0824, the id the dialog's annotation uses.
    holder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
    holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
