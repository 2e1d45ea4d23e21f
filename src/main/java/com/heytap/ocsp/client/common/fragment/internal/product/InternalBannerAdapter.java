/*
 * Supplies banner pages from a list of picture entries. With more than one entry, getItemCount
 * reports a huge count and binding wraps the position around the list, so scrolling appears
 * endless. With no entries, a single page shows a built-in placeholder image. Taps are forwarded
 * to onItemClickListener.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.network.domain.resp.AppListHomeResp;
import com.platform.oms.oauth.R;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class InternalBannerAdapter extends BaseRecyclerAdapter<AppListHomeResp.BannerPicListBean, InternalBannerAdapter.MyViewHolder> {

    public InternalBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public InternalBannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InternalBannerAdapter.MyViewHolder holder, int position) {
        if (getDataList().size() >= 1) {
            // Maps the adapter position onto the data list with modulo; with 3 banners, position 7
            // gives 7 % 3 = 1, the second picture.
            ImageLoadUtils.loadUrlWithPlaceholderOnly(this.getDataList().get(position % getDataList().size()).getPicUrl(), holder.adIcon);
        } else {
            // The list is empty here, yet getItemCount still reports one page, so this fallback
            // image is what that page shows.
            ImageLoadUtils.loadDrawableResource(R.drawable.bg_icon_banner, holder.adIcon);
        }

        // The listener receives the unwrapped adapter position, not the index into the data list.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    // Endless looping when there is more than one banner; otherwise a single item
    @Override
    public int getItemCount() {
        // A single entry or an empty list both yield exactly one page, which disables looping.
        return getDataList().size() > 1 ? Integer.MAX_VALUE : 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_icon)
        @SuppressLint("NonConstantResourceId")
        CustomAngleImageView adIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds adIcon once when the holder is created, so each recycled holder reuses the
            // same image view.
            ButterKnife.bind(this , itemView);
        }
    }

}
