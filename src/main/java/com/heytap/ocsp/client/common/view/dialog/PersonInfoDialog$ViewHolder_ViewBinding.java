/*
 * Fills PersonInfoDialog.ViewHolder with nine views from the source view: the title and tips
 * labels, the radio group, the LinearLayout that holds check boxes, the NearDatePicker, the text
 * input, the not-supported label and the cancel and sure buttons. Ids come from the app's R,
 * except tips, which is read from com.platform.oms.oauth.R, and sure, which uses id_0824. Every
 * lookup is required, so the layout must contain all nine views with the stated types.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;

import butterknife.internal.Utils;

public class PersonInfoDialog$ViewHolder_ViewBinding implements Unbinder {
  public PersonInfoDialog$ViewHolder_ViewBinding(PersonInfoDialog.ViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectRadioGroup = Utils.findRequiredViewAsType(source, R.id.select_radio_group, "field 'selectRadioGroup'", RadioGroup.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = Utils.findRequiredViewAsType(source, R.id.near_date_picker, "field 'nearDatePicker'", NearDatePicker.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = Utils.findRequiredViewAsType(source, R.id.not_support, "field 'notSupport'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.tips, "field 'tips'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
