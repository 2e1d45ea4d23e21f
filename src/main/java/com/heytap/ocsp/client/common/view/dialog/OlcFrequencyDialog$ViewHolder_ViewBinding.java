package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OlcFrequencyDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The ids of the row layouts and the check images do not run in field order, so check each line
   * on its own. Each class argument must match the holder field's declared type, and each quoted
   * name matches the field it fills.
   */
  public OlcFrequencyDialog$ViewHolder_ViewBinding(OlcFrequencyDialog.ViewHolder holder, View view)
  {
    holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    holder.selectMustRequireVideoText = Utils.findRequiredViewAsType(view, 2131298173, "field 'selectMustRequireVideoText'", AppCompatTextView.class);
    holder.checkLayoutEach = Utils.findRequiredViewAsType(view, 2131296666, "field 'checkLayoutEach'", LinearLayout.class);
    holder.checkLayoutOccasionally = Utils.findRequiredViewAsType(view, 2131296668, "field 'checkLayoutOccasionally'", LinearLayout.class);
    holder.checkLayoutOnce = Utils.findRequiredViewAsType(view, 2131296670, "field 'checkLayoutOnce'", LinearLayout.class);
    holder.checkLayoutOften = Utils.findRequiredViewAsType(view, 2131296669, "field 'checkLayoutOften'", LinearLayout.class);
    holder.checkEach = Utils.findRequiredViewAsType(view, 2131296662, "field 'checkEach'", AppCompatImageView.class);
    holder.checkOccasionally = Utils.findRequiredViewAsType(view, 2131296672, "field 'checkOccasionally'", AppCompatImageView.class);
    holder.checkOnce = Utils.findRequiredViewAsType(view, 2131296674, "field 'checkOnce'", AppCompatImageView.class);
    holder.checkOften = Utils.findRequiredViewAsType(view, 2131296673, "field 'checkOften'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
