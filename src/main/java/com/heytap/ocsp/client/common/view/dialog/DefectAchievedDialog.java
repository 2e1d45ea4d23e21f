/*
 * Shows a centred dialog with a join image and close and not-tips controls. Every click first
 * dismisses the dialog, then tells the optional ResultListener which control was chosen.
 * createHolder must run before bindListeners and loadJoinImage, because both read holder's views
 * and would throw NullPointerException on a null holder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ImageLoadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

public class DefectAchievedDialog extends BaseDialog {

    ViewHolder holder;

    public ResultListener listener;

    public DefectAchievedDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        holder.closeImage.setOnClickListener(this::onCloseClick);
        holder.notTips.setOnClickListener(this::onNotTipsClick);
        holder.joinImage.setOnClickListener(this::onJoinClick);
    }

    /**
     * Close reports onResult(false) and join reports onResult(true). With no listener set, a click
     * only dismisses.
     */
    private void onCloseClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onResult(false);
        }
    }

    /**
     * Not-tips has its own callback instead of onResult, so the caller can tell it apart from a
     * plain close.
     */
    private void onNotTipsClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onNotTipsClicked();
        }
    }

    private void onJoinClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_defect_achieved;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Hands url to ImageLoadUtils.loadUrl with the holder's join image view as the target.
     */
    public void loadJoinImage(String url) {
        ImageLoadUtils.loadUrl(url, holder.joinImage);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.joinImage)
        AppCompatImageView joinImage;
        @BindView(R.id.closeImage)
        AppCompatImageView closeImage;
        @BindView(R.id.notTips)
        View notTips;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ResultListener {
        void onResult(boolean hasJoin);

        void onNotTipsClicked();
    }
}
