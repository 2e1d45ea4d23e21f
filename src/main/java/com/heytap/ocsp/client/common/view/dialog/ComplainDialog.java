/*
 * Shows a centered dialog where the user types a complaint reason, with cancel and sure buttons.
 * Sure refuses blank input with a toast. Otherwise it reports true to resultListener without
 * dismissing, leaving the caller to read getContentText and close the dialog. Cancel dismisses
 * without reporting anything.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastUtil;
import com.heytap.ocsp.client.R;

public class ComplainDialog extends BaseDialog {

    ViewHolder viewHolder;

    public ComplainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_13;
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(this::onSureClick);
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        viewHolder = new ViewHolder(contentView);
    }

    /**
     * Returns the trimmed text, or "" when the editor has no Editable; for example, "  late  "
     * gives "late".
     */
    public String getContentText() {
        return null != viewHolder.content.getText() ? viewHolder.content.getText().toString().trim() : "";
    }

    private void onSureClick(View v) {
        // Whitespace-only input such as "   " trims to empty and is rejected, while a null
        // Editable skips this check and reaches the listener.
        if (null != viewHolder.content.getText() && TextUtils.isEmpty(viewHolder.content.getText().toString().trim())) {
            ToastUtil.showShortToast(context.getString(R.string.mine_please_complain_reason));
            return;
        }
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }

    private void onCancelClick(View v) {
        // Closes without calling resultListener, so the caller gets no result on cancel.
        dismissSafely();
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(com.heytap.ocsp.client.R.id.content)
        AppCompatEditText content;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(R.id.id_0824)
        AppCompatTextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
