/*
 * Shows a centered dialog holding a QR image built from a URL and a bitmap. Its sure button passes
 * that image to ImageSaver and closes; its cancel button only closes. The BaseDialog constructor
 * inflates the layout, calls createHolder and then bindListeners, so holder is ready before
 * listeners attach. showQrcode then fills qrBitmap, which the sure button and cancel() both use.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.util.DensityUtil;
import app.util.ImageSaver;
import qrcode.QrCodeGenerator;

public class AppQrcodeDialog extends BaseDialog {

    /**
     * Assigned from createHolder while the BaseDialog constructor runs. It has no initializer, so
     * Java's field setup after super() leaves that value in place; adding one would erase it.
     */
    ViewHolder holder;


    Bitmap qrBitmap;// 二维码


    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R.id.qr_image)
        AppCompatImageView qrImage;

        @BindView(R.id.id_0824)
        ShapeTextView sure;

        @BindView(R.id.cancel)
        AppCompatImageView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * qrBitmap stays null unless showQrcode ran first.
     */
    private void onSureClick(View view) {
        ImageSaver.saveBitmapAsJpeg(context, qrBitmap);
        dismissSafely();
    }
    private void onCancelClick(View view) {
        dismissSafely();
    }

    @Override
    public void bindListeners() {
        setCanceledOnTouchOutside(true);
        holder.sure.setOnClickListener(this::onSureClick);
        holder.cancel.setOnClickListener(this::onCancelClick);
    }



    /**
     * Dialog calls cancel() on back press and, as enabled in bindListeners, on outside touch. The
     * button paths use dismissSafely and do not reach this recycle.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (qrBitmap != null)
            qrBitmap.recycle();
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
     * bitmap接口
     */
    public void showQrcode(String url,Bitmap bitmap) {
        // 180 and 30 each pass through DensityUtil.dpToPx with this dialog's context before
        // reaching QrCodeGenerator, and the result is kept for saving.
        qrBitmap = QrCodeGenerator.createQrBitmap(url, bitmap, DensityUtil.dpToPx(context, 180), DensityUtil.dpToPx(context, 30));
        holder.qrImage.setImageBitmap(qrBitmap);
    }

    /**
     * 获取dialog view
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_layout_4;
    }


    public AppQrcodeDialog(Context context) {
        super(context);
    }

}
