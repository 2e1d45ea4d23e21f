package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import f0.c_2;

public class OlcRepeatDialog$ViewHolder_ViewBinding
  implements Unbinder
{
  public OlcRepeatDialog$ViewHolder_ViewBinding(OlcRepeatDialog$ViewHolder holder, View view)
  {
    // Same id as OlcDownTimeImageDialog's radioGroup; the result stays local.
    RadioGroup group = c_2.c(view, 2131297919, "field 'radioGroup'", RadioGroup.class);
    throw null;
  }
}
