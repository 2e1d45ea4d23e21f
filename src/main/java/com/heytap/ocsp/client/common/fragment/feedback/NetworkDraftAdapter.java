/*
 * Shows BugInfo drafts in a RecyclerView, one row per list entry with an app icon, app name, title
 * and short date. onCreateViewHolder inflates the row and ViewHolder binds its four views through
 * ButterKnife. onBindViewHolder fills them from the entry at that position and sends clicks and
 * long clicks to the single listener. The adapter keeps the caller's list itself, and
 * updateBugInfos replaces it and redraws every row.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.dao.entity.BugInfo;

import app.util.FeedbackHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class NetworkDraftAdapter extends RecyclerView.Adapter<NetworkDraftAdapter.ViewHolder> {
    /**
     * Shows dates as two-digit year, month and day joined by slashes.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd", LocalTime.LOCAL_TIME);
    /**
     * May stay null; clicks and long clicks are then ignored.
     */
    private OnItemClickListener listener;
    private List<BugInfo> bugInfos;

    /**
     * The list must not be null, since getItemCount calls size() on it.
     */
    public NetworkDraftAdapter(List<BugInfo> bugInfos) {
        this.bugInfos = bugInfos;
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onClick(v, position);
        }
    }

    /**
     * Always returns true, so a long press is consumed and no ordinary click follows, even when no
     * listener is set.
     */
    private boolean onItemLongClick(int position, View v) {
        if (listener != null) {
            listener.onLongClick(v, position);
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BugInfo bugInfo = bugInfos.get(position);
        // Inner drafts show their description on the title line, others their title.
        if (bugInfo.getIsInner()) {
            holder.title.setText(bugInfo.getBugDesc());
        } else {
            holder.title.setText(bugInfo.getBugTitle());
        }
        // With no bug time, a fixed string resource takes the date's place.
        if (bugInfo.getBugTime() != null) {
            holder.time.setText(dateFormat.format(bugInfo.getBugTime()));
        } else {
            holder.time.setText(R.string.checked);
        }
        // The icon is decoded from the Base64 string held on the app. With no app, the fallback
        // icon and an empty name overwrite whatever a reused holder showed before.
        if (bugInfo.getApp() != null) {
            holder.head.setImageBitmap(FeedbackHelper.decodeBase64Bitmap(bugInfo.getApp().getAppIcon()));
            holder.name.setText(bugInfo.getApp().getAppName());
        } else {
            holder.head.setImageResource(R.drawable.icon_tips);
            holder.name.setText("");
        }
        // The listener receives the position this row had when it was last bound.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, v));
    }

    @Override
    public int getItemCount() {
        return bugInfos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_draft_adapter_view_holder, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateBugInfos(List<BugInfo> bugInfos) {
        this.bugInfos = bugInfos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ShapeableImageView head;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.name)
        AppCompatTextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);

        void onLongClick(View v, int position);
    }
}
