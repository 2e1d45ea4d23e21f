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
    target.selectRadioGroup = Utils.findRequiredViewAsType(source, 2131298174, "field 'selectRadioGroup'", RadioGroup.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, 2131298171, "field 'selectCheckBox'", LinearLayout.class);
    target.nearDatePicker = Utils.findRequiredViewAsType(source, 2131297628, "field 'nearDatePicker'", NearDatePicker.class);
    target.inputText = Utils.findRequiredViewAsType(source, 2131297284, "field 'inputText'", AppCompatEditText.class);
    target.notSupport = Utils.findRequiredViewAsType(source, 2131297668, "field 'notSupport'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.tips, "field 'tips'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, 2131296628, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, 2131298340, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
