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
    target.isEditText = Utils.findRequiredViewAsType(source, 2131297298, "field 'isEditText'", TextView.class);
    target.selectRadioGroup = Utils.findRequiredViewAsType(source, 2131298174, "field 'selectRadioGroup'", RadioGroup.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, 2131298171, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = Utils.findRequiredViewAsType(source, 2131297628, "field 'nearDatePicker'", NearDatePicker.class);
    target.textPickerLayout = Utils.findRequiredViewAsType(source, 2131298424, "field 'textPickerLayout'", LinearLayout.class);
    target.textPicker1 = Utils.findRequiredViewAsType(source, 2131298421, "field 'textPicker1'", TextPickerView.class);
    target.textPicker2 = Utils.findRequiredViewAsType(source, 2131298422, "field 'textPicker2'", TextPickerView.class);
    target.textPicker3 = Utils.findRequiredViewAsType(source, 2131298423, "field 'textPicker3'", TextPickerView.class);
    target.inputText = Utils.findRequiredViewAsType(source, 2131297284, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = Utils.findRequiredViewAsType(source, 2131297668, "field 'notSupport'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, 2131298340, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
