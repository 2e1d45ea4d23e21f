/*
 * Shows a centered single-button tip dialog with an optional title and message. createHolder binds
 * the views and bindListeners hooks up the sure button, while the setters write to the bound
 * views. All of them therefore need createHolder to have run first. Pressing sure requests
 * dismissal and then reports true through the inherited resultListener.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class CommonTipsDialog extends BaseDialog {
    /**
     * Set only in createHolder, and null before that.
     */
    ViewHolder viewHolder;

    public CommonTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_11;
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(this::onSureClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        viewHolder = new ViewHolder(contentView);
    }

    public CommonTipsDialog setSureText(int resId) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(resId);
        }
        return this;
    }

    public CommonTipsDialog setSureText(String text) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(text);
        }
        return this;
    }

    public CommonTipsDialog setTipsText(int resId) {
        if (null != viewHolder.tipsText) {
            viewHolder.tipsText.setText(resId);
            // Each text setter also forces its view visible, so giving text reveals the view if it
            // was hidden.
            viewHolder.tipsText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonTipsDialog setTipsText(String text) {
        if (null != viewHolder.tipsText) {
            viewHolder.tipsText.setText(text);
            viewHolder.tipsText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Changes only the alignment of the tips text and not its visibility, so on its own it reveals
     * nothing.
     */
    public CommonTipsDialog setTipsGravity(int gravity) {
        if (null != viewHolder.tipsText) {
            viewHolder.tipsText.setGravity(gravity);
        }
        return this;
    }

    public CommonTipsDialog setTipsTitle(int resId) {
        if (null != viewHolder.tipsTitle) {
            viewHolder.tipsTitle.setText(resId);
            viewHolder.tipsTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Reports only true; no path in this dialog reports false.
     */
    private void onSureClick(View v) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CommonTipsDialog$ViewHolder_ViewBinding.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.id_0824)
        AppCompatTextView sure;
        @BindView(R.id.tips_text)
        AppCompatTextView tipsText;
        @BindView(R.id.tips_title)
        AppCompatTextView tipsTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
