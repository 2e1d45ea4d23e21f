/*
 * Backs the feedback submission list, whose data is a list of strings, with three row kinds. An
 * input row holds an app icon, an app name and a description field; a plain row shows a task name;
 * a file row shows an image, a name, a size and a delete icon. onCreateViewHolder chooses the
 * layout and holder class from the view type code. Each holder fills its own fields through
 * ButterKnife in its constructor, so the fields are ready before any bind call.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;

import com.heytap.ocsp.client.R;

public class FeedbackSubmitAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {


    public FeedbackSubmitAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gives the input row, 100 the task-name row, and every other value, such as 0
        // or 2, falls through to the file row.
        if (viewType == 1) {
            // Passing the parent with attachToRoot false gives the row its layout params while
            // leaving RecyclerView to attach the view itself.
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_submit_2, parent, false);
            return new InputViewHolder(itemView);
        } else if (viewType == 100) {
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_submit, parent, false);
            return new OtherViewHolder(itemView);
        } else {
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_submit_3, parent, false);
            return new FileViewHolder(itemView);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


    }

    @SuppressLint("NonConstantResourceId")
    static class InputViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.description)
        AppCompatEditText description;

        public InputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holder for the task-name rows inflated from item_feedback_submit.
     */
    @SuppressLint("NonConstantResourceId")
    static class OtherViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.taskName)
        AppCompatTextView taskName;


        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the file rows, which are inflated for every view type other than 1 and 100.
     */
    @SuppressLint("NonConstantResourceId")
    static class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        AppCompatImageView fileImage;

        @BindView(R.id.file_name)
        AppCompatTextView fileName;

        @BindView(R.id.file_size)
        AppCompatTextView fileSize;

        @BindView(R.id.delete_view)
        AppCompatImageView deleteImage;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
