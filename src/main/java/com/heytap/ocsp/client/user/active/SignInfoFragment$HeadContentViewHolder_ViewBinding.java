/*
 * Fills the six text fields of SignInfoFragment.HeadContentViewHolder from the header view, one
 * lookup per id. ButterKnife.bind in the holder's constructor finds this class by name. Any
 * missing or wrongly typed view throws, naming the field, so the header layout must contain every
 * id listed.
 */
package com.heytap.ocsp.client.user.active;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class SignInfoFragment$HeadContentViewHolder_ViewBinding implements Unbinder {
  public SignInfoFragment$HeadContentViewHolder_ViewBinding(
      SignInfoFragment.HeadContentViewHolder target, View source) {
    target.checkInRuleTips = Utils.findRequiredViewAsType(source, R.id.check_in_rule_tips, "field 'checkInRuleTips'", TextView.class);
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info_1, "field 'info1'", TextView.class);
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info_2, "field 'info2'", TextView.class);
    target.info3 = Utils.findRequiredViewAsType(source, R.id.info_3, "field 'info3'", TextView.class);
    target.info4 = Utils.findRequiredViewAsType(source, R.id.info_4, "field 'info4'", TextView.class);
    target.info5 = Utils.findRequiredViewAsType(source, R.id.info_5, "field 'info5'", TextView.class);
  }

  /**
   * Leaves the bound fields in place; nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}
