/*
 * Centered confirm/cancel dialog on layout view_layout_22. With setCancelable(false), neither back
 * press nor outside touch closes it, only the two buttons do. Sure closes and reports true through
 * resultListener; cancel closes with no callback.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class CheckLabelDialog extends BaseDialog {

    private ViewHolder holder;


    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    private void onSureClick(View view) {
        dismissSafely();
        // resultListener is optional; without one, confirming only closes the dialog.
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    @Override
    public void bindListeners() {
        //当用户按下"BACK"系统按键时,将忽略这个事件
        setCancelable(false);
        holder.cancel.setOnClickListener(this::onCancelClick);
        holder.sure.setOnClickListener(this::onSureClick);
    }

    /**
     * dialog类型
     */
    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    /**
     * 创建holder
     */
    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }



    /**
     * 获取dialog view
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_layout_22;

    }

    public CheckLabelDialog(Context context) {
        super(context);
    }
}
