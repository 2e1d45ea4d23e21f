/*
 * Shows a centered confirm dialog with a title, an optional info line and cancel and sure buttons.
 * After requesting dismissal, it reports false for cancel and true for sure through the inherited
 * resultListener. createHolder binds the views and hides info, and bindListeners and every setter
 * read viewHolder, so they require createHolder to have run. Chainable setters adjust text,
 * colors, gravity and placement. data and extra let a caller park two arbitrary objects on the
 * dialog and read them back later.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

/**
 * 提交取消操作dialog
 */
public class CommonTipsDialog2 extends BaseDialog {
    ViewHolder viewHolder;
    /**
     * Held only for callers; nothing in this class reads data or extra.
     */
    private Object data;
    private Object extra;

    public CommonTipsDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_3;
    }

    @Override
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
        viewHolder.sure.setOnClickListener(this::onSureClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        viewHolder = new ViewHolder(contentView);
        // Info stays hidden until setInfo or setInfoGravity shows it.
        viewHolder.info.setVisibility(View.GONE);
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * BOTTOM and TOP map to their Gravity values and anything else to CENTER, comparing by enum
     * name. There is no effect while window is null.
     */
    public CommonTipsDialog2 setLocation(LocationEnum locationEnum) {
        if (null != window) {
            window.setGravity(locationEnum.name().equals(LocationEnum.BOTTOM.name()) ? Gravity.BOTTOM
                : locationEnum.name().equals(LocationEnum.TOP.name()) ? Gravity.TOP : Gravity.CENTER);
        }
        return this;
    }

    public CommonTipsDialog2 setCancelText(int resId) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setText(resId);
        }
        return this;
    }

    /**
     * Same effect as setCancelText(String).
     */
    public CommonTipsDialog2 setCancelLabel(String text) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setText(text);
        }
        return this;
    }

    public CommonTipsDialog2 setSureTextRes(int resId) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(resId);
        }
        return this;
    }

    public CommonTipsDialog2 setSureText(String text) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(text);
        }
        return this;
    }

    public CommonTipsDialog2 setInfo(String info) {
        if (null != viewHolder.info) {
            viewHolder.info.setText(info);
            // Shows the line whatever the text, so an empty string leaves a visible blank line.
            viewHolder.info.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public CommonTipsDialog2 setCancelText(String cancelText) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setText(cancelText);
        }
        return this;
    }

    /**
     * Also reveals info, so calling this without setInfo shows the line with whatever text it
     * already holds.
     */
    public CommonTipsDialog2 setInfoGravity(int gravity) {
        if (null != viewHolder.info) {
            viewHolder.info.setGravity(gravity);
            viewHolder.info.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Takes a resolved ARGB color such as 0xFFFF0000. For a color resource id, use
     * setCancelColorRes.
     */
    public CommonTipsDialog2 setCancelColor(int cancelColor) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setTextColor(cancelColor);
        }
        return this;
    }

    /**
     * Resolves the id through context.getColor, which throws Resources.NotFoundException if the id
     * names no color.
     */
    public CommonTipsDialog2 setCancelColorRes(int cancelColor) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setTextColor(context.getColor(cancelColor));
        }
        return this;
    }

    public CommonTipsDialog2 setTitleRes(int resId) {
        if (null != viewHolder.title) {
            viewHolder.title.setText(resId);
        }
        return this;
    }

    public CommonTipsDialog2 setTitle(String content) {
        if (null != viewHolder.title) {
            viewHolder.title.setText(content);
        }
        return this;
    }

    /**
     * Same effect as setSureTextRes, just as setSureLabel matches setSureText(String).
     */
    public CommonTipsDialog2 setSureText(int resId) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(resId);
        }
        return this;
    }

    public CommonTipsDialog2 setSureLabel(String label) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(label);
        }
        return this;
    }

    public CommonTipsDialog2 setSureColor(int sureColor) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setTextColor(sureColor);
        }
        return this;
    }

    public CommonTipsDialog2 setSureColorRes(int sureColor) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setTextColor(context.getColor(sureColor));
        }
        return this;
    }

    /**
     * Cancel is the only path that reports false.
     */
    private void onCancelClick(View v) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    private void onSureClick(View v) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CommonTipsDialog2$ViewHolder_ViewBinding.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.id_0824)
        AppCompatTextView sure;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(com.heytap.ocsp.client.R.id.info)
        AppCompatTextView info;
        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
