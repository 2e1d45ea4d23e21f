package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Bottom dialog with two choices. Abandon reports false. Continue only closes the dialog.
 */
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
        return 2131493235;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(2131296336)
        TextView abandon;
        @BindView(2131296599)
        TextView btnCamera;
        @BindView(2131297164)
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
     * The listener is not told about continuing, so callers get a result only for abandon.
     */
    private void onGoonClick(View view) {
        dismissSafely();
    }
}
