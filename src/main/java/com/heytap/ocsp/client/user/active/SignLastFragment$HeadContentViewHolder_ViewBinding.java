/*
 * Fills the eight header fields of SignLastFragment.HeadContentViewHolder: two layouts that the
 * fragment shows or hides, and six text views. Each id is looked up in the header view and cast to
 * the field's type. ButterKnife.bind in the holder's constructor finds this class by name, and a
 * missing or mistyped view throws with the field named.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SignLastFragment$HeadContentViewHolder_ViewBinding implements Unbinder {
  public SignLastFragment$HeadContentViewHolder_ViewBinding(
      SignLastFragment.HeadContentViewHolder target, View source) {
    target.yesterdayLayout = Utils.findRequiredViewAsType(source, R.id.yesterday_layout, "field 'yesterdayLayout'", RelativeLayout.class);
    target.finishNumber = Utils.findRequiredViewAsType(source, R.id.finish_number, "field 'finishNumber'", TextView.class);
    target.failNumber = Utils.findRequiredViewAsType(source, R.id.fail_number, "field 'failNumber'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", TextView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.carveUpText = Utils.findRequiredViewAsType(source, R.id.carve_up_text, "field 'carveUpText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.lastLayout = Utils.findRequiredViewAsType(source, R.id.last_layout, "field 'lastLayout'", LinearLayout.class);
  }

  /**
   * Does nothing, so the header fields stay set.
   */
  @Override
  public void unbind() {
  }
}
