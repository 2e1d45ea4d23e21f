/*
 * Bottom sheet for editing one profile field. showItem takes a ProfileInfoResp and its list
 * position, shows the single input widget that the item's data type calls for and hides the rest.
 * The sure button reads that widget back into a shared ProfileEditReq and hands it to
 * ProfileEditCallback.onProfileEdited. Single-line, multi-line, number and nickname types use the
 * text box, radio and check-box types build buttons from the item's app values, the year-month-day
 * type uses the date picker, and any other type shows the not-supported label. createHolder must
 * run before showItem, and showItem must run before sure is tapped.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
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
import com.heytap.ocsp.client.fenum.PersonInfoInputType;
import com.heytap.ocsp.client.network.domain.req.ProfileEditReq;
import com.heytap.ocsp.client.network.domain.resp.ProfileInfoResp;

import app.util.DensityUtils;

public class PersonInfoDialog extends BaseDialog {
    ViewHolder viewHolder;
    /**
     * When this is null, tapping sure does nothing at all, not even dismiss.
     */
    private ProfileEditCallback callback;
    /**
     * The item last passed to showItem; onSureClicked reads its code and data type, so it must be
     * set before sure is tapped.
     */
    private ProfileInfoResp info;
    /**
     * One request object is reused for every save: each sure tap overwrites its fields and passes
     * the same instance, so a callback that keeps the reference sees later edits.
     */
    private final ProfileEditReq editReq = new ProfileEditReq();
    /**
     * The list position from showItem, handed back unchanged to the callback.
     */
    private int position;

    public PersonInfoDialog(Context context) {
        super(context);
    }

    /**
     * Cancel only closes the sheet; the callback is not called.
     */
    private void onCancelClicked(View view) {
        dismissSafely();
    }

    private void onSureClicked(View view) {
        if (callback == null) {
            return;
        }
        editReq.setCode(info.getCode());
        // The text-based types share the text box; a null or empty text becomes the empty string.
        if (info.getDataType() == PersonInfoInputType.TYPE_SINGLE_LINE.value || info.getDataType() == PersonInfoInputType.TYPE_MULTIPLE_LINE.value || info.getDataType() == PersonInfoInputType.TYPE_NUMBER.value || info.getDataType() == PersonInfoInputType.TYPE_NICK_NAME.value) {
            if (viewHolder.inputText.getText() != null && !TextUtils.isEmpty(viewHolder.inputText.getText().toString())) {
                editReq.setValue(viewHolder.inputText.getText().toString());
            } else {
                editReq.setValue("");
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_RADIO.value) {
            // -1 is RadioGroup's value for no selection and is sent as an empty value; otherwise
            // the label of the checked button is sent.
            int checkedRadioButtonId = viewHolder.selectRadioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == -1) {
                editReq.setValue("");
            } else {
                // findViewById searches the group's children for the checked id that the framework
                // assigned when showItem added the button.
                RadioButton radioButton = viewHolder.selectRadioGroup.findViewById(checkedRadioButtonId);
                String value = radioButton.getText().toString();
                editReq.setValue(value);
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_CHECK_BOX.value) {
            // Joins the checked labels with a full-width comma and no trailing separator. The
            // first pass counts the checked boxes, and the second adds a separator after a label
            // only while more than one label is still to be written. With A, B and C and only A
            // and C checked: length is 2, so A is followed by a separator (length becomes 1), then
            // C is written alone, giving A，C.
            StringBuilder stringBuilder = new StringBuilder();
            int length = 0;
            for (int i = 0; i < viewHolder.selectCheckBox.getChildCount(); i++) {
                // The cast holds because showItem fills this layout only with CheckBox children.
                CheckBox checkBox = (CheckBox) viewHolder.selectCheckBox.getChildAt(i);
                if (checkBox.isChecked()) {
                    length++;
                }
            }
            for (int i = 0; i < viewHolder.selectCheckBox.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) viewHolder.selectCheckBox.getChildAt(i);
                if (checkBox.isChecked()) {
                    stringBuilder.append(checkBox.getText().toString());
                    if (length > 1) {
                        stringBuilder.append("，");
                        length--;
                    }
                }
            }
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                editReq.setValue("");
            } else {
                editReq.setValue(stringBuilder.toString());
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_YEAR_MONTH_DAY.value) {
            // Builds year-month-day text from the picker. The month is zero-based, so one is added
            // and a zero is padded while the index is below 9; the day is padded below 10. Month
            // index 0 becomes 01, index 11 becomes 12, and day 7 becomes 07.
            editReq.setValue(viewHolder.nearDatePicker.getYear() +
                    "-" +
                    (viewHolder.nearDatePicker.getMonth() < 9 ? ("0" + (viewHolder.nearDatePicker.getMonth() + 1)) : (viewHolder.nearDatePicker.getMonth() + 1))
                    + "-" +
                    (viewHolder.nearDatePicker.getDayOfMonth() < 10 ? ("0" + viewHolder.nearDatePicker.getDayOfMonth()) : viewHolder.nearDatePicker.getDayOfMonth()));
        } else {
            // Unsupported types send code -1 in place of the item's code, as the callback contract
            // states; value is not written on this path.
            editReq.setCode("-1");
        }

        // The callback runs before the sheet is dismissed and always receives the same editReq
        // instance.
        callback.onProfileEdited(position, editReq);
        dismissSafely();
    }

    @Override
    public void bindListeners() {
        // A touch outside closes the sheet without calling the callback, the same as the cancel
        // button.
        setCanceledOnTouchOutside(true);
        // Clears the decor view's padding so the sheet content can span the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        viewHolder.cancel.setOnClickListener(view -> onCancelClicked(view));
        viewHolder.sure.setOnClickListener(view -> onSureClicked(view));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * Every input is hidden first, so moving between items of different types leaves only the
     * current widget visible; tips is shown only when the item has non-empty tips.
     */
    public void showItem(int position, ProfileInfoResp info) {
        this.position = position;
        this.info = info;
        viewHolder.tips.setVisibility(View.GONE);
        viewHolder.selectRadioGroup.setVisibility(View.GONE);
        viewHolder.selectCheckBox.setVisibility(View.GONE);
        viewHolder.nearDatePicker.setVisibility(View.GONE);
        viewHolder.notSupport.setVisibility(View.GONE);
        viewHolder.inputText.setVisibility(View.GONE);
        viewHolder.title.setText(info.getKey());
        if (!TextUtils.isEmpty(info.getTips())) {
            viewHolder.tips.setVisibility(View.VISIBLE);
            viewHolder.tips.setText(info.getTips());
        } else {
            viewHolder.tips.setVisibility(View.GONE);
        }
        if (info.getDataType() == PersonInfoInputType.TYPE_SINGLE_LINE.value || info.getDataType() == PersonInfoInputType.TYPE_MULTIPLE_LINE.value || info.getDataType() == PersonInfoInputType.TYPE_NUMBER.value || info.getDataType() == PersonInfoInputType.TYPE_NICK_NAME.value) {
            viewHolder.inputText.setVisibility(View.VISIBLE);
            // Clears the box so it starts empty instead of holding text from a previous item.
            viewHolder.inputText.setText("");
            // Single-line and nickname types get single-line text, multi-line allows wrapping, and
            // the remaining number type is single-line with the number input class.
            if (info.getDataType() == PersonInfoInputType.TYPE_SINGLE_LINE.value || info.getDataType() == PersonInfoInputType.TYPE_NICK_NAME.value) {
                viewHolder.inputText.setSingleLine(true);
                viewHolder.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (info.getDataType() == PersonInfoInputType.TYPE_MULTIPLE_LINE.value) {
                viewHolder.inputText.setSingleLine(false);
                viewHolder.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                viewHolder.inputText.setSingleLine(true);
                viewHolder.inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_RADIO.value) {
            viewHolder.selectRadioGroup.setVisibility(View.VISIBLE);
            // Old buttons are removed and the selection is reset to -1 so that nothing starts
            // checked.
            viewHolder.selectRadioGroup.removeAllViews();
            viewHolder.selectRadioGroup.check(-1);
            for (int i = 0;i < info.getAppValue().size();i++) {
                RadioButton button = new RadioButton(context);
                button.setText(info.getAppValue().get(i));
                button.setPadding(DensityUtils.dp2px(context, 8.0F), DensityUtils.dp2px(context, 8.0F), 0, DensityUtils.dp2px(context, 8.0F));
                button.setTextColor(context.getColor(R.color.theme_black));
                button.setButtonDrawable(R.drawable.drawable_0ab5);
                button.setTextSize(16);
                viewHolder.selectRadioGroup.addView(button);
                // Layout params exist only after addView, so the width is widened to MATCH_PARENT
                // afterwards; the cast holds because RadioGroup supplies its own LayoutParams
                // type.
                RadioGroup.LayoutParams layout = (RadioGroup.LayoutParams) button.getLayoutParams();
                layout.width = RadioGroup.LayoutParams.MATCH_PARENT;
                button.setLayoutParams(layout);
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_CHECK_BOX.value) {
            viewHolder.selectCheckBox.setVisibility(View.VISIBLE);
            viewHolder.selectCheckBox.removeAllViews();
            for (int i = 0;i < info.getAppValue().size();i++) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(info.getAppValue().get(i));
                checkBox.setPadding(DensityUtils.dp2px(context, 8.0F), 0, 0, 0);
                checkBox.setTextColor(context.getColor(R.color.theme_black));
                checkBox.setButtonDrawable(R.drawable.drawable_0557);
                checkBox.setTextSize(16);
                viewHolder.selectCheckBox.addView(checkBox);
                // Unlike the 8 dp padding, which is converted to pixels, the 20 top and bottom
                // margins are raw pixels.
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
                layout.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layout.topMargin = 20;
                layout.bottomMargin = 20;
                checkBox.setLayoutParams(layout);
            }
        } else if (info.getDataType() == PersonInfoInputType.TYPE_YEAR_MONTH_DAY.value) {
            viewHolder.nearDatePicker.setVisibility(View.VISIBLE);
            viewHolder.nearDatePicker.setNormalColor(context.getColor(R.color.theme_black));
            viewHolder.nearDatePicker.setFocusColor(context.getColor(R.color.theme_green));
            // Caps the picker at the current time so a future date cannot be chosen; the picker's
            // value is not preset from the item.
            viewHolder.nearDatePicker.setMaxDate(System.currentTimeMillis());
        } else {
            // Types outside the handled set show only the not-supported label, and tapping sure
            // then reports code -1.
            viewHolder.notSupport.setVisibility(View.VISIBLE);
        }
    }

    public void setCallback(ProfileEditCallback callback) {
        this.callback = callback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_layout_36;
    }

    /**
     * Holds the nine views that showItem toggles and onSureClicked reads back.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.select_radio_group)
        RadioGroup selectRadioGroup;
        @BindView(R.id.select_check_box)
        LinearLayout selectCheckBox;
        @BindView(R.id.near_date_picker)
        NearDatePicker nearDatePicker;
        @BindView(R.id.input_text)
        AppCompatEditText inputText;
        @BindView(R.id.not_support)
        TextView notSupport;
        @BindView(com.platform.oms.oauth.R.id.tips)
        TextView tips;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ProfileEditCallback {
        /**
         * 点击确定后回调编辑结果。不支持的类型 code 为 "-1"
         *
         * @param editReq 编辑请求参数
         */
        void onProfileEdited(int position, ProfileEditReq editReq);
    }
}
