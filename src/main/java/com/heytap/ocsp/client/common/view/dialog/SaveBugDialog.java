/*
 * A centered confirm dialog whose title comes from getTitle. Cancel and sure both dismiss it and
 * then report false or true to resultListener. createHolder must fill viewHolder before
 * bindListeners runs, because bindListeners writes the title and attaches the two click listeners.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class SaveBugDialog extends BaseDialog {

    ViewHolder viewHolder;

    public SaveBugDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.title.setText(getTitle());
        viewHolder.cancel.setOnClickListener(v -> onCancelClick(v));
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


    @Override
    public int getLayoutId() {
        return R.layout.view_layout_40;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(R.id.id_0824)
        AppCompatTextView sure;
        @BindView(R.id.title)
        AppCompatTextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * throw null raises a NullPointerException. bindListeners calls this before attaching any
     * listener, so the buttons are wired only if this method returns.
     */
    public String getTitle() {
        throw null;
    }

    private void onCancelClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    private void onSureClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }
}
