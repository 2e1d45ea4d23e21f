/*
 * Supplies banner images to a RecyclerView as an endlessly repeating strip. With more than one
 * banner, the reported count is huge and each position is folded back onto the banner list by
 * modulo. One or zero banners are shown as they are. Clicks go to the base adapter's item
 * listener.
 */
package com.heytap.ocsp.client.common.fragment.community;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import listener.ClickListener;
import app.util.ImageLoadUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;

public class BannerAdapter extends BaseRecyclerAdapter<CommunityNewResp.BannerCardsBean, BannerAdapter.MyViewHolder> {


    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {

        // 数量大于1时返回极大值，配合取模实现循环显示
        return getItems().size() > 1 ? Integer.MAX_VALUE : getItems().size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Modulo maps the virtual position to a real banner: with 3 banners, position 7 loads
        // banner 7 % 3 = 1. An empty list reports a count of 0, so this line is never reached with
        // a zero divisor.
        ImageLoadUtils.loadUrlWithPlaceholderOnly(getItems().get(position % getItems().size()).getUrl(), holder.adIcon);
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                // The listener receives the virtual position, not the banner index, so with 3
                // banners a tap can report 7 and the receiver has to reduce it by the banner
                // count.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);

        return new MyViewHolder(itemView);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_icon)
        @SuppressLint("NonConstantResourceId")
        CustomAngleImageView adIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
