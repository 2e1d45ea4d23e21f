/*
 * Shows a bottom-anchored dialog with a title, an optional info line and three buttons, and
 * reports the pressed button to a ChooseListener as a number. bindListeners and every setter read
 * viewHolder, so createHolder must have run before any of them. The setters return this so calls
 * can be chained. Each click first requests dismissal and then reports 1 for sure, 2 for neutral
 * or 3 for cancel.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
public class CommonThreeChooseDialog extends BaseDialog {
    /**
     * Null until createHolder runs. The null checks in the setters guard the holder's views, not
     * the holder itself.
     */
    ViewHolder viewHolder;
    /**
     * Optional. When it is null, clicks still dismiss the dialog but report nothing.
     */
    protected ChooseListener listener;

    public CommonThreeChooseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_10;
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(this::onSureClick);
        viewHolder.neutral.setOnClickListener(this::onNeutralClick);
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View contentView) {
        viewHolder = new ViewHolder(contentView);
        // Info starts hidden, and within this class only setInfo with non-empty text shows it
        // again.
        viewHolder.info.setVisibility(View.GONE);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Matches by enum name: BOTTOM gives Gravity.BOTTOM, TOP gives Gravity.TOP, and any other
     * value gives Gravity.CENTER. While window is null, the call changes nothing.
     */
    public CommonThreeChooseDialog setLocation(LocationEnum locationEnum) {
        if (null != window) {
            window.setGravity(locationEnum.name().equals(LocationEnum.BOTTOM.name()) ? Gravity.BOTTOM
                : locationEnum.name().equals(LocationEnum.TOP.name()) ? Gravity.TOP : Gravity.CENTER);
        }
        return this;
    }

    public CommonThreeChooseDialog setCancelText(int resId) {
        if (null != viewHolder.cancel) {
            viewHolder.cancel.setText(resId);
        }
        return this;
    }

    public CommonThreeChooseDialog setNeutralText(int resId) {
        if (null != viewHolder.neutral) {
            viewHolder.neutral.setText(resId);
        }
        return this;
    }

    public CommonThreeChooseDialog setNeutralText(String resId) {
        if (null != viewHolder.neutral) {
            viewHolder.neutral.setText(resId);
        }
        return this;
    }

    public CommonThreeChooseDialog setSureText(int resId) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(resId);
        }
        return this;
    }

    public CommonThreeChooseDialog setSureText(String text) {
        if (null != viewHolder.sure) {
            viewHolder.sure.setText(text);
        }
        return this;
    }

    public CommonThreeChooseDialog setInfo(String info) {
        if (null != viewHolder.info) {
            viewHolder.info.setText(info);
            // TextUtils.isEmpty treats null and "" alike, so both hide the line, while "Note"
            // shows it.
            viewHolder.info.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike setTitle, this leaves the title's visibility as it was.
     */
    public CommonThreeChooseDialog setTitleRes(int resId) {
        if (null != viewHolder.title) {
            viewHolder.title.setText(resId);
        }
        return this;
    }

    public CommonThreeChooseDialog setTitle(String content) {
        if (null != viewHolder.title) {
            viewHolder.title.setText(content);
            viewHolder.title.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    private void onCancelClick(View v) {
        // Dismissal is requested before the listener hears the choice. The neutral and sure
        // handlers follow the same order.
        dismissSafely();
        if (null != listener) {
            listener.onChoose(3);
        }
    }

    private void onNeutralClick(View v) {
        dismissSafely();
        if (null != listener) {
            listener.onChoose(2);
        }
    }

    private void onSureClick(View v) {
        dismissSafely();
        if (null != listener) {
            listener.onChoose(1);
        }
    }

    /**
     * Receives the pressed button as 1 (sure), 2 (neutral) or 3 (cancel). In this class, only the
     * three click handlers call it.
     */
    public interface ChooseListener {

        void onChoose(int index);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CommonThreeChooseDialog$ViewHolder_ViewBinding, whose lookups use the same ids.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.id_0824)
        AppCompatTextView sure;
        @BindView(R.id.neutral)
        AppCompatTextView neutral;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;
        @BindView(com.heytap.ocsp.client.R.id.info)
        AppCompatTextView info;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
