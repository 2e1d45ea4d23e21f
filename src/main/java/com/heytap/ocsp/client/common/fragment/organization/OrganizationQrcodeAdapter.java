/*
 * Shows each ApkListBean as a card with a QR code that encodes its apk URL, using qrBitmap as the
 * image passed to the generator. Tapping the code opens the URL with a page-source parameter or
 * shows a toast when the apk cannot be installed. The save button writes a freshly generated QR
 * code as a JPEG. setQrBitmap and setPageSource only affect rows bound after they are called, and
 * installMode hides the save button and the compatibility label.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ApkListBean;

import app.util.ActivityNavigator;
import app.util.DensityUtils;
import app.util.ImageSaver;
import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;

import qrcode.QrCodeGenerator;

public class OrganizationQrcodeAdapter extends BaseRecyclerAdapter<ApkListBean, OrganizationQrcodeAdapter.ViewHolder> {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qr_code)
        AppCompatImageView qrCode;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.display_name)
        TextView displayName;

        @BindView(R.id.version_name)
        TextView versionName;

        @BindView(R.id.package_name)
        TextView packageName;

        @BindView(R.id.can_install)
        TextView canInstall;

        @BindView(R.id.save_single)
        TextView saveSingle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setQrBitmap is called; it is handed to QrCodeGenerator on every bind and
     * save.
     */
    private Bitmap qrBitmap;
    /**
     * No setter is shown; it is read on each bind, so changing it takes effect only when rows are
     * rebound.
     */
    boolean installMode = false;
    /**
     * Appended to the apk URL as "&p=" when the QR code is tapped.
     */
    private int pageSource = 2;

    public OrganizationQrcodeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_organization_qrcode, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Regenerates the bitmap at the same sizes as the one displayed, 180 dp and 30 dp converted to
     * pixels, rather than reading it back from the view.
     */
    private void saveQrCode(int position, View view) {
        ImageSaver.saveBitmapAsJpeg(context, QrCodeGenerator.createQrCodeBitmap(getItems().get(position).getApkUrl(),
                qrBitmap,
                DensityUtils.dipToPx(context, 180),
                DensityUtils.dipToPx(context, 30)));
    }

    /**
     * For example, with pageSource 2 a URL "x?a=1" opens as "x?a=1&p=2"; the "&" assumes the URL
     * already has a query string.
     */
    private void openApk(int position, View view) {
        if (getItems().get(position).isCanInstall()) {
            ActivityNavigator.openWebUrl(context, getItems().get(position).getApkUrl() + "&p=" + pageSource);
        } else {
            ToastUtil.showShortToast(context.getString(R.string.string_0a03));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the card's layout the same size in both modes.
        holder.saveSingle.setVisibility(installMode ? View.INVISIBLE : View.VISIBLE);
        holder.canInstall.setVisibility(installMode ? View.INVISIBLE : View.VISIBLE);

        holder.displayName.setText(getItems().get(position).getPackageDisplayName());
        holder.versionName.setText(getItems().get(position).getApkVersion());
        holder.packageName.setText(getItems().get(position).getPackageName());
        holder.time.setText(getItems().get(position).getCreateTime());

        // Hides each text field whose value is null or empty, so no blank line is left in the
        // card.
        holder.displayName.setVisibility(TextUtils.isEmpty(getItems().get(position).getPackageDisplayName()) ? View.GONE : View.VISIBLE);
        holder.versionName.setVisibility(TextUtils.isEmpty(getItems().get(position).getApkVersion()) ? View.GONE : View.VISIBLE);
        holder.packageName.setVisibility(TextUtils.isEmpty(getItems().get(position).getPackageName()) ? View.GONE : View.VISIBLE);
        holder.time.setVisibility(TextUtils.isEmpty(getItems().get(position).getCreateTime()) ? View.GONE : View.VISIBLE);

        // Chooses between the compatible and the incompatible label, with black text for
        // compatible and red for incompatible.
        holder.canInstall.setText(getItems().get(position).isCanInstall() ? "适用本机" : "不适用本机");
        holder.canInstall.setTextColor(context.getColor(getItems().get(position).isCanInstall() ? R.color.theme_black : R.color.theme_red));
        // Generates a new QR bitmap on every bind, including when a recycled holder is rebound.
        holder.qrCode.setImageBitmap(QrCodeGenerator.createQrCodeBitmap(getItems().get(position).getApkUrl(), qrBitmap,
                DensityUtils.dipToPx(context, 180),
                DensityUtils.dipToPx(context, 30)));

        // Both lambdas capture the bind-time position and read the item again by that index on
        // click.
        holder.saveSingle.setOnClickListener(view -> saveQrCode(position, view));
        holder.qrCode.setOnClickListener(view -> openApk(position, view));
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }
}
