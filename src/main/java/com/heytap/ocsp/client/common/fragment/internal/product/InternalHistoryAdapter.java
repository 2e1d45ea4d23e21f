/*
 * Shows a list of AppHistoryResp build records as cards. A card hides its date and version header
 * rows when they repeat the previous record, so a run of records reads as one group. bindItem
 * fills every view and wires the click handlers, then calls bindInstallState to style the install
 * button from the record's state. A bind with a non-empty payload runs only bindInstallState, so a
 * change of state or progress refreshes the button without rebinding the card. Both clicks go
 * through notify methods to the one HistoryClickListener given to setClickListener, which receives
 * the adapter position rather than the record.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.network.domain.resp.AppHistoryResp;

import app.util.ClickThrottle;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class InternalHistoryAdapter extends BaseRecyclerAdapter<AppHistoryResp, InternalHistoryAdapter.ViewHolder> {

    /**
     * Stays null until setClickListener is called. Both notify methods check it first, so clicks
     * made before then do nothing.
     */
    HistoryClickListener listener;

    public InternalHistoryAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind. Any payload, whatever its contents, triggers
        // only a refresh of the install button.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            // The record is read again from getData() at the current position, so the button shows
            // that record's latest state and progress.
            bindInstallState(holder, getData().get(position));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AppHistoryResp history = getData().get(position);
        holder.buildDate.setText(context.getString(R.string.string_0511) + history.getArtifactCreateTime());
        holder.buildTime.setText(context.getString(R.string.string_0513) + history.getBuildTime());
        holder.buildVersion.setText(history.getVersionName());
        // 与上一项相同时隐藏日期和版本信息
        if (position > 0 && history.getArtifactCreateTime().equals(getData().get(position - 1).getArtifactCreateTime())) {
            holder.buildDate.setVisibility(View.GONE);
        } else {
            holder.buildDate.setVisibility(View.VISIBLE);
        }
        // A shared versionId hides the build time and both version views together. This is
        // independent of the date check, so a row can show its date and hide its version, or the
        // reverse.
        if (position > 0 && history.getVersionId().equals(getData().get(position - 1).getVersionId())) {
            holder.buildTime.setVisibility(View.GONE);
            holder.buildVersionTitle.setVisibility(View.GONE);
            holder.buildVersion.setVisibility(View.GONE);
        } else {
            holder.buildTime.setVisibility(View.VISIBLE);
            holder.buildVersionTitle.setVisibility(View.VISIBLE);
            holder.buildVersion.setVisibility(View.VISIBLE);
        }

        // Collapses the whole header block when all three rows are hidden, for example when a
        // record repeats both the date and the versionId of the previous one. buildVersionTitle
        // always follows buildVersion, so it is left out of the check.
        if (holder.buildDate.getVisibility() == View.GONE && holder.buildTime.getVisibility() == View.GONE && holder.buildVersion.getVisibility() == View.GONE) {
            holder.levelLayout.setVisibility(View.GONE);
        } else {
            holder.levelLayout.setVisibility(View.VISIBLE);
        }

        // The title is hidden when the apk name is null or empty, and its text is set anyway.
        holder.title.setVisibility(TextUtils.isEmpty(history.getApkName()) ? View.GONE : View.VISIBLE);
        holder.title.setText(history.getApkName());
        holder.fileName.setText(history.getFileName());
        holder.packageName.setText(history.getPackageName());
        holder.versionName.setText(context.getString(R.string.string_0500) + history.getApkVersionName());
        // A size of zero or less shows a literal "0M" instead of going through formatFileSize.
        if (history.getApkSize() <= 0) {
            holder.fileSize.setText(context.getString(R.string.string_0507) + "0M");
        } else {
            holder.fileSize.setText(context.getString(R.string.string_0507) + NumberFormatUtils.formatFileSize(history.getApkSize()));
        }
        // The badge is made visible again first, because a recycled holder may still be GONE from
        // an earlier record with an unlisted status.
        holder.productStatus.setVisibility(View.VISIBLE);
        // Four status codes each get their own label on the same green fill. refreshShape is
        // called after setSolidColor so the new fill is redrawn.
        if (history.getArtifactStatus() == 11) {
            holder.productStatus.setText(R.string.string_051f);

            holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
            holder.productStatus.refreshShape();

        } else if (history.getArtifactStatus() == 1) {
            holder.productStatus.setText(R.string.string_051c);

            holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
            holder.productStatus.refreshShape();

        } else if (history.getArtifactStatus() == 3) {
            holder.productStatus.setText(R.string.string_051d);

            holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
            holder.productStatus.refreshShape();

        } else if (history.getArtifactStatus() == 21) {
            holder.productStatus.setText(R.string.string_051e);

            holder.productStatus.setSolidColor(context.getColor(R.color.theme_green));
            holder.productStatus.refreshShape();

        } else {
            holder.productStatus.setVisibility(View.GONE);
        }
        // The lambda captures the position passed to this bind. A click reports that value until
        // the row is bound again.
        holder.baseInfo.setOnClickListener(v -> notifyItemClick(position, v));

        // The last row makes its divider INVISIBLE rather than GONE, so the divider's space stays
        // in the layout.
        if (position == getData().size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Captures the record as well as the position, so the state check in notifyInstallClick
        // uses the record this row was bound to.
        holder.install.setOnClickListener(v -> notifyInstallClick(history, position, v));

        // Runs last, so the install button always matches this record's state after a full bind.
        bindInstallState(holder, history);
    }


    /**
     * Every branch sets text, fill, text color and shape, so a recycled button keeps nothing from
     * before. DOWNLOADING shows progress, e.g. 42 gives "42%". URL_NULL and NOT_SUIT_PHONE share
     * one style. Any unlisted state, DOWNLOAD included, takes the default, the only branch with a
     * different text color.
     */
    @SuppressLint("SetTextI18n")
    private void bindInstallState(ViewHolder holder, AppHistoryResp history) {
        if (history.getState() == InstallStatus.DOWNLOADING.value) {
            holder.install.setText(history.getProgress() + "%");
            holder.install.setSolidColor(context.getColor(R.color.theme_green));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.CONTINUE.value) {
            holder.install.setText(R.string.string_0501);
            holder.install.setSolidColor(context.getColor(R.color.theme_green));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.RETRY.value) {
            holder.install.setText(R.string.string_0515);
            holder.install.setSolidColor(context.getColor(R.color.theme_red));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.INSTALL.value) {
            holder.install.setText(R.string.string_051a);
            holder.install.setSolidColor(context.getColor(R.color.theme_blue));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.UPDATE.value) {
            holder.install.setText(R.string.string_050a);
            holder.install.setSolidColor(context.getColor(R.color.theme_green));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.OPEN.value) {
            holder.install.setText(R.string.string_0506);
            holder.install.setSolidColor(context.getColor(R.color.theme_blue));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else if (history.getState() == InstallStatus.URL_NULL.value || history.getState() == InstallStatus.NOT_SUIT_PHONE.value) {
            holder.install.setText(R.string.string_050a);
            holder.install.setSolidColor(context.getColor(R.color.theme_smoke_alpha));
            holder.install.setTextColor(context.getColor(R.color.theme_white));
            holder.install.refreshShape();
        } else {
            holder.install.setText(R.string.string_050a);
            holder.install.setSolidColor(context.getColor(R.color.theme_green_alpha));
            holder.install.setTextColor(context.getColor(R.color.theme_green));
            holder.install.refreshShape();
        }
    }


    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the parent's layout params apply. attachToRoot is false
        // because RecyclerView adds the view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_internal_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds every view of one card, and the bind methods write to them on each rebind.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentLink)
        AppCompatTextView baseInfo;
        @BindView(R.id.build_date)
        AppCompatTextView buildDate;
        @BindView(R.id.build_time)
        AppCompatTextView buildTime;
        @BindView(R.id.build_version_title)
        AppCompatTextView buildVersionTitle;
        @BindView(R.id.build_version)
        AppCompatTextView buildVersion;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.product_status)
        ShapeTextView productStatus;
        @BindView(R.id.file_name)
        AppCompatTextView fileName;
        @BindView(R.id.package_name)
        AppCompatTextView packageName;
        @BindView(R.id.version_name)
        AppCompatTextView versionName;
        @BindView(R.id.file_size)
        AppCompatTextView fileSize;
        @BindView(R.id.id_0407)
        ShapeTextView install;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.level_layout)
        LinearLayout levelLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Every id listed must exist in
            // item_internal_history.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passes the row's info-link click straight to the listener, with no throttling, unlike
     * install clicks.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /**
     * With no listener, nothing happens, not even the toast. URL_NULL and NOT_SUIT_PHONE never
     * reach the listener and only show a toast. DOWNLOAD is throttled at 800 ms, every other state
     * at 500 ms.
     */
    private void notifyInstallClick(AppHistoryResp history, int position, View view) {
        if (listener != null) {
            if (history.getState() == InstallStatus.DOWNLOAD.value) {
                if (ClickThrottle.isIntervalPassed(800L)) {
                    listener.onInstallClick(view, position);
                }
            } else if (history.getState() == InstallStatus.URL_NULL.value || history.getState() == InstallStatus.NOT_SUIT_PHONE.value) {
                ToastUtil.showShortToast(context.getString(R.string.string_0512));
            } else {
                if (ClickThrottle.isIntervalPassed(500L)) {
                    listener.onInstallClick(view, position);
                }
            }

        }
    }

    /**
     * Replaces any earlier listener. Passing null stops all click callbacks.
     */
    public void setClickListener(HistoryClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the clicked view and its adapter position. The caller looks up the record from the
     * adapter's data.
     */
    interface HistoryClickListener {
        void onItemClick(View view, int position);

        void onInstallClick(View view, int position);
    }
}
