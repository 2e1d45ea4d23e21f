package com.heytap.ocsp.client.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.LogUtils2;

import upgrade.UpgradeInfo;

import files.FileSizeUtils;

/**
 * 升级弹出dialog
 */
public class UpgradeDialog extends BaseDialog {
    private ViewHolder viewHolder;

    public UpgradeDialog(Context context) {

        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131492960;
    }

    @Override
    public void createViewHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public Position getPosition() {
        return Position.CENTER;
    }

    @Override
    protected void setupListeners() {
        // Made non-cancelable so the dialog ends only through the two buttons, each of which
        // reports a result.
        setCancelable(false);
        viewHolder.cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike ReadDialog, cancel reports false, so callers can tell a declined
                        // upgrade from an accepted one.
                        close();
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                });
        viewHolder.sure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                });
    }

    /**
     * 将升级app的内容显示
     * @param info 升级app的数据类
     */
    public void showUpgradeInfo(UpgradeInfo info) {
        // Must run after createViewHolder, since it writes into viewHolder's views. The info
        // argument must not be null.
        LogUtils2.log("BaseDialog   setUpgradeInfo");
        String prompt, cancle;
        // Upgrade type 2 gets its own prompt and cancel label. Every other value, including
        // unknown ones, shares the second pair.
        if (info.getUpgradeType() == 2) {
            prompt = context.getString(2131822123);
            cancle = context.getString(2131821304);
        } else {
            prompt = context.getString(2131822124);

            cancle = context.getString(2131822136);
        }
        viewHolder.prompt.setText(prompt);
        String version = context.getString(2131822117, info.getVersionName());
        // The raw file size goes through FileSizeUtils before it is put into the format string.
        String size = context.getString(2131822138, FileSizeUtils.formatSize(info.getFileSize()));
        viewHolder.version.setText(version);
        viewHolder.size.setText(size);
        viewHolder.description.setText(info.getDescription());
        // The cancel text depends on the upgrade type, so it is set here rather than fixed in the
        // layout.
        viewHolder.cancel.setText(cancle);

    }

    static class ViewHolder {
        @BindView(2131296541)
        TextView prompt;

        @BindView(2131296543)
        TextView version;

        @BindView(2131296542)
        TextView size;

        @BindView(2131296539)
        TextView description;

        @BindView(2131296492)
        TextView cancel;

        @BindView(2131297341)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
