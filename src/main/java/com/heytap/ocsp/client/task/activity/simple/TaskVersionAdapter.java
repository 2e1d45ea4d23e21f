/*
 * Fills a RecyclerView with the task's installable packages and attachments, one row each with a
 * heading, a version line and an install button. bindItemHolder sets the headings and version text
 * from the item and its neighbour, then hands the button to updateInstallButton, which maps the
 * install state to a label and colours. A non-empty payload in onBindViewHolder refreshes only
 * that button, so progress updates skip the full rebind. Button taps go through onInstallClick,
 * which throttles them and forwards them to the ItemClickListener. Taps on either heading open one
 * shared tips dialog.
 */
package com.heytap.ocsp.client.task.activity.simple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;

import app.util.ClickThrottle;

import java.util.List;
import java.util.Objects;

import app.adapter.BaseRecyclerAdapter;

/**
 *  任务包版本信息适配器
 */
public class TaskVersionAdapter
        extends BaseRecyclerAdapter<TaskApk, TaskVersionAdapter.ViewHolder> {

    // 弹窗展示
    private CommonTipsDialog tipsDialog;

    public TaskVersionAdapter(final Context context) {
        super(context);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_download_text)
        AppCompatTextView downloadText; // 下载提示
        @BindView(R.id.tv_download_attach_text)
        AppCompatTextView downloadAttachText; // 附件下载提示
        @BindView(R.id.tv_version_info)
        AppCompatTextView versionInfo; // 版本信息
        @BindView(R.id.bt_install)
        ShapeTextView install; // 下载安装按钮

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * With no listener set, onInstallClick ignores every tap on the install button.
     */
    public void setItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 展示提示弹窗
    private void showNoticeDialog() {
        // Both dialog methods share this lazily created instance. If it is already on screen its
        // text is left as it is, so a second tap never swaps the message of an open dialog.
        if (Objects.isNull(tipsDialog)) {
            tipsDialog = new CommonTipsDialog(context);
        }
        if (!tipsDialog.isShowing()) {
            tipsDialog.setTipsText(context.getString(R.string.dialog_task_detail_resource_download_waring_text))
                    .show();
        }
    }

    // 展示弹窗
    private void showWarningDialog() {
        // Same shared, lazily created dialog as showNoticeDialog; only the message string differs.
        if (Objects.isNull(tipsDialog)) {
            tipsDialog = new CommonTipsDialog(context);
        }
        if (!tipsDialog.isShowing()) {
            tipsDialog.setTipsText(context.getString(R.string.dialog_feedback_text))
                    .show();
        }
    }


    /**
     * Attachment rows and package rows look the same for DOWNLOADING, CONTINUE and RETRY but
     * differ after that. An attachment in INSTALL or OPEN reads as installed, and any other
     * attachment state shows the version-illegal label in light grey. A package maps UPDATE and
     * OPEN to blue and INSTALL to black, and falls back to the install label in light grey.
     */
    @SuppressLint("SetTextI18n")
    private void updateInstallButton(final ViewHolder holder, final TaskApk data) {
        if (data.isAttach()) {
            boolean down = data.getState() == InstallStatus.DOWNLOADING.value;

            if (down) {
                // Progress is shown raw with a percent sign, so a progress of 42 reads 42%;
                // nothing here clamps the value.
                holder.install.setText(data.getProgress() + "%");
                holder.install.setSolidColor(context.getColor(R.color.black));
                holder.install.setTextColor(context.getColor(R.color.white));
                // Every branch sets text, fill and text colour, then calls refreshShape after the
                // colour change; a new branch should follow the same steps.
                holder.install.refreshShape();
            } else {
                if (data.getState() == InstallStatus.CONTINUE.value) {
                    holder.install.setText(R.string.task_detail_install_continue);
                    holder.install.setSolidColor(context.getColor(R.color.black));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.RETRY.value) {
                    holder.install.setText(R.string.task_detail_install_retry);
                    holder.install.setSolidColor(context.getColor(R.color.rt_color_red_bg_n));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.INSTALL.value || data.getState() == InstallStatus.OPEN.value) {
                    holder.install.setText(R.string.task_detail_attach_installed);
                    holder.install.setSolidColor(context.getColor(R.color.black));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else {
                    holder.install.setText(R.string.version_Illegal);
                    holder.install.setSolidColor(context.getColor(R.color.gray_light));
                    holder.install.setTextColor(context.getColor(R.color.black));
                    holder.install.refreshShape();
                }
            }
        } else {
            boolean down = data.getState() == InstallStatus.DOWNLOADING.value;
            if (down) {
                holder.install.setText(data.getProgress() + "%");
                holder.install.setSolidColor(context.getColor(R.color.black));
                holder.install.setTextColor(context.getColor(R.color.white));
                holder.install.refreshShape();
            } else {
                if (data.getState() == InstallStatus.CONTINUE.value) {
                    holder.install.setText(R.string.task_detail_install_continue);
                    holder.install.setSolidColor(context.getColor(R.color.black));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.RETRY.value) {
                    holder.install.setText(R.string.task_detail_install_retry);
                    holder.install.setSolidColor(context.getColor(R.color.rt_color_red_bg_n));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.UPDATE.value) {
                    holder.install.setText(R.string.task_detail_install_update);
                    holder.install.setSolidColor(context.getColor(R.color.blue));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.INSTALL.value) {
                    holder.install.setText(R.string.task_detail_install_button_text);
                    holder.install.setSolidColor(context.getColor(R.color.black));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else if (data.getState() == InstallStatus.OPEN.value) {
                    holder.install.setText(R.string.task_detail_install_open);
                    holder.install.setSolidColor(context.getColor(R.color.blue));
                    holder.install.setTextColor(context.getColor(R.color.white));
                    holder.install.refreshShape();
                } else {
                    holder.install.setText(R.string.task_detail_install_button_text);
                    holder.install.setSolidColor(context.getColor(R.color.gray_light));
                    holder.install.setTextColor(context.getColor(R.color.black));
                    holder.install.refreshShape();
                }
            }
        }
    }

    /**
     * Items still in DOWNLOAD state pass through an 800 ms ClickThrottle check; any other state
     * uses 500 ms. A tap that fails the throttle check is dropped without reaching the listener.
     */
    private void onInstallClick(final int position, final View v) {
        if (itemClickListener != null) {
            if (getData().get(position).getState() == InstallStatus.DOWNLOAD.value) {
                if (ClickThrottle.isIntervalPassed(800L)) {
                    itemClickListener.onItemClick(v, position);
                }
            } else {
                if (ClickThrottle.isIntervalPassed(500L)) {
                    // Attachments whose state value is at or above UPDATE's value never reach the
                    // listener; the button only changes its look for them.
                    if (getData().get(position).isAttach() && getData().get(position).getState() >= InstallStatus.UPDATE.value) {
                        return;
                    }
                    itemClickListener.onItemClick(v, position);
                }
            }
        }
    }

    private void onDownloadClick(final View v) {
        showNoticeDialog();
    }

    private void onDownloadAttachClick(final View v) {
        showWarningDialog();
    }

    /**
     * Both headings get their visibility on every bind because rows are recycled. For items
     * [package, package, attachment, attachment], row 0 shows the download tip and row 2, the
     * first attachment after a package, shows the attachment tip; rows 1 and 3 show neither.
     */
    @Override
    public void bindItemHolder(final ViewHolder holder, final int position) {
        // 首项为非附件时显示下载提示
        holder.downloadText.setVisibility(
                position == 0 && !getData().get(position).isAttach() ? View.VISIBLE : View.GONE);
        // 第一个附件项显示附件下载提示
        holder.downloadAttachText.setVisibility(
                (position == 0 && getData().get(position).isAttach()) ||
                        (position != 0 && getData().get(position).isAttach() && !getData().get(position - 1).isAttach()) ? View.VISIBLE : View.GONE);

        if (getData().get(position).isAttach()) {
            holder.versionInfo.setText(getData().get(position).getApkFileName());
        } else {
            // Package rows read description(version)suffix. A fallback string goes inside the
            // brackets when the version helper text is empty.
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getData().get(position).getApkDesc())
                    .append("(")
                    .append(TextUtils.isEmpty(getData().get(position).getApkVersionHelper()) ?
                            context.getString(R.string.task_version_info) :
                            getData().get(position).getApkVersionHelper())
                    .append(")")
                    .append(context.getString(R.string.task_version_info_text));
            holder.versionInfo.setText(builder);
        }

        updateInstallButton(holder, getData().get(position));
        // The position is captured at bind time, and onInstallClick looks up the item at that
        // index when the button is tapped.
        holder.install.setOnClickListener(v -> TaskVersionAdapter.this.onInstallClick(position, v));
        holder.downloadText.setOnClickListener(v -> onDownloadClick(v));
        holder.downloadAttachText.setOnClickListener(v -> onDownloadAttachClick(v));
    }

    /**
     * An empty payload list takes the base adapter's full bind path. Any payload, whatever it
     * holds, only redraws the install button from the current item. Headings, version text and
     * click listeners stay as the last full bind left them.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position,
                                 List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            updateInstallButton(holder, getData().get(position));
        }
    }

    /**
     * Every row uses the same layout whatever the viewType. attachToRoot is false so RecyclerView
     * adds the view itself.
     */
    @Override
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_task_install_button, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stays null until setItemClickListener is called.
     */
    TaskVersionAdapter.ItemClickListener itemClickListener;

    /**
     * Receives the tapped install button and its adapter position.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
