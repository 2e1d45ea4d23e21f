/*
 * A centered dialog that asks a yes-or-no question with two radio buttons and a sure button.
 * setChoice preselects an answer, and sure reports whether yes is checked. setChoice quietly does
 * nothing until createHolder has filled viewHolder, so a preset made before that is lost.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class RankingChooseDialog extends BaseDialog {

    ViewHolder viewHolder;

    public RankingChooseDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(v -> onSureClick(v));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * Example: setChoice(false) checks the no button, and a later tap on sure reports false.
     */
    public void setChoice(boolean isYes) {
        if (null == viewHolder) {
            return;
        }
        if (isYes) {
            viewHolder.chooseRadioYes.setChecked(true);
        } else {
            viewHolder.chooseRadioNo.setChecked(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_layout_39;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.choose_radio_group)
        RadioGroup chooseRadioGroup;
        @BindView(R.id.tips_title)
        AppCompatTextView tipsTitle;
        @BindView(R.id.choose_radio_no)
        RadioButton chooseRadioNo;
        @BindView(R.id.choose_radio_yes)
        RadioButton chooseRadioYes;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The dialog closes only when a listener is set; with none, tapping sure leaves it open. The
     * answer is read after dismissal. It is false whenever the yes button is not checked,
     * including when neither button is checked.
     */
    private void onSureClick(View view) {
        if (null != resultListener) {
            dismissSafely();
            resultListener.onResult(viewHolder.chooseRadioYes.isChecked());
        }
    }
}
