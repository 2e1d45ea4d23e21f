/*
 * Fills a ParticipateDialog.ViewHolder with its title, info text and two buttons. Each is looked
 * up by id, type-checked and stored in its field, and unbind leaves the fields set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ParticipateDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public ParticipateDialog$ViewHolder_ViewBinding(ParticipateDialog.ViewHolder holder, View view)
  {
    holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    holder.info = Utils.findRequiredViewAsType(view, R.id.info, "field 'info'", TextView.class);
    holder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
    // The confirm button uses R.id.id_0824, the same id as in the other confirm dialogs.
    holder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
