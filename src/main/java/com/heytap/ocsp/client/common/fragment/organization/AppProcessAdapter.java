/*
 * Renders a list of BizVersionListResp entries as cards, each showing icon, name, create time,
 * badges, an HTML description and one nested row per apk. The description collapses to two lines
 * behind an expand toggle. The expanded flag lives on the item itself, so toggling flips it and
 * asks for the row to be bound again. The line count is read in a posted runnable that sets the
 * shared measured flag. Row clicks go out through OnItemActionListener, while the install span
 * inside each apk row opens the apk URL itself or shows a toast.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.BizVersionListResp;

import app.util.ActivityNavigator;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import app.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppProcessAdapter extends BaseRecyclerAdapter<BizVersionListResp, AppProcessAdapter.ContentViewHolder> {

    /**
     * May be null; every handler that uses it checks for null first, so clicks are silently
     * ignored until setListener is called.
     */
    OnItemActionListener listener;
    /**
     * Becomes true after a posted measurement; each bind clears it so the new item's description
     * is measured again after layout.
     */
    boolean measured;

    /**
     * Holds the card's views; ButterKnife fills the annotated fields from the item layout.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        AppCompatImageView appIcon;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.update_time)
        TextView updateTime;

        @BindView(R.id.qr_code_list)
        TextView qrCodeList;

        @BindView(R.id.expand)
        TextView expand;

        @BindView(R.id.stable_check_status)
        ShapeTextView stableCheckStatus;

        @BindView(R.id.new_version)
        ShapeTextView newVersion;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.apk_layout)
        LinearLayout apkLayout;


        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AppProcessAdapter(Context context) {
        super(context);
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.setSaturation(0);

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cMatrix);
    }


    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params are applied, but RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_process_2, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Passed to HtmlImageLoader as the click callback for images in the description; the cast
     * requires the list to be an ArrayList at runtime.
     */
    private void openImageDetail(List list, int index) {
        ActivityNavigator.startImageDetail(context, (ArrayList) list, index);
    }


    /**
     * If the description has more than two lines, this shows the toggle, and its label and max
     * lines follow the item's flag. For example, five lines collapsed gives maxLines 2 and label
     * string_0a6b, while expanded gives maxLines 5 and label string_0a25. Two lines or fewer hide
     * the toggle entirely.
     */
    private void updateExpandState(ContentViewHolder holder, int position) {

        if (holder.description.getLineCount() > 2) {
            if (getItems().get(position).isExpand()) {
                holder.expand.setText(R.string.string_0a25);
                holder.description.setMaxLines(holder.description.getLineCount());
            } else {
                holder.expand.setText(R.string.string_0a6b);
                holder.description.setMaxLines(2);
            }
            holder.expand.setVisibility(View.VISIBLE);
        } else {
            holder.expand.setVisibility(View.GONE);
        }
        measured = true;
    }

    /**
     * Payload 0 is passed with the change notice; the row is bound again so the new flag is
     * applied and the description re-measured.
     */
    private void toggleExpand(int position, View view) {
        getItems().get(position).setExpand(!getItems().get(position).isExpand());
        notifyItemChanged(position, 0);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadImage(getItems().get(position).getIconUrl(), holder.appIcon);
        holder.name.setText(getItems().get(position).getName());
        holder.newVersion.setVisibility(getItems().get(position).isIsNew() ? View.VISIBLE : View.GONE);
        holder.stableCheckStatus.setVisibility(getItems().get(position).getStableCheckStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.updateTime.setText(getItems().get(position).getCreateTime());
        // Replaces the paint flags with only the underline flag.
        holder.expand.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        holder.description.setClickable(true);
        // Needed so that spans inside the loaded HTML respond to taps.
        holder.description.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlImageLoader.loadHtmlImages(context, holder.description, getItems().get(position).getDescription(), this::openImageDetail);

        // the line count is only known once the description has been laid out
        measured = false;
        if (!measured) {
            // Deferred to the view's message queue, so updateExpandState reads getLineCount after
            // the text set above has been laid out.
            holder.description.post(() -> updateExpandState(holder, position));
        } else if (holder.description.getLineCount() > 2) {
            if (getItems().get(position).isExpand()) {
                holder.expand.setText(R.string.string_0a25);
                holder.description.setMaxLines(holder.description.getLineCount());
            } else {
                holder.expand.setText(R.string.string_0a6b);
                holder.description.setMaxLines(2);
            }
            holder.expand.setVisibility(View.VISIBLE);
        } else {
            holder.expand.setVisibility(View.GONE);
        }

        // Both lambdas capture position at bind time; the handlers look the item up again by that
        // index when clicked.
        holder.expand.setOnClickListener(view -> toggleExpand(position, view));
        holder.qrCodeList.setOnClickListener(view -> showQrCodes(position, view));


        // A null apk list hides the container with INVISIBLE, so it keeps its space; an empty list
        // still shows the container, just with no rows.
        if (getItems().get(position).getApkList() != null) {
            holder.apkLayout.setVisibility(View.VISIBLE);
            // Clears rows left over from the previous item bound to this recycled holder before
            // adding new ones.
            holder.apkLayout.removeAllViews();
            for (int j = 0; j < getItems().get(position).getApkList().size(); j++) {
                View apkView = LayoutInflater.from(context).inflate(R.layout.item_app_process, holder.apkLayout, false);
                holder.apkLayout.addView(apkView);
                TextView name = apkView.findViewById(R.id.id_02a1);
                TextView installBtn = apkView.findViewById(R.id.install_btn);
                TextView stableCheckStatus = apkView.findViewById(R.id.id_07e3);
                TextView newVersionTip = apkView.findViewById(R.id.new_version_tip);
                AppCompatImageView appIcon = apkView.findViewById(R.id.id_02a3);
                // The lambda needs an effectively final copy of the loop index.
                int finalJ = j;
                installBtn.setOnClickListener(view -> onTaskClick(position, finalJ, view));


                // Builds text such as "Demo(1.2.0)" from the display name and version, and the
                // whole string becomes one link.
                SpannableStringBuilder styled = new SpannableStringBuilder();
                styled.append(getItems().get(position).getApkList().get(j).getPackageDisplayName())
                        .append("(")
                        .append(getItems().get(position).getApkList().get(j).getApkVersion())
                        .append(")");

                // The span copies the URL and flag at bind time, so a later change to the bean
                // does not affect this row until it is bound again.
                styled.setSpan(new InstallLinkSpan(context, getItems().get(position).getApkList().get(j).getApkUrl(), getItems().get(position).getApkList().get(j).isCanInstall()), 0, styled.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                name.setClickable(true);
                name.setMovementMethod(new LinkMovementMethod());
                name.setText(styled);
                // Installable apks get a green link and a visible install button. Others get a
                // gray link and an INVISIBLE button, which keeps the row's width unchanged.
                if (getItems().get(position).getApkList().get(j).isCanInstall()) {
                    name.setLinkTextColor(context.getColor(R.color.theme_green));
                    installBtn.setVisibility(View.VISIBLE);
                } else {
                    name.setLinkTextColor(context.getColor(R.color.theme_gray));
                    installBtn.setVisibility(View.INVISIBLE);
                }
                newVersionTip.setVisibility(getItems().get(position).getApkList().get(j).isNew() ? View.VISIBLE : View.GONE);
                stableCheckStatus.setVisibility(getItems().get(position).getApkList().get(j).getStableCheckStatus() == 1 ? View.VISIBLE : View.GONE);

                appIcon.setOnClickListener(view -> onApkIconClick(position, finalJ, view));
            }
        } else {
            holder.apkLayout.removeAllViews();
            holder.apkLayout.setVisibility(View.INVISIBLE);
        }


        // Shown only when at least one apk row was added, so a null or empty apk list hides it.
        holder.qrCodeList.setVisibility(holder.apkLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards the item's whole apk list with its icon URL only when the list is non-empty and a
     * listener is set.
     */
    private void showQrCodes(int position, View view) {
        if (getItems().get(position).getApkList() != null && getItems().get(position).getApkList().size() > 0) {
            if (listener != null) listener.onShowApkList(getItems().get(position).getApkList(), getItems().get(position).getIconUrl());
        }
    }

    /**
     * Combines the item-level requirement fields with the xlog activity and log directory of the
     * apk at apkIndex. It passes them on with the item's ids, name and type and the apk's package
     * name.
     */
    private void onTaskClick(int position, int apkIndex, View view) {
        if (listener != null) {
            RequireBean require = new RequireBean();
            require.setRequireHlink(getItems().get(position).getRequireHlink());
            require.setRequireDesc(getItems().get(position).getRequireDesc());
            require.setRequireImg(getItems().get(position).getRequireImg());
            require.setRequireVideo(getItems().get(position).getRequireVideo());
            require.setRequireLogorzip(getItems().get(position).getRequireLogorzip());
            require.setRequireLogkitLog(getItems().get(position).getRequireLogkitLog());
            require.setXlogActivity(getItems().get(position).getApkList().get(apkIndex).getXlogActivity());
            require.setApkLogDir(getItems().get(position).getApkList().get(apkIndex).getApkLogDir());
            listener.onStartTask(require, getItems().get(position).getId(), getItems().get(position).getTaskItemId(), getItems().get(position).getName(), getItems().get(position).getType(), getItems().get(position).getApkList().get(apkIndex).getPackageName());
        }
    }

    /**
     * A null or empty apk URL makes the icon tap do nothing.
     */
    private void onApkIconClick(int position, int apkIndex, View view) {
        if (listener != null && !TextUtils.isEmpty(getItems().get(position).getApkList().get(apkIndex).getApkUrl())) {
            listener.onApkSelected(getItems().get(position).getApkList().get(apkIndex).getApkUrl(), getItems().get(position).getIconUrl());
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Link span for an apk name: it opens the apk URL when installable and otherwise shows a
     * toast.
     */
    static class InstallLinkSpan extends ClickableSpan {
        Context context;
        String apkUrl;
        boolean canInstall;

        public InstallLinkSpan(Context context, String apkUrl, boolean canInstall) {
            this.context = context;
            this.apkUrl = apkUrl;
            this.canInstall = canInstall;
        }

        @Override
        public void onClick(View view) {
            if (canInstall) {
                // Appends the query parameter with "&", so apkUrl is expected to already carry a
                // query string.
                ActivityNavigator.openWebUrl(context, apkUrl + "&p=3");
            } else {
                ToastUtil.showShortToast(context.getString(R.string.string_0ad2));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link color from the TextView, then forces the underline on.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }


    /**
     * Receives the card's actions; the adapter only calls it after its own null checks.
     */
    public interface OnItemActionListener {
        void onStartTask(RequireBean require, String id, String taskItemId, String name, int type, String packageName);

        void onApkSelected(String apkUrl, String iconUrl);

        void onShowApkList(List<BizVersionListResp.ApkListBean> apkListBeans, String iconUrl);
    }

}
