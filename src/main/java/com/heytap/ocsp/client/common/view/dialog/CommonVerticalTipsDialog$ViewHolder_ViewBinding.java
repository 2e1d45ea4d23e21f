package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import f0.c_2;

public class CommonVerticalTipsDialog$ViewHolder_ViewBinding implements Unbinder {
  public CommonVerticalTipsDialog$ViewHolder_ViewBinding(CommonVerticalTipsDialog$ViewHolder target,
      View source) {
    // Resolves the title view as a TextView and keeps it in a local only.
    TextView titleView = c_2.c(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }
}
