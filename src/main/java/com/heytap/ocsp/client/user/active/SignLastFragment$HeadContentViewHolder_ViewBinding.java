package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

/**
 * Assigns the eight header views found under source. yesterdayLayout must be a RelativeLayout and
 * lastLayout a LinearLayout in the layout, or the typed lookup does not match.
 */
public class SignLastFragment$HeadContentViewHolder_ViewBinding implements Unbinder {
  public SignLastFragment$HeadContentViewHolder_ViewBinding(
      SignLastFragment.HeadContentViewHolder target, View source) {
    target.yesterdayLayout = c_2.c(source, R.id.yesterday_layout, "field 'yesterdayLayout'", RelativeLayout.class);
    target.finishNumber = c_2.c(source, R.id.finish_number, "field 'finishNumber'", TextView.class);
    target.failNumber = c_2.c(source, R.id.fail_number, "field 'failNumber'", TextView.class);
    target.stage = c_2.c(source, R.id.stage, "field 'stage'", TextView.class);
    target.finishText = c_2.c(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.carveUpText = c_2.c(source, R.id.carve_up_text, "field 'carveUpText'", TextView.class);
    target.statusText = c_2.c(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.lastLayout = c_2.c(source, R.id.last_layout, "field 'lastLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
