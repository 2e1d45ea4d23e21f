/*
 * A centered dialog that shows an app upgrade's prompt, version, size and description and asks the
 * user to confirm. createViewHolder binds the six TextViews into viewHolder. setupListeners and
 * showUpgradeInfo both read viewHolder, so it must be set first. Either button closes the dialog
 * and then, if a listener is set, reports false for cancel or true for sure. showUpgradeInfo fills
 * the texts from an UpgradeInfo and picks the prompt and cancel wording by its upgrade type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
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
        return R.layout.view_layout;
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
        // Cancelling is switched off before the listeners are attached, leaving the two buttons
        // below as this class's way to close the dialog and report a result.
        setCancelable(false);
        viewHolder.cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, and the result is reported only afterwards.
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
        LogUtils2.log("BaseDialog   setUpgradeInfo");
        String prompt, cancle;
        // Upgrade type 2 picks one pair of prompt and cancel strings. Every other type value,
        // including 0, gets the other pair. info must not be null here.
        if (info.getUpgradeType() == 2) {
            prompt = context.getString(R.string.mine_id_card_number);
            cancle = context.getString(R.string.string_02f8);
        } else {
            prompt = context.getString(R.string.mine_in_transit);

            cancle = context.getString(R.string.mine_lend_time);
        }
        viewHolder.prompt.setText(prompt);
        // The version name and the size text from FileSizeUtils.formatSize are passed as format
        // arguments to their string resources.
        String version = context.getString(R.string.mine_have_been_received, info.getVersionName());
        String size = context.getString(R.string.mine_link_copied, FileSizeUtils.formatSize(info.getFileSize()));
        viewHolder.version.setText(version);
        viewHolder.size.setText(size);
        viewHolder.description.setText(info.getDescription());
        // Only the cancel label changes. The sure label keeps whatever text it already had.
        viewHolder.cancel.setText(cancle);

    }

    static class ViewHolder {
        @BindView(R.id.prompt)
        TextView prompt;

        @BindView(R.id.version)
        TextView version;

        @BindView(R.id.size)
        TextView size;

        @BindView(R.id.id_011b)
        TextView description;

        @BindView(R.id.applyDetail)
        TextView cancel;

        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
