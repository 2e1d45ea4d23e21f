/*
 * Shows a bottom-anchored dialog with four frequency rows and reports the tapped row as the value
 * of the matching OlcFrequency constant. createHolder binds the views, and bindListeners hooks one
 * click handler to each row. Each handler dismisses the dialog before it calls the optional
 * listener. setMustRequireVideoVisible shows or hides an extra text line and does nothing before
 * the holder exists.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.olc.OlcFrequency;

public class OlcFrequencyDialog extends BaseDialog {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;
        @BindView(R.id.select_must_require_video_text)
        AppCompatTextView selectMustRequireVideoText;
        @BindView(R.id.check_layout_each)
        LinearLayout checkLayoutEach;
        @BindView(R.id.check_layout_occasionally)
        LinearLayout checkLayoutOccasionally;
        @BindView(R.id.check_layout_once)
        LinearLayout checkLayoutOnce;
        @BindView(R.id.check_layout_often)
        LinearLayout checkLayoutOften;
        @BindView(R.id.check_each)
        AppCompatImageView checkEach;
        @BindView(R.id.check_occasionally)
        AppCompatImageView checkOccasionally;
        @BindView(R.id.check_once)
        AppCompatImageView checkOnce;
        @BindView(R.id.feedbackId)
        AppCompatImageView checkOften;
    }
    ViewHolder viewHolder;

    /**
     * May stay null; a tap then just closes the dialog with no report.
     */
    protected FrequencyListener listener;

    public interface FrequencyListener {

        /**
         * selectedItem carries an OlcFrequency value field, not a row index.
         */
        void onFrequencySelected(int selectedItem);
    }

    public OlcFrequencyDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        // The rows take the clicks, not the check images, so a tap anywhere in a row counts.
        viewHolder.checkLayoutEach.setOnClickListener(OlcFrequencyDialog.this::onEachClick);
        viewHolder.checkLayoutOccasionally.setOnClickListener(OlcFrequencyDialog.this::onOccasionallyClick);
        viewHolder.checkLayoutOnce.setOnClickListener(OlcFrequencyDialog.this::onOnceClick);
        viewHolder.checkLayoutOften.setOnClickListener(OlcFrequencyDialog.this::onOftenClick);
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
        return R.layout.view_layout_29;
    }

    private void onEachClick(View v) {
        // Unlike OlcDownTimeImageDialog, dismissal here does not depend on a listener being set.
        this.dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.EACH.value);
        }
    }

    private void onOccasionallyClick(View v) {
        this.dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.OCCASIONALLY.value);
        }
    }

    private void onOnceClick(View v) {
        this.dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.ONCE.value);
        }
    }

    private void onOftenClick(View v) {
        this.dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.OFTEN.value);
        }
    }

    public void setListener(FrequencyListener listener) {
        this.listener = listener;
    }

    public void setMustRequireVideoVisible(boolean visible) {
        // Guards calls made before createHolder has built the holder; such a call is dropped, not
        // remembered for later.
        if (viewHolder == null) {
            return;
        }

        // GONE rather than INVISIBLE, so the hidden line gives up its space.
        viewHolder.selectMustRequireVideoText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
