/*
 * Fills the UserInfoDialog view holder from an inflated layout with one required lookup per field.
 * ButterKnife.bind in that holder finds this class by its generated name. A missing view, or one
 * of a different class, makes the lookup throw, so the layout must contain all thirteen ids.
 * unbind does nothing, so the holder keeps its view references after unbinding.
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
import com.heytap.ocsp.client.common.view.custom.TextPickerView;

import butterknife.internal.Utils;

/**
 * Every field gets the result of Utils.findRequiredViewAsType for one view id and its class.
 */
public class UserInfoDialog$ViewHolder_ViewBinding implements Unbinder {
  public UserInfoDialog$ViewHolder_ViewBinding(UserInfoDialog.ViewHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.isEditText = Utils.findRequiredViewAsType(source, R.id.is_edit_text, "field 'isEditText'", TextView.class);
    target.selectRadioGroup = Utils.findRequiredViewAsType(source, R.id.select_radio_group, "field 'selectRadioGroup'", RadioGroup.class);
    // selectCheckBox is a plain LinearLayout. UserInfoDialog fills it with CheckBox children at
    // runtime, and onSureClicked casts every child back to CheckBox.
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = Utils.findRequiredViewAsType(source, R.id.near_date_picker, "field 'nearDatePicker'", NearDatePicker.class);
    target.textPickerLayout = Utils.findRequiredViewAsType(source, R.id.text_picker_layout, "field 'textPickerLayout'", LinearLayout.class);
    target.textPicker1 = Utils.findRequiredViewAsType(source, R.id.text_picker1, "field 'textPicker1'", TextPickerView.class);
    target.textPicker2 = Utils.findRequiredViewAsType(source, R.id.text_picker2, "field 'textPicker2'", TextPickerView.class);
    target.textPicker3 = Utils.findRequiredViewAsType(source, R.id.text_picker3, "field 'textPicker3'", TextPickerView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = Utils.findRequiredViewAsType(source, R.id.not_support, "field 'notSupport'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    // Binds the confirm button that UserInfoDialog.bindListeners wires to onSureClicked.
    target.sure = Utils.findRequiredViewAsType(source, R.id.id_0824, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
