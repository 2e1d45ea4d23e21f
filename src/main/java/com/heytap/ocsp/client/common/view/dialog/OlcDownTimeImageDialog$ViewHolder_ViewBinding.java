/*
 * Fills an OlcDownTimeImageDialog.ViewHolder from its inflated layout. The constructor looks up
 * each required view by resource id, checks its type and stores it in the matching holder field.
 * unbind does nothing, so the fields keep their views.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcDownTimeImageDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcDownTimeImageDialog$ViewHolder_ViewBinding(OlcDownTimeImageDialog.ViewHolder holder, View view)
  {
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    holder.radioGroup = Utils.findRequiredViewAsType(view, R.id.id_067f, "field 'radioGroup'", RadioGroup.class);
    holder.radio1 = Utils.findRequiredViewAsType(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    holder.radio2 = Utils.findRequiredViewAsType(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    holder.radio3 = Utils.findRequiredViewAsType(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    holder.radio4 = Utils.findRequiredViewAsType(view, R.id.radio4, "field 'radio4'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
