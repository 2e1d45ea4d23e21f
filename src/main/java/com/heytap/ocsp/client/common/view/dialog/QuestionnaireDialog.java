/*
 * A bottom-anchored dialog with two buttons. Abandon dismisses it and then reports false to
 * resultListener, while go-on only dismisses it. viewHolder stays null until createHolder runs,
 * and bindListeners reads it, so createHolder has to come first.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class QuestionnaireDialog extends BaseDialog {

    private ViewHolder viewHolder;

    public QuestionnaireDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.abandon.setOnClickListener(v -> onAbandonClick(v));
        viewHolder.goon.setOnClickListener(v -> onGoonClick(v));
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
        return R.layout.view_layout_38;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.abandon)
        TextView abandon;
        @BindView(R.id.btn_camera)
        TextView btnCamera;
        @BindView(R.id.goon)
        TextView goon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onAbandonClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    /**
     * Go-on never calls resultListener, so from this class a listener learns only that the user
     * abandoned, and always as false.
     */
    private void onGoonClick(View view) {
        dismissSafely();
    }
}
