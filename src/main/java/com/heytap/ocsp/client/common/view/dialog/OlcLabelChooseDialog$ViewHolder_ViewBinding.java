/*
 * Looks up the required label RecyclerView by id and type. Utils.findRequiredViewAsType throws if
 * the layout lacks that view or it is another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class OlcLabelChooseDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcLabelChooseDialog$ViewHolder_ViewBinding(OlcLabelChooseDialog$ViewHolder holder, View view)
  {
    RecyclerView labelRv = Utils.findRequiredViewAsType(view, R.id.label_rv, "field 'labelRv'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
