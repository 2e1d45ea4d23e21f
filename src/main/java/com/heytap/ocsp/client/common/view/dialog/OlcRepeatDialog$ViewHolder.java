package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.widget.RadioGroup;

/**
 * Holds the radio group that its binding class binds.
 */
@SuppressLint("NonConstantResourceId")
class OlcRepeatDialog$ViewHolder
{
  RadioGroup radioGroup;
}
