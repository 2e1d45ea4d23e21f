/*
 * Lists attached files as FileBean rows. Each row has an icon chosen from the file name, the name
 * itself, a size line and a delete button. Unlike the image adapters, it keeps no listener of its
 * own; a delete tap is forwarded to the itemClickListener inherited from BaseRecyclerAdapter.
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
import com.heytap.ocsp.client.bean.other.FileBean;

import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

public class LogAdapter extends BaseRecyclerAdapter<FileBean, LogAdapter.MyViewHolder> {


    public LogAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_log,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        FileBean fileBean = getData().get(position);
        // The name must not be null, since it is lower-cased for the icon checks and shown as the
        // title.
        String name = fileBean.getName();
        //文件头像
        if (name.toLowerCase().contains(".txt")) {
            // The checks are substring matches on the lower-cased name, run in this order. So
            // "a.txt.zip" gets the text icon because that test comes first, and a name with none
            // of the listed extensions falls to the last icon.
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b7c, holder.fileImage);
        } else if (name.toLowerCase().contains(".rar") || name.toLowerCase().contains(".zip")) {
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b7e, holder.fileImage);
        } else if (name.toLowerCase().contains(".mp3") || name.toLowerCase().contains(".aac")) {
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b77, holder.fileImage);
        } else {
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b79, holder.fileImage);
        }
        //文件名称
        holder.logTitle.setText(name);
        //文件大小
        if (fileBean.getSource() > 0) {
            // Any positive source shows the fixed label in green. A source of 0 or below shows the
            // size stored in the bean, not one read from disk.
            holder.logSize.setTextColor(context.getColor(R.color.theme_green));
            holder.logSize.setText(R.string.string_0b26);
        } else {
            holder.logSize.setTextColor(context.getColor(R.color.theme_gray));
            holder.logSize.setText(NumberFormatUtils.formatFileSize(fileBean.getFileSize()));
        }
        // Only the delete button gets a click listener; tapping elsewhere on the row triggers
        // nothing from this adapter.
        holder.imgDelete.setOnClickListener(view -> onDeleteClick(position, view));
    }

    /**
     * A delete tap is reported as an item click with the tapped view and position, so whoever sets
     * itemClickListener receives deletes through onItemClick.
     */
    private void onDeleteClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }


    /**
     * Its views are bound by ButterKnife from item_log in the constructor.
     */
    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ShapeableImageView fileImage;

        @BindView(R.id.log_title)
        AppCompatTextView logTitle;

        @BindView(R.id.log_size)
        AppCompatTextView logSize;

        @BindView(R.id.img_delete)
        AppCompatImageView imgDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
