/*
 * Shows each AppInfoResp in the adapter's data as a row with a name, a text value and an image;
 * the item's input type and source type decide whether the value or the image appears.
 * onCreateViewHolder inflates one row layout, and ItemViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the row, loading the image with Glide and no disk
 * cache. Remote sources load from their link cut at the query, and other sources load from a
 * parsed URI. A tap on the image goes to the inherited onItemClickListener with the row position.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.utils.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.fenum.OlcAccountInputType;
import com.heytap.ocsp.client.fenum.OlcAccountSourceType;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;

import app.adapter.BaseRecyclerAdapter;

public class OlcAppInfoSubmittingDetailAdapter extends BaseRecyclerAdapter<AppInfoResp, OlcAppInfoSubmittingDetailAdapter.ItemViewHolder> {

    public OlcAppInfoSubmittingDetailAdapter(Context context) {
        super(context);
    }

    // Keeps the part of the link before its query; a link without a query is kept whole
    private String stripQuery(String url) {
        if (url == null) {
            return "";
        }
        // Only the first "?" counts: "a/b.png?x=1&y=2" gives "a/b.png". A null link gives ""
        // rather than throwing.
        int pos = url.indexOf("?");
        if (pos == -1) {
            return url;
        }
        return url.substring(0, pos);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        AppInfoResp item = getData().get(position);
        holder.appInfoTitle.setText(item.getName());
        // For image input the text value is always hidden. The image is shown unless the source
        // type says there is none.
        if (item.getInputType() == OlcAccountInputType.TYPE_IMAGE.value) {
            holder.appInfoEdit.setVisibility(View.GONE);
            if (item.getSourceType() == OlcAccountSourceType.TYPE_NONE.value) {
                holder.appImage.setVisibility(View.GONE);
            } else {
                holder.appImage.setVisibility(View.VISIBLE);
                // Remote sources load the link without its query; any other source type except
                // none is read from getSourceUri.
                if (item.getSourceType() == OlcAccountSourceType.TYPE_REMOTE.value) {
                    GlideApp.with(context)
                            .load(stripQuery(item.getRemoteLink()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.drawable_0b75)
                            .into(holder.appImage);
                } else {
                    GlideApp.with(context)
                            .load(Uri.parse(item.getSourceUri()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.drawable_0b75)
                            .into(holder.appImage);
                }
            }
        } else if (item.getInputType() == OlcAccountInputType.TYPE_TEXT.value) {
            // Text input shows only the value and hides the image.
            holder.appImage.setVisibility(View.GONE);
            holder.appInfoEdit.setVisibility(View.VISIBLE);
        } else {
            // Any other input type hides both, so only the title remains.
            holder.appImage.setVisibility(View.GONE);
            holder.appInfoEdit.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden. A null or empty info shows "--".
        holder.appInfoEdit.setText(TextUtils.isEmpty(item.getInfo()) ? "--" : item.getInfo());
        // The listener is replaced on every bind, so it carries the position from the latest bind
        // of this holder.
        holder.appImage.setOnClickListener(v -> onImageClick(position, v));

    }

    private void onImageClick(int position, View v) {
        // With no listener set, image taps are ignored.
        OnItemClickListener itemClickListener = this.onItemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_app_info_submitting_detail, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_info_title)
        AppCompatTextView appInfoTitle;
        @BindView(R.id.app_info_edit)
        AppCompatTextView appInfoEdit;
        @BindView(R.id.app_image)
        ShapeableImageView appImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
