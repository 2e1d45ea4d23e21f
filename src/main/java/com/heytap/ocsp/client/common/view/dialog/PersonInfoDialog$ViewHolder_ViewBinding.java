package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.R;
import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;

import f0.c_2;

public class PersonInfoDialog$ViewHolder_ViewBinding implements Unbinder {
  public PersonInfoDialog$ViewHolder_ViewBinding(PersonInfoDialog.ViewHolder target, View source) {
    target.title = c_2.c(source, R.id.title, "field 'title'", TextView.class);
    target.selectRadioGroup = c_2.c(source, 2131298174, "field 'selectRadioGroup'", RadioGroup.class);
    target.selectCheckBox = c_2.c(source, 2131298171, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = c_2.c(source, 2131297628, "field 'nearDatePicker'", NearDatePicker.class);
    target.inputText = c_2.c(source, 2131297284, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = c_2.c(source, 2131297668, "field 'notSupport'", TextView.class);
    target.tips = c_2.c(source, com.platform.oms.oauth.R.id.tips, "field 'tips'", TextView.class);
    target.cancel = c_2.c(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = c_2.c(source, 2131298340, "field 'sure'", TextView.class);
  }
}
