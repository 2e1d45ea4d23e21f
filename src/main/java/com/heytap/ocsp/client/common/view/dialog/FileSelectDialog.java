/*
 * Shows a bottom-anchored dialog with a caller-chosen theme, offering picture, video and file
 * choices plus cancel. Each choice dismisses the dialog and then calls the matching ActionListener
 * method. Cancel only dismisses, and with no listener every button just dismisses. createHolder
 * must have run before bindListeners, which reads holder's views.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

/**
 * @description 文件选择对话框
 */
public class FileSelectDialog extends BaseDialog {

    ContentViewHolder holder;

    protected ActionListener listener;

    /**
     * themeRes goes through to BaseDialog's two-argument constructor, unlike the other dialogs
     * here, which pass only the context.
     */
    public FileSelectDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    @Override
    protected void bindListeners() {
        // Sets the window decor view's padding to zero on all four sides. The window field comes
        // from BaseDialog and must already exist when this runs.
        window.getDecorView().setPadding(0, 0, 0, 0);
        holder.picture.setOnClickListener(this::onPictureClick);
        holder.video.setOnClickListener(this::onVideoClick);
        holder.file.setOnClickListener(this::onFileClick);
        holder.btnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onPictureClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onPictureClicked();
        }
    }

    private void onVideoClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onVideoClicked();
        }
    }

    private void onFileClick(View view) {
        dismissSafely();

        if (listener != null) {
            listener.onFileClicked();
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ContentViewHolder(contentView);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_select;
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {
        @BindView(R.id.picture)
        AppCompatTextView picture;
        @BindView(R.id.video)
        AppCompatTextView video;
        @BindView(R.id.file)
        AppCompatTextView file;
        @BindView(R.id.btnCancel)
        AppCompatTextView btnCancel;

        public ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method matches one button: file, video or picture.
     */
    public interface ActionListener {

        void onFileClicked();

        void onVideoClicked();

        void onPictureClicked();
    }
}
