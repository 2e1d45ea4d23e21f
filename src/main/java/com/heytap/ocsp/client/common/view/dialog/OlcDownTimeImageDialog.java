/*
 * Shows a bottom-anchored dialog with up to four radio options and reports the checked one as a
 * number from 1 to 4. createHolder binds the views and bindListeners hooks the radio group.
 * setRadioCount reads the holder, so it needs createHolder to have run. A check change maps the
 * checked button to its number, dismisses the dialog and then calls the listener. setRadioCount
 * hides options and clears the check, so the group starts unselected.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class OlcDownTimeImageDialog extends BaseDialog {

    /**
     * Receives the chosen option number, 1 to 4.
     */
    public interface SelectionListener {
        void onSelected(int selectId);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;

        @BindView(R.id.id_067f)
        RadioGroup radioGroup;

        @BindView(R.id.radio1)
        RadioButton radio1;

        @BindView(R.id.radio2)
        RadioButton radio2;

        @BindView(R.id.radio3)
        RadioButton radio3;

        @BindView(R.id.radio4)
        RadioButton radio4;
    }
    ViewHolder viewHolder;
    /**
     * Null until setListener gives one. While it is null, a check neither dismisses the dialog nor
     * reports anything, and the button stays checked.
     */
    protected SelectionListener listener;

    public OlcDownTimeImageDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.radioGroup.setOnCheckedChangeListener(OlcDownTimeImageDialog.this::onRadioChecked);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_28;
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {

        // RadioGroup reports -1 after clearCheck, which setRadioCount calls, so clearing never
        // counts as a choice.
        if (checkedId == -1) {
            return;
        }
        int type;
        if (viewHolder.radio1.getId() == checkedId) {
            type = 1;
        } else if (viewHolder.radio2.getId() == checkedId) {
            type = 2;
        } else if (viewHolder.radio3.getId() == checkedId) {
            type = 3;
        } else {
            type = 4;
        }

        if (listener != null) {
            // Dismissal comes before the callback, so the listener runs with the dialog already
            // closing.
            dismissSafely();
            listener.onSelected(type);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A count of 0 to 3 sets how many of the first three buttons show; for example, 2 shows radio1
     * and radio2 and hides radio3. radio4 is never touched here, and other counts change no
     * visibility.
     */
    public void setRadioCount(int count) {
        if (count == 0) {
            viewHolder.radio1.setVisibility(View.GONE);
            viewHolder.radio2.setVisibility(View.GONE);
            viewHolder.radio3.setVisibility(View.GONE);
        } else if (count == 1) {
            viewHolder.radio1.setVisibility(View.VISIBLE);
            viewHolder.radio2.setVisibility(View.GONE);
            viewHolder.radio3.setVisibility(View.GONE);
        } else if (count == 2) {
            viewHolder.radio1.setVisibility(View.VISIBLE);
            viewHolder.radio2.setVisibility(View.VISIBLE);
            viewHolder.radio3.setVisibility(View.GONE);
        } else if (count == 3) {
            viewHolder.radio1.setVisibility(View.VISIBLE);
            viewHolder.radio2.setVisibility(View.VISIBLE);
            viewHolder.radio3.setVisibility(View.VISIBLE);
        }

        // Runs for every count; the -1 it sends to onRadioChecked returns early.
        viewHolder.radioGroup.clearCheck();
    }
}
