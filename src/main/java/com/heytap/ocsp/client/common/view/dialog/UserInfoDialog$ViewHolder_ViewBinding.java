package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.R;
import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.common.view.custom.TextPickerView;

import f0.c_2;

/**
 * Every field gets the result of c_2.c for one view id and its class.
 */
public class UserInfoDialog$ViewHolder_ViewBinding implements Unbinder {
  public UserInfoDialog$ViewHolder_ViewBinding(UserInfoDialog.ViewHolder target, View source) {
    target.title = c_2.c(source, R.id.title, "field 'title'", TextView.class);
    target.isEditText = c_2.c(source, 2131297298, "field 'isEditText'", TextView.class);
    target.selectRadioGroup = c_2.c(source, 2131298174, "field 'selectRadioGroup'", RadioGroup.class);
    target.selectCheckBox = c_2.c(source, 2131298171, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = c_2.c(source, 2131297628, "field 'nearDatePicker'", NearDatePicker.class);
    target.textPickerLayout = c_2.c(source, 2131298424, "field 'textPickerLayout'", LinearLayout.class);
    target.textPicker1 = c_2.c(source, 2131298421, "field 'textPicker1'", TextPickerView.class);
    target.textPicker2 = c_2.c(source, 2131298422, "field 'textPicker2'", TextPickerView.class);
    target.textPicker3 = c_2.c(source, 2131298423, "field 'textPicker3'", TextPickerView.class);
    target.inputText = c_2.c(source, 2131297284, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = c_2.c(source, 2131297668, "field 'notSupport'", TextView.class);
    target.cancel = c_2.c(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", TextView.class);
  }
}
