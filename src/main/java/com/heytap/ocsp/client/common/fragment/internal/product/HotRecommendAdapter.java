/*
 * Draws a list of recommended apps, each row showing an icon loaded from a URL, a name and an
 * install button, using the item_hot_app layout. Taps on the whole row and on the install button
 * both go through onItemClickListener with the row's position. The listener receives the clicked
 * view, so it can tell the two apart by the view.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.HotRecommendResp;
import com.platform.oms.oauth.R;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class HotRecommendAdapter extends BaseRecyclerAdapter<HotRecommendResp.HotRecommendBean, HotRecommendAdapter.ContentViewHolder> {

    public HotRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // The bean is read once per bind and supplies both the icon URL and the name.
        HotRecommendResp.HotRecommendBean bean = this.getDataList().get(position);
        ImageLoadUtils.loadImage(bean.getBusinessIconUrl(), holder.appImage);
        holder.appName.setText(bean.getBusinessName());
        // Both click listeners are set again on every bind, so a recycled holder always reports
        // the position it was last bound to.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        holder.install.setOnClickListener(v -> onInstallClick(position, v));
    }

    /**
     * Does nothing when no listener is set.
     */
    private void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Uses the same listener as a row tap and passes the install view, so a handler can compare it
     * with the holder's install button.
     */
    private void onInstallClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row to the parent itself.
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_hot_app, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.install)
        ShapeTextView install;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
