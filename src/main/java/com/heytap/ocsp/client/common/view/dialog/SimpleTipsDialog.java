/*
 * A bottom dialog that shows one tip text and a sure button; sure dismisses the dialog and then
 * reports true to resultListener.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class SimpleTipsDialog extends BaseDialog {

    ViewHolder viewHolder;

    public SimpleTipsDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(v -> onSureClick(v));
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
     * Takes a string resource id, not literal text, and returns the dialog so calls can chain.
     * viewHolder must already be set by createHolder, because only the text view is checked for
     * null.
     */
    public SimpleTipsDialog setTipsText(int tipsText) {
        if (null != viewHolder.tipsText) {
            viewHolder.tipsText.setText(tipsText);
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_44;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.tips_text)
        AppCompatTextView tipsText;
        @BindView(R.id.id_0824)
        AppCompatTextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sure is the dialog's only button, so this dialog reports only true.
     */
    private void onSureClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }
}
