/*
 * A bottom dialog that asks for one profile attribute and reports the answer through a listener.
 * showSign takes the attribute's description, hides every input widget and shows only the one its
 * type code selects: a radio group, a check-box list, a date picker with or without day, a free
 * text field, or province and city pickers. On confirm, onSureClicked reads that same widget back
 * into one reused request bean keyed by the attribute id, then hands it to the listener with the
 * caller's list position. createHolder must run before anything else, and showSign must run before
 * confirm because it sets the attribute.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.area.Administration;
import com.heytap.ocsp.client.common.view.custom.TextPickerView;
import com.heytap.ocsp.client.fenum.UserInfoInputType;
import com.heytap.ocsp.client.network.domain.req.CrowdPortraitReq;
import com.heytap.ocsp.client.network.domain.resp.QueryUserSignResp;

import app.util.DensityUtils;
import data.AreaDataLoader;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDialog extends BaseDialog {

    /**
     * Receives the position given to showSign and the dialog's shared selectedBean itself, not a
     * copy.
     */
    public interface OnUserInfoSelectedListener {
        void onSelected(int position, CrowdPortraitReq.ListBean selectedBean);
    }

    private OnUserInfoSelectedListener listener;
    ViewHolder holder;
    /**
     * One bean is reused for every confirm and changed in place, so a listener that keeps the
     * reference sees the next answer overwrite it.
     */
    private final CrowdPortraitReq.ListBean selectedBean = new CrowdPortraitReq.ListBean();
    /**
     * Provinces in the order shown in textPicker1, so a picker index maps straight back to an
     * entry here.
     */
    List<Administration> administrations;
    private QueryUserSignResp signResp;
    private int position;

    public UserInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        setCanceledOnTouchOutside(true);
        // Clears the decor view's padding so the dialog content is not inset by it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        holder.cancel.setOnClickListener(this::onCancelClicked);
        holder.sure.setOnClickListener(this::onSureClicked);
    }

    private void onCancelClicked(View view) {
        dismissSafely();
    }

    private void onSureClicked(View view) {
        // Without a listener the click does nothing at all and the dialog stays open.
        if (null == listener) {
            return;
        }
        // Reads signResp, which only showSign sets.
        selectedBean.setSignId(signResp.getId());
        if (signResp.getDivSign() == UserInfoInputType.TYPE_RADIO.value) {
            int radioId = holder.selectRadioGroup.getCheckedRadioButtonId();
            // -1 is the RadioGroup value for no checked button, which sends an empty answer.
            if (radioId == -1) {
                selectedBean.setUserValue("");
            } else {
                selectedBean.setUserValue(((RadioButton) holder.selectRadioGroup.findViewById(radioId)).getText().toString());
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_CHECK_BOX.value) {
            // Checked labels are joined with a full-width comma between items. The first pass
            // counts them, and the second appends a separator after each one while more remain.
            // With boxes A, B and C where A and C are checked, num starts at 2, A adds a separator
            // and drops num to 1, and C adds none, giving A，C.
            StringBuilder stringBuffer = new StringBuilder();
            int num = 0;
            for (int i = 0; i < holder.selectCheckBox.getChildCount(); i++) {
                if (((CheckBox) holder.selectCheckBox.getChildAt(i)).isChecked()) {
                    num++;
                }
            }
            for (int i = 0; i < holder.selectCheckBox.getChildCount(); i++) {
                if (((CheckBox) holder.selectCheckBox.getChildAt(i)).isChecked()) {
                    stringBuffer.append(((CheckBox) holder.selectCheckBox.getChildAt(i)).getText().toString());
                    if (num > 1) {
                        stringBuffer.append("，");
                        num -= 1;
                    }
                }
            }
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                selectedBean.setUserValue("");
            } else {
                selectedBean.setUserValue(stringBuffer.toString());
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_DATE_YEAR_MONTH.value) {
            // The month is getMonth() plus one, zero-padded when getMonth() is below 9: a picker
            // month of 2 gives -03, and 10 gives -11.
            selectedBean.setUserValue(holder.nearDatePicker.getYear() + "-" + (holder.nearDatePicker.getMonth() < 9 ? "0" + (holder.nearDatePicker.getMonth() + 1) : (holder.nearDatePicker.getMonth() + 1)));
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_BLANK.value) {
            if (holder.inputText.getText() == null || TextUtils.isEmpty(holder.inputText.getText().toString())) {
                selectedBean.setUserValue("");
            } else {
                selectedBean.setUserValue(holder.inputText.getText().toString());
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_PROVINCE_CITY.value) {
            // Province and city names are joined with no separator.
            selectedBean.setUserValue(holder.textPicker1.getCurrentSelect().getName() + holder.textPicker2.getCurrentSelect().getName());
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_DATE_YEAR_MONTH_DAY.value) {
            // Uses the same year and month as above, plus the day, padded when below ten, so day 5
            // becomes -05.
            selectedBean.setUserValue(holder.nearDatePicker.getYear() + "-" + (holder.nearDatePicker.getMonth() < 9 ? "0" + (holder.nearDatePicker.getMonth() + 1) : (holder.nearDatePicker.getMonth() + 1)) + "-" + (holder.nearDatePicker.getDayOfMonth() < 10 ? "0" + (holder.nearDatePicker.getDayOfMonth()) : (holder.nearDatePicker.getDayOfMonth())));
        } else {
            // An unknown type marks the answer with sign id -1. The user value stays whatever the
            // previous confirm left in the shared bean.
            selectedBean.setSignId("-1");
        }
        // The listener runs before the dialog is dismissed.
        listener.onSelected(position, selectedBean);
        dismissSafely();
    }

    private void onProvinceChecked(int index) {
        // Rebuilds the city list for the chosen province, then scrolls it to the top so the first
        // city is in view.
        updateCities();
        if (holder.textPicker2.getLayoutManager() != null) {
            holder.textPicker2.getLayoutManager().scrollToPosition(0);
        }
    }

    private void updateCities() {
        // Reads the province from the first picker's current selection, so loadProvinces must have
        // filled administrations first.
        int index = holder.textPicker1.getCurrentSelectIndex();
        String provinceCode = administrations.get(index).getCode();
        // Loads every level-2 area on each call and keeps those whose province code matches. Each
        // bean's index is its position in that full list, not in cityBeans.
        List<Administration> dataList = AreaDataLoader.loadAreas((Activity) context, Administration.class, 2);
        List<TextPickerView.PickerBean> cityBeans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (provinceCode.equals(dataList.get(i).getProvinceCode())) {
                TextPickerView.PickerBean pickerBean = new TextPickerView.PickerBean();
                pickerBean.setName(dataList.get(i).getName());
                pickerBean.setCode(dataList.get(i).getCode());
                pickerBean.setIndex(i);
                cityBeans.add(pickerBean);
            }
        }
        Log.e("onValueChange", holder.textPicker1.getCurrentSelectIndex() + "  province=" + administrations.get(holder.textPicker1.getCurrentSelectIndex()).getName() + "    city=" + cityBeans);
        setPickerData(holder.textPicker2, cityBeans);
    }

    private void loadProvinces() {
        // The cast requires the dialog context to be an Activity; any other context throws
        // ClassCastException here.
        administrations = AreaDataLoader.loadAreas((Activity) context, Administration.class, 1);
        List<TextPickerView.PickerBean> provinceBeans = new ArrayList<>();
        for (int i = 0; i < administrations.size(); i++) {
            TextPickerView.PickerBean pickerBean = new TextPickerView.PickerBean();
            pickerBean.setName(administrations.get(i).getName());
            pickerBean.setCode(administrations.get(i).getCode());
            // The index is the list position, which matches how updateCities looks up provinces by
            // the picker's selected index.
            pickerBean.setIndex(i);
            provinceBeans.add(pickerBean);
        }
        setPickerData(holder.textPicker1, provinceBeans);
    }

    private void setPickerData(TextPickerView textPickerView, List<TextPickerView.PickerBean> data) {
        textPickerView.setPickers(data);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_53;
    }

    @Override
    public void createHolder(View view) {
        // holder is null until this runs, and bindListeners, showSign and onSureClicked all
        // dereference it.
        holder = new ViewHolder(view);
    }

    public void showSign(int position, QueryUserSignResp signResp) {
        this.position = position;
        this.signResp = signResp;
        // The edit label shows only when getIsEdit() is exactly 1.
        holder.isEditText.setVisibility(signResp.getIsEdit() == 1 ? View.VISIBLE : View.GONE);
        // Every input is hidden and the text field cleared first, so a reused dialog shows no
        // widgets or text left from the previous attribute.
        holder.selectRadioGroup.setVisibility(View.GONE);
        holder.selectCheckBox.setVisibility(View.GONE);
        holder.nearDatePicker.setVisibility(View.GONE);
        holder.textPickerLayout.setVisibility(View.GONE);
        holder.notSupport.setVisibility(View.GONE);
        holder.inputText.setVisibility(View.GONE);
        holder.inputText.setText("");

        holder.title.setText(signResp.getSignName());

        if (signResp.getDivSign() == UserInfoInputType.TYPE_RADIO.value) {
            holder.selectRadioGroup.setVisibility(View.VISIBLE);
            // Old buttons are removed and the selection reset to none before rebuilding, because
            // the group persists across showSign calls.
            holder.selectRadioGroup.removeAllViews();
            holder.selectRadioGroup.check(-1);
            for (int k = 0; k < signResp.getAppValue().size(); k++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(signResp.getAppValue().get(k));
                radioButton.setPadding(DensityUtils.dp2px(context, 8f),
                        DensityUtils.dp2px(context, 8f), 0, DensityUtils.dp2px(context, 8f));
                radioButton.setTextColor(context.getColor(R.color.theme_black));
                radioButton.setButtonDrawable(R.drawable.drawable_0ab5);
                radioButton.setTextSize(16);
                holder.selectRadioGroup.addView(radioButton);
                // Only the option equal to getSelectValue() starts checked, and empty options are
                // never preselected.
                if ((!TextUtils.isEmpty(signResp.getAppValue().get(k))) && (signResp.getAppValue().get(k).equals(signResp.getSelectValue()))) {
                    radioButton.setChecked(true);
                }
                // The layout params exist only after addView, so this must come after it.
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                radioButton.setLayoutParams(layoutParams);
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_CHECK_BOX.value) {
            holder.selectCheckBox.setVisibility(View.VISIBLE);
            holder.selectCheckBox.removeAllViews();
            for (int k = 0; k < signResp.getAppValue().size(); k++) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(signResp.getAppValue().get(k));
                checkBox.setPadding(DensityUtils.dp2px(context, 8f), 0, 0, 0);
                checkBox.setTextColor(context.getColor(R.color.theme_black));
                checkBox.setButtonDrawable(R.drawable.drawable_0557);
                checkBox.setTextSize(16);
                holder.selectCheckBox.addView(checkBox);
                // Preselection is a substring test on getSelectValue(), so a stored value AB would
                // also check an option A.
                if ((!TextUtils.isEmpty(signResp.getSelectValue())) && (signResp.getSelectValue().contains(signResp.getAppValue().get(k)))) {
                    checkBox.setChecked(true);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // These margins are raw pixels, unlike the dp-converted padding.
                layoutParams.topMargin = 20;
                layoutParams.bottomMargin = 20;
                checkBox.setLayoutParams(layoutParams);
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_DATE_YEAR_MONTH.value) {
            holder.nearDatePicker.setVisibility(View.VISIBLE);
            holder.nearDatePicker.setNormalColor(context.getColor(R.color.theme_black));
            holder.nearDatePicker.setFocusColor(context.getColor(R.color.theme_green));
            // Dates after the current moment cannot be picked, and hideDay leaves only year and
            // month.
            holder.nearDatePicker.setMaxDate(System.currentTimeMillis());
            holder.nearDatePicker.hideDay();
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_BLANK.value) {
            holder.inputText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(signResp.getHintMessage())) {
                holder.inputText.setHint(signResp.getHintMessage());
            } else {
                // Falls back to the attribute name when no hint text is given.
                holder.inputText.setHint(signResp.getSignName());
            }
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_PROVINCE_CITY.value) {
            holder.textPickerLayout.setVisibility(View.VISIBLE);
            // Provinces must load before updateCities, which reads administrations by the first
            // picker's index.
            loadProvinces();
            updateCities();
            holder.textPicker1.setOnItemCheckedListener(this::onProvinceChecked);
        } else if (signResp.getDivSign() == UserInfoInputType.TYPE_DATE_YEAR_MONTH_DAY.value) {
            holder.nearDatePicker.setVisibility(View.VISIBLE);
            holder.nearDatePicker.setNormalColor(context.getColor(R.color.theme_black));
            holder.nearDatePicker.setFocusColor(context.getColor(R.color.theme_green));
            // Same date setup as the year-month case, but the day column stays visible.
            holder.nearDatePicker.setMaxDate(System.currentTimeMillis());
        } else {
            // Any other type code shows only the not-supported label, and confirming then takes
            // the -1 branch in onSureClicked.
            holder.notSupport.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnUserInfoSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.title)
        TextView title;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;
        @BindView(R.id.is_edit_text)
        TextView isEditText;
        @BindView(R.id.select_radio_group)
        RadioGroup selectRadioGroup;
        @BindView(R.id.select_check_box)
        LinearLayout selectCheckBox;
        @BindView(R.id.near_date_picker)
        NearDatePicker nearDatePicker;
        @BindView(R.id.text_picker_layout)
        LinearLayout textPickerLayout;
        @BindView(R.id.text_picker1)
        TextPickerView textPicker1;
        @BindView(R.id.text_picker2)
        TextPickerView textPicker2;
        @BindView(R.id.text_picker3)
        TextPickerView textPicker3;
        @BindView(R.id.input_text)
        AppCompatEditText inputText;
        @BindView(R.id.not_support)
        TextView notSupport;

        ViewHolder(View view) {
            // ButterKnife.bind finds the generated UserInfoDialog$ViewHolder_ViewBinding for this
            // class and fills the annotated fields.
            ButterKnife.bind(this, view);
        }
    }
}
