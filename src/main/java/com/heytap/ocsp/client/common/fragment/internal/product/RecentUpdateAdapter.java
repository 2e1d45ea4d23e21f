/*
 * Lists recently updated businesses, with an icon, a name and an update date on each row. bindItem
 * reads the UpdateResp at the row position from the base class's data list. A row tap is passed,
 * with its position, to the base class's onItemClickListener if one is set.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.network.domain.resp.UpdateResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class RecentUpdateAdapter extends BaseRecyclerAdapter<UpdateResp, RecentUpdateAdapter.ContentViewHolder> {

    public RecentUpdateAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View view) {
        // With no listener set, the tap is ignored.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(view, position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadImage(getDataList().get(position).getBusinessIconUrl(), holder.appImage);
        holder.appName.setText(getDataList().get(position).getBusinessName());
        // TextUtils.isEmpty is true for both null and "", so a row without a date hides the time
        // view instead of leaving a blank gap. VISIBLE is set back explicitly because a recycled
        // view may still be GONE from an earlier row.
        holder.time.setVisibility(TextUtils.isEmpty(getDataList().get(position).getUpdateDate()) ? View.GONE : View.VISIBLE);
        holder.time.setText(getDataList().get(position).getUpdateDate());
        // The position is fixed at bind time, so the listener gets the position the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public ContentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_recent_update, parent, false);
        return new ContentViewHolder(contentView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.time)
        AppCompatTextView time;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
