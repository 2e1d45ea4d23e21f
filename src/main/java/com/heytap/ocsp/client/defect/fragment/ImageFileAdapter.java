/*
 * Lists image attachments held as ImageBean objects. Each row shows a preview from the bean's url,
 * its name and a size line that depends on the source. Source 0 is treated as a local file whose
 * size is read from disk; any other source shows a fixed string resource in green. Row and delete
 * taps go to one ImageFileItemListener with the bound position.
 */
package com.heytap.ocsp.client.defect.fragment;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ImageBean;

import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

import java.io.File;

public class ImageFileAdapter extends BaseRecyclerAdapter<ImageBean, ImageFileAdapter.MyViewHolder> {

    /**
     * Optional; while it is null, taps are dropped.
     */
    ImageFileItemListener listener;

    public ImageFileAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_file, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The url is the image source for every row, and for source 0 it is also used as a file
        // path.
        ImageLoadUtils.loadUrl(getData().get(position).getUrl(), holder.fileImage);
        holder.fileName.setText(getData().get(position).getName());
        // Only a source of exactly 0 reads the file length. A bean with source 1, for example,
        // skips the disk access and shows the fixed label, so its url need not be a local path.
        if (getData().get(position).getSource() == 0) {
            holder.fileSize.setTextColor(context.getColor(R.color.theme_black));
            File file = new File(getData().get(position).getUrl());
            holder.fileSize.setText(NumberFormatUtils.formatFileSize(file.length()));
        } else {
            holder.fileSize.setTextColor(context.getColor(R.color.theme_green));
            holder.fileSize.setText(R.string.string_0b26);
        }
        // The position is captured at bind time, and callers must treat it as the index into
        // getData() as it was then.
        holder.imgDelete.setOnClickListener(view -> onDeleteClick(position, view));
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    public void setListener(ImageFileItemListener listener) {
        this.listener = listener;
    }

    private void onDeleteClick(int id, View view) {
        if (listener != null) {
            listener.onDeleteClick(id);
        }
    }

    private void onItemClick(int id, View view) {
        if (listener != null) {
            listener.onItemClick(id);
        }
    }


    /**
     * Both callbacks get the row position.
     */
    public interface ImageFileItemListener {
        void onDeleteClick(int id);

        void onItemClick(int id);

    }

    /**
     * Its views are bound by ButterKnife from item_image_file in the constructor.
     */
    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ShapeableImageView fileImage;

        @BindView(R.id.file_name)
        AppCompatTextView fileName;

        @BindView(R.id.file_size)
        AppCompatTextView fileSize;

        @BindView(R.id.img_delete)
        AppCompatImageView imgDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
