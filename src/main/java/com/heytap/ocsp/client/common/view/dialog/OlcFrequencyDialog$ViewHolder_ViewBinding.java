package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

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
    holder.title = c_2.c(view, R.id.title, "field 'title'", AppCompatTextView.class);
    holder.selectMustRequireVideoText = c_2.c(view, 2131298173, "field 'selectMustRequireVideoText'", AppCompatTextView.class);
    holder.checkLayoutEach = c_2.c(view, 2131296666, "field 'checkLayoutEach'", LinearLayout.class);
    holder.checkLayoutOccasionally = c_2.c(view, 2131296668, "field 'checkLayoutOccasionally'", LinearLayout.class);
    holder.checkLayoutOnce = c_2.c(view, 2131296670, "field 'checkLayoutOnce'", LinearLayout.class);
    holder.checkLayoutOften = c_2.c(view, 2131296669, "field 'checkLayoutOften'", LinearLayout.class);
    holder.checkEach = c_2.c(view, 2131296662, "field 'checkEach'", AppCompatImageView.class);
    holder.checkOccasionally = c_2.c(view, 2131296672, "field 'checkOccasionally'", AppCompatImageView.class);
    holder.checkOnce = c_2.c(view, 2131296674, "field 'checkOnce'", AppCompatImageView.class);
    holder.checkOften = c_2.c(view, 2131296673, "field 'checkOften'", AppCompatImageView.class);
  }
}
