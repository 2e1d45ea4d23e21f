/*
 * Shows a bottom dialog with five frequency rows (each, occasionally, cannot reproduce, once,
 * often). A tap on a row closes the dialog and reports that row's OlcFrequency value to the
 * listener. setFrequency only draws the check icons to mark the current value; it never calls the
 * listener. The click handlers and setFrequency work through viewHolder, so createHolder must have
 * run before bindListeners or setFrequency can do anything.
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

public class NetworkFrequencyDialog extends BaseDialog {


    /**
     * frequency is the value field of the OlcFrequency constant for the tapped row.
     */
    public interface OnFrequencySelectedListener {
        void onFrequencySelected(int frequency);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.checkLayoutEach)
        LinearLayout checkLayoutEach;
        @BindView(R.id.checkLayoutOccasionally)
        LinearLayout checkLayoutOccasionally;
        @BindView(R.id.checkLayoutNot)
        LinearLayout checkLayoutNot;
        @BindView(R.id.checkLayoutOnce)
        LinearLayout checkLayoutOnce;
        @BindView(R.id.checkLayoutOften)
        LinearLayout checkLayoutOften;
        @BindView(R.id.checkEach)
        AppCompatImageView checkEach;
        @BindView(R.id.checkOccasionally)
        AppCompatImageView checkOccasionally;
        @BindView(R.id.checkNot)
        AppCompatImageView checkNot;
        @BindView(R.id.checkOnce)
        AppCompatImageView checkOnce;
        @BindView(R.id.checkOften)
        AppCompatImageView checkOften;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;
    /**
     * Protected, so subclasses can read or replace the listener.
     */
    protected OnFrequencySelectedListener listener;

    public NetworkFrequencyDialog(Context context) {
        super(context);
    }

    /**
     * Each of the five row handlers follows this pattern: dismiss first, then report. A null
     * listener just closes the dialog.
     */
    private void onEachClick(View view) {
        dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.EACH.value);
        }
    }

    private void onOccasionallyClick(View view) {
        dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.OCCASIONALLY.value);
        }
    }

    private void onNotReproduceClick(View view) {
        dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.CANNOT_REPRODUCE.value);
        }
    }

    private void onOnceClick(View view) {
        dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.ONCE.value);
        }
    }

    private void onOftenClick(View view) {
        dismissSafely();
        if (listener != null) {
            listener.onFrequencySelected(OlcFrequency.OFTEN.value);
        }
    }

    /**
     * Clicks go on the whole row layouts rather than on the icons, so tapping anywhere in a row
     * selects it.
     */
    @Override
    public void bindListeners() {
        viewHolder.checkLayoutEach.setOnClickListener(this::onEachClick);
        viewHolder.checkLayoutOccasionally.setOnClickListener(this::onOccasionallyClick);
        viewHolder.checkLayoutNot.setOnClickListener(this::onNotReproduceClick);
        viewHolder.checkLayoutOnce.setOnClickListener(this::onOnceClick);
        viewHolder.checkLayoutOften.setOnClickListener(this::onOftenClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_25;
    }

    @Override
    public void createHolder(View layout) {
        viewHolder = new ViewHolder(layout);
    }

    public void setListener(OnFrequencySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Before createHolder has run, this does nothing and does not keep the value for later.
     */
    public void setFrequency(int frequency) {
        if (viewHolder == null) {
            return;
        }
        // Reset every option to unchecked, then check the matching one
        viewHolder.checkEach.setImageResource(R.drawable.drawable_0ab6);
        viewHolder.checkOccasionally.setImageResource(R.drawable.drawable_0ab6);
        viewHolder.checkNot.setImageResource(R.drawable.drawable_0ab6);
        viewHolder.checkOnce.setImageResource(R.drawable.drawable_0ab6);
        viewHolder.checkOften.setImageResource(R.drawable.drawable_0ab6);
        // The first matching constant wins. For example, passing OlcFrequency.ONCE.value leaves
        // four icons unchecked and checks only checkOnce. A value that matches no constant leaves
        // all five unchecked.
        if (frequency == OlcFrequency.EACH.value) {
            viewHolder.checkEach.setImageResource(R.drawable.drawable_0ab7);
        } else if (frequency == OlcFrequency.OCCASIONALLY.value) {
            viewHolder.checkOccasionally.setImageResource(R.drawable.drawable_0ab7);
        } else if (frequency == OlcFrequency.CANNOT_REPRODUCE.value) {
            viewHolder.checkNot.setImageResource(R.drawable.drawable_0ab7);
        } else if (frequency == OlcFrequency.ONCE.value) {
            viewHolder.checkOnce.setImageResource(R.drawable.drawable_0ab7);
        } else if (frequency == OlcFrequency.OFTEN.value) {
            viewHolder.checkOften.setImageResource(R.drawable.drawable_0ab7);
        }
    }


}
