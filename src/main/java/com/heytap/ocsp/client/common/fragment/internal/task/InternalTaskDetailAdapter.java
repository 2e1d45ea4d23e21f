/*
 * Shows the APK entries of an internal task in a RecyclerView and turns each entry's install state
 * into a button label and colour. bindHolder fills a whole row through bindItem. A bind that
 * carries a payload only repaints the button through updateInstallButton. Button taps pass through
 * onInstallClick, which shows a toast for blocked states, throttles repeated taps and forwards the
 * rest to the ItemClickListener set by the owning fragment. That listener is held in a field, and
 * onInstallClick does nothing while it is null.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;

import app.util.ClickThrottle;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The item type is BusinessTypeResp.ApkListBean; the base adapter owns the data list, the context
 * and the header and footer views used below.
 */
public class InternalTaskDetailAdapter extends BaseRecyclerAdapter<BusinessTypeResp.ApkListBean, RecyclerView.ViewHolder> {
    /**
     * Receives forwarded button taps; it stays null until setClickListener is called.
     */
    ItemClickListener clickListener;

    public InternalTaskDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Fills every field of a content row from the item at the same index in getData().
     */
    @SuppressLint("SetTextI18n")
    private void bindItem(ContentViewHolder holder, int position) {
        BusinessTypeResp.ApkListBean item = getData().get(position);
        // Empty description, file name or package rows are hidden, yet their text is still set
        // below, so an empty value never leaves stale text from a recycled row.
        if (TextUtils.isEmpty(item.getApplicationDesc())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getApkFileName())) {
            holder.apkFileName.setVisibility(View.GONE);
        } else {
            holder.apkFileName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getPackageName())) {
            holder.packageName.setVisibility(View.GONE);
        } else {
            holder.packageName.setVisibility(View.VISIBLE);
        }
        holder.title.setText(item.getApplicationDesc());
        holder.apkFileName.setText(item.getApkFileName());
        holder.packageName.setText(item.getPackageName());
        holder.versionCode.setText(context.getString(R.string.version_code) + item.getApkVersionHelper());
        // A size of zero or less prints a literal "0M" instead of going through the formatter.
        if (item.getApkSize() <= 0) {
            holder.fileSize.setText(context.getString(R.string.filesize) + "0M");
        } else {
            holder.fileSize.setText(context.getString(R.string.filesize) + NumberFormatUtils.formatFileSize(item.getApkSize()));
        }
        updateInstallButton(holder, item);
        // The lambda keeps the item and position from bind time, so the listener gets the index
        // this row had when it was last fully bound.
        holder.install.setOnClickListener(view -> onInstallClick(item, position, view));
    }

    /**
     * Maps the item's state to the button's text and colours. A partial rebind calls this method
     * alone, so it must set every property that differs between states. For example, DOWNLOADING
     * with progress 37 shows "37%" on the save-button background.
     */
    @SuppressLint("SetTextI18n")
    private void updateInstallButton(ContentViewHolder holder, BusinessTypeResp.ApkListBean item) {
        if (item.getState() == InstallStatus.DOWNLOADING.value) {
            holder.install.setText(item.getProgress() + "%");
            holder.install.setSolidColor(context.getColor(R.color.save_button_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.CONTINUE.value) {
            holder.install.setText(R.string.item_btn_continue);
            holder.install.setSolidColor(context.getColor(R.color.save_button_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.RETRY.value) {
            holder.install.setText(R.string.item_btn_retry);
            holder.install.setSolidColor(context.getColor(R.color.red_btn_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.UPDATE.value) {
            holder.install.setText(R.string.item_btn_update);
            holder.install.setSolidColor(context.getColor(R.color.orange_btn_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.INSTALL.value) {
            holder.install.setText(R.string.item_btn_install);
            holder.install.setSolidColor(context.getColor(R.color.save_button_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.OPEN.value) {
            holder.install.setText(R.string.item_btn_open);
            holder.install.setSolidColor(context.getColor(R.color.orange_btn_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else if (item.getState() == InstallStatus.NOT_SUIT_PHONE.value
                || item.getState() == InstallStatus.URL_NULL.value
                || item.getState() == InstallStatus.LINK_ERROR.value
                || item.getState() == InstallStatus.LIMIT.value) {
            holder.install.setText(R.string.item_btn_install);
            holder.install.setSolidColor(context.getColor(R.color.un_clickable_btn_bg));
            holder.install.setTextColor(context.getColor(R.color.white));
            holder.install.refreshShape();
        } else {
            holder.install.setText(R.string.item_btn_install);
            holder.install.setSolidColor(context.getColor(R.color.theme_green_alpha));
            holder.install.setTextColor(context.getColor(R.color.save_button_bg));
            holder.install.refreshShape();
        }
    }

    /**
     * Decides what a tap does before anything reaches the fragment.
     */
    private void onInstallClick(BusinessTypeResp.ApkListBean item, int position, View view) {
        if (clickListener == null) return;
        // Runs when the item can be downloaded, or when it cannot be installed; an item that can
        // be installed but not downloaded goes to the else branch.
        if (item.isCanDownload() || !item.isCanInstall()) {
            if (item.getState() == InstallStatus.DOWNLOAD.value) {
                // DOWNLOAD taps need 800 ms since the last accepted tap, and other forwarded taps
                // need 500 ms, so quick double taps do not start or cancel a download twice.
                if (ClickThrottle.isIntervalPassed(800)) {
                    clickListener.onItemClick(view, position);
                }
            } else if (item.getState() == InstallStatus.NOT_SUIT_PHONE.value
                    || item.getState() == InstallStatus.URL_NULL.value) {
                ToastUtil.showShortToast(context.getString(R.string.item_btn_not_suit_phone));
            } else if (item.getState() == InstallStatus.LIMIT.value) {
                ToastUtil.showShortToast(context.getString(R.string.item_btn_limit));
            } else if (ClickThrottle.isIntervalPassed(500)) {
                clickListener.onItemClick(view, position);
            }
        } else {
            // An installable item that cannot be downloaded is marked LINK_ERROR once. The payload
            // rebind then paints the grey button, and later taps only repeat the toast.
            ToastUtil.showShortToast(context.getString(R.string.install_intercept));
            if (item.getState() != InstallStatus.LINK_ERROR.value) {
                item.setState(InstallStatus.LINK_ERROR.value);
                notifyItemChanged(position, 0);
            }
        }
    }

    @Override
    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            bindItem(((ContentViewHolder) holder), position);
        }
    }

    /**
     * View type 1 wraps the base class's headerView, 100 wraps footerView, and any other type
     * inflates a content row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 100) {
            return new FooterViewHolder(footerView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.internal_task_detail_apk_list_view_item, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Both payload values used in this package (0 and "item") take the partial path; only an empty
     * payload list falls back to the base adapter's full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // item更新数据
        if (holder instanceof ContentViewHolder) {
            updateInstallButton(((ContentViewHolder) holder), getData().get(position));
        }
    }

    /**
     * Its fields are filled by the generated
     * InternalTaskDetailAdapter$ContentViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) AppCompatTextView title;
        @BindView(R.id.textApkPackageName) AppCompatTextView packageName;
        @BindView(R.id.textApkFileName) AppCompatTextView apkFileName;
        @BindView(R.id.versionCode) AppCompatTextView versionCode;
        @BindView(R.id.fileSize) AppCompatTextView fileSize;
        @BindView(R.id.install) ShapeTextView install;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The fragment installs its listener here after creating the adapter.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
