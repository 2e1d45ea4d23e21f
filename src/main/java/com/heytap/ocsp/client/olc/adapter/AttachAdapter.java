/*
 * Lists complaint attachments, one row per attachment showing its name, a preview and its size.
 * Type 1 rows load the attachment URL as an image, and other types show a fixed icon. The size is
 * fetched asynchronously for each URL, and the view's tag holds the URL so that a late result
 * lands only on the row still showing that attachment.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.UserFdComplaintResp;

import app.download.NetworkFileUtil;
import app.util.ActivityUtils;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

import java.util.Objects;

public class AttachAdapter extends BaseRecyclerAdapter<UserFdComplaintResp.ComplaintBean.BugAttachListBean, AttachAdapter.ContentViewHolder> {
    public AttachAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHolder(ContentViewHolder holder, int position) {
        holder.fileName.setText(getData().get(position).getFileName());
        // Type 1 loads the URL itself with a placeholder, and type 2 has its own drawable. Every
        // other type, including unknown ones, falls back to a third drawable.
        if (getData().get(position).getType() == 1) {
            ImageLoadUtils.loadUrlWithPlaceholder(getData().get(position).getUrl(), holder.fileImage, R.drawable.drawable_0b75);
        } else if (getData().get(position).getType() == 2) {
            ImageLoadUtils.loadResource(holder.fileImage, R.drawable.drawable_0b78);
        } else {
            ImageLoadUtils.loadResource(holder.fileImage, R.drawable.drawable_0b79);
        }
        String url = getData().get(position).getUrl();
        // The text must be cleared and the view tagged with the URL before the fetch starts.
        // Example: a holder bound to URL A is recycled for URL B before A's size arrives. The tag
        // is now B, so A's result fails the check in setFileSizeSafely, and the row stays blank
        // until B's size comes back.
        holder.fileSize.setText("");
        holder.fileSize.setTag(url);
        NetworkFileUtil.getFileSize(url, fileLength -> {
            setFileSizeSafely(holder, url, fileLength);
        });
    }

    private static void setFileSizeSafely(ContentViewHolder holder, String url, String fileLength) {
        // The update is skipped when the view's context is no longer valid. Otherwise it is
        // posted, so the text is set on the UI thread, only while the holder is still bound to
        // the same attachment.
        if (ActivityUtils.isContextValid(holder.fileSize.getContext())) {
            holder.fileSize.post(() -> {
                if (Objects.equals(url, holder.fileSize.getTag())) {
                    setFileSize(holder, fileLength);
                }
            });
        }
    }

    private static void setFileSize(ContentViewHolder holder, String fileLength) {
        holder.fileSize.setText(fileLength);
    }

    @Override
    public ContentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attach, parent, false);
        return new ContentViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_name)
        AppCompatTextView fileName;
        @BindView(R.id.file_size)
        AppCompatTextView fileSize;
        @BindView(R.id.iv_image)
        ShapeableImageView fileImage;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
