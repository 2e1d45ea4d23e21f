/*
 * Lists picked images, each given as a file path string. Every row shows a cached preview, the
 * file name, its formatted size and a delete button. Taps on a row or on its delete button go to
 * the single ImageItemListener with the bound position.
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

import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

import java.io.File;

public class ImageAdapter extends BaseRecyclerAdapter<String, ImageAdapter.MyViewHolder> {

    /**
     * Optional receiver of row and delete taps; while it is null, taps are ignored.
     */
    ImageItemListener listener;
    /**
     * Only stored and returned by the accessors here; binding rows does not read it.
     */
    int spanCount;

    public ImageAdapter(Context context) {
        super(context);
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The same string is used as the preview source and as a local File path, so name and size
        // come from the file system; a path with no file reports a length of 0.
        ImageLoadUtils.loadUrlCached(getData().get(position), holder.fileImage, false);
        File file = new File(getData().get(position));
        holder.fileName.setText(file.getName());
        holder.fileSize.setText(NumberFormatUtils.formatFileSize(file.length()));

        // Both listeners capture the position at bind time, so the index reported is the one this
        // row had when it was last bound.
        holder.imgDelete.setOnClickListener(view -> onDeleteClick(position, view));
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });

    }

    public void setListener(ImageItemListener listener) {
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

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Both callbacks receive the adapter position, not an id taken from the data.
     */
    public interface ImageItemListener {
        void onDeleteClick(int id);

        void onItemClick(int id);

    }

    /**
     * Its views are filled by ButterKnife.bind in the constructor and must match the ids in
     * item_image.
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
