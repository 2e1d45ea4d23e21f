/*
 * Shows a read-only list of app-info entries: each row has the entry name and, depending on the
 * input type, either its uploaded image or its text value. Clicking the image reports the row to
 * the base class's item click listener. File name and size are filled in on each bind.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.utils.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.OlcAccountInputType;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;

import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

public class OlcAppInfoDetailAdapter extends BaseRecyclerAdapter<AppInfoResp, OlcAppInfoDetailAdapter.ItemViewHolder> {

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_info_edit)
        AppCompatTextView appInfoEdit;
        @BindView(R.id.app_info_title)
        AppCompatTextView appInfoTitle;
        @BindView(R.id.file_image)
        ShapeableImageView fileImage;
        @BindView(R.id.file_image_layout)
        LinearLayout fileImageLayout;
        @BindView(R.id.file_name)
        AppCompatTextView fileName;
        @BindView(R.id.file_size)
        AppCompatTextView fileSize;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OlcAppInfoDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the same query stripping as the editable adapter: "img/a.png?t=1" gives "img/a.png",
     * and null gives an empty string.
     */
    private String stripQuery(String url) {
        if (url == null) {
            return "";
        }
        int queryStart = url.indexOf("?");
        return queryStart == -1 ? url : url.substring(0, queryStart);
    }

    /**
     * Skipped when no item click listener is set on the base adapter.
     */
    private void notifyItemClick(int position, View view) {
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        AppInfoResp appInfoResp = getData().get(position);
        itemViewHolder.appInfoTitle.setText(appInfoResp.getName());
        // Image entries load only the remote link, with its query removed and disk caching off; a
        // local source uri is not used here.
        if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_IMAGE.value) {
            itemViewHolder.fileImageLayout.setVisibility(View.VISIBLE);
            GlideApp.with(this.context).asDrawable().load(stripQuery(appInfoResp.getRemoteLink())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.drawable_0b75).into(itemViewHolder.fileImage);
            itemViewHolder.appInfoEdit.setVisibility(View.GONE);
        } else if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_TEXT.value) {
            itemViewHolder.fileImageLayout.setVisibility(View.GONE);
            itemViewHolder.appInfoEdit.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.fileImageLayout.setVisibility(View.GONE);
            itemViewHolder.appInfoEdit.setVisibility(View.VISIBLE);
        }
        // Empty or null info is shown as "--", and the text is set even when the field is hidden.
        itemViewHolder.appInfoEdit.setText(TextUtils.isEmpty(appInfoResp.getInfo()) ? "--" : appInfoResp.getInfo());
        // File name and size are set on every bind, whatever the input type.
        itemViewHolder.fileName.setText(appInfoResp.getFileName());
        itemViewHolder.fileSize.setText(NumberFormatUtils.formatFileSize(appInfoResp.getFileSize()));
        // The click reports the position captured at bind time.
        itemViewHolder.fileImage.setOnClickListener(view -> notifyItemClick(position, view));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_olc_app_info_detail, viewGroup, false));
    }
}
