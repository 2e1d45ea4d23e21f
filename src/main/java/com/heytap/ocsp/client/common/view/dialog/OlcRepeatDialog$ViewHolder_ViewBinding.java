/*
 * Binds the repeat dialog's holder. It looks up the required RadioGroup by id and type and stores
 * it in the holder's field; unbind leaves the field set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class OlcRepeatDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcRepeatDialog$ViewHolder_ViewBinding(OlcRepeatDialog$ViewHolder holder, View view)
  {
    // Same id as OlcDownTimeImageDialog's radioGroup; the result is bound to the holder.
    RadioGroup group = Utils.findRequiredViewAsType(view, R.id.id_067f, "field 'radioGroup'", RadioGroup.class);
    holder.radioGroup = group;
  }

  @Override
  public void unbind() {
  }
}
