/*
 * Shows a list of AppListResp apps, binding each row's icon, name, download count and update date
 * from the record at its position. A tap on the whole row or on its install button reaches the
 * same inherited onItemClickListener through onItemClick. The listener can tell the two apart only
 * by the view it is handed. Unlike the history adapter, there is no install state styling and no
 * throttling.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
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
import com.heytap.ocsp.client.network.domain.resp.AppListResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class InternalOtherAdapter extends BaseRecyclerAdapter<AppListResp, InternalOtherAdapter.ContentViewHolder> {

    public InternalOtherAdapter(Context context) {
        super(context);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ContentViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The icon is loaded from the record's URL into the holder's image view.
        ImageLoadUtils.loadImage(getData().get(position).getAppIconUrl(), holder.appImage);
        holder.appName.setText(getData().get(position).getName());
        // Concatenating with "" turns the number into text. Without it, setText(int) would treat
        // the count as a string resource id.
        holder.downloadNum.setText("" + getData().get(position).getDownloadNum());
        holder.time.setText(getData().get(position).getUpdateDate());

        // The lambda captures the position of this bind, as the install handler below does.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
        holder.install.setOnClickListener(v -> notifyInstallClick(position, v));
    }

    @Override
    public ContentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_internal_other, parent, false);
        return new ContentViewHolder(view);
    }

    private void notifyItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }


    /**
     * Calls the same callback as notifyItemClick, so an install tap is reported as an item click
     * on the install view.
     */
    private void notifyInstallClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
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
