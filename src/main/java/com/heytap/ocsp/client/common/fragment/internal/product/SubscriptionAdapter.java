/*
 * Lists subscribed businesses with an icon, a name, a download count, an update date and an
 * install button. bindItem reads the SubscribeResp at the row position and wires both the row and
 * the install button to the base class's onItemClickListener. Both paths reach the same
 * onItemClick method, so a listener can tell an install tap from a row tap only by the view it
 * receives: the button or the whole row.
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

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.SubscribeResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class SubscriptionAdapter extends BaseRecyclerAdapter<SubscribeResp, SubscriptionAdapter.ContentViewHolder> {

    public SubscriptionAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, View view) {
        // With no listener set, the tap is dropped.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(view, position);
    }

    private void onInstallClick(int position, View view) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(view, position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadImage(getDataList().get(position).getBusinessIconUrl(), holder.appImage);
        holder.appName.setText(getDataList().get(position).getBusinessName());
        // String.valueOf shows the count as plain digits; for example, 1200 shows as "1200", with
        // no grouping or unit.
        holder.downloadNum.setText(String.valueOf(getDataList().get(position).getDownloadNum()));
        // A null or empty date hides the time view; the VISIBLE branch restores rows recycled from
        // a dateless item.
        holder.time.setVisibility(TextUtils.isEmpty(getDataList().get(position).getUpdateDate()) ? View.GONE : View.VISIBLE);
        holder.time.setText(getDataList().get(position).getUpdateDate());
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        // The button's own listener takes its taps, so they do not also reach the row's listener.
        holder.install.setOnClickListener(view -> onInstallClick(position, view));
    }

    @Override
    public ContentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false);
        return new ContentViewHolder(contentView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.download_num)
        AppCompatTextView downloadNum;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.id_0407)
        ShapeTextView install;


        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
