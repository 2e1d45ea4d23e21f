/*
 * Centered prompt with a join image and a close control. Tapping join closes the dialog and
 * reports true through resultListener; tapping close only closes it. Outside touches are ignored,
 * but the back key can still cancel because setCancelable is left at its default.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class CheckInDialog extends BaseDialog {

    /**
     * Set in createHolder during the BaseDialog constructor. With no initializer, it survives the
     * subclass's field setup.
     */
    ViewHolder holder;

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.join_image)
        AppCompatImageView joinImage;

        @BindView(R.id.close_image)
        View closeImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    private void onJoinClick(View view) {
        dismissSafely();
        // resultListener is optional; without one, join only closes the dialog.
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    @Override
    public void bindListeners() {
        setCanceledOnTouchOutside(false);
        holder.closeImage.setOnClickListener(this::onCloseClick);
        holder.joinImage.setOnClickListener(this::onJoinClick);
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
        return R.layout.view_layout_8;
    }

    public CheckInDialog(Context context) {
        super(context);
    }
}
