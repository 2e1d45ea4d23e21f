/*
 * Lists the files picked for submission as RecyclerView rows, each with an icon, a name, a size
 * and a delete button. onCreateViewHolder inflates simple_file_item, FileViewHolder binds its four
 * views, and onBindViewHolder fills them from the SimpleFileBean at that position. Clicks are
 * passed to the single OnFileActionListener set by the owner; while it is null, all clicks are
 * ignored.
 */
package com.heytap.ocsp.client.defect.upload;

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

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.SimpleFileBean;

import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

public class SimpleSubmitFileAdapter extends BaseRecyclerAdapter<SimpleFileBean, SimpleSubmitFileAdapter.FileViewHolder> {
    /**
     * Can be set through setListener or directly. When it is null, row and delete clicks do
     * nothing.
     */
    public OnFileActionListener listener;


    public SimpleSubmitFileAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(FileViewHolder viewHolder, int position) {
        SimpleFileBean fileBean = getDataList().get(position);
        // Images load from the file path through the cached loader and videos load from their Uri.
        // Every other type gets a fixed icon chosen by its file name.
        if (fileBean.getFileType() == SimpleFileBean.FileType.IMAGE) {
            //图片
            ImageLoadUtils.loadUrlCached(fileBean.getPath(), viewHolder.fileImage, false);
        } else if (fileBean.getFileType() == SimpleFileBean.FileType.VIDEO) {
            //视频
            ImageLoadUtils.loadUri(fileBean.getUri(), viewHolder.fileImage);
        } else {
            //其他类型文件
            String fileName = fileBean.getFileName();
            // Matching uses contains on the lowercased name, not its ending, and the first match
            // wins. "Log.TXT" gets the text icon, and "notes.txt.zip" also gets the text icon
            // because .txt is checked before .zip.
            if (fileName.toLowerCase().contains(".txt")) {
                viewHolder.fileImage.setImageResource(R.drawable.file_txt_icon);
            } else if (fileName.toLowerCase().contains(".rar") || fileName.toLowerCase().contains(".zip")) {
                viewHolder.fileImage.setImageResource(R.drawable.file_zip_icon);
            } else if (fileName.toLowerCase().contains(".mp3") || fileName.toLowerCase().contains(".aac")) {
                viewHolder.fileImage.setImageResource(R.drawable.file_music_icon);
            } else if (fileName.toLowerCase().contains(".jpg") || fileName.toLowerCase().contains(".jpeg")) {
                viewHolder.fileImage.setImageResource(R.drawable.file_image_icon);
            } else if (fileName.toLowerCase().contains(".mp4")) {
                viewHolder.fileImage.setImageResource(R.drawable.file_video_icon);
            } else {
                viewHolder.fileImage.setImageResource(R.drawable.file_unknown_icon);
            }
        }

        viewHolder.fileName.setText(fileBean.getFileName());
        // The byte count is turned into display text by NumberFormatUtils.formatFileSize.
        viewHolder.fileSize.setText(NumberFormatUtils.formatFileSize(fileBean.getFileSize()));

        // Both listeners are replaced on every bind and capture this bind's position. The index
        // passed to the listener is therefore the one the row had when it was last bound.
        viewHolder.deleteImage.setOnClickListener(v -> onDeleteClicked(position, v));
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(fileBean, position, v));
    }

    private void onDeleteClicked(int position, View v) {
        if (null != listener) {
            listener.onDeleteClick(v, position);
        }
    }

    /**
     * Only image rows report item clicks; taps on video and other files are dropped even when a
     * listener is set.
     */
    private void onItemClicked(SimpleFileBean fileBean, int position, View v) {
        //当文件类型是图片时
        if (null != listener && fileBean.getFileType() == SimpleFileBean.FileType.IMAGE) {
            listener.onItemClick(v, position);
        }

    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the context field from BaseRecyclerAdapter. attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.simple_file_item, parent, false));
    }

    @SuppressLint("NonConstantResourceId")
    static class FileViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.file_image)
        AppCompatImageView fileImage;

        @BindView(R.id.file_name)
        AppCompatTextView fileName;

        @BindView(R.id.file_size)
        AppCompatTextView fileSize;

        @BindView(R.id.delete_image)
        AppCompatImageView deleteImage;

        public FileViewHolder(View itemView) {
            super(itemView);

            // Fills the four @BindView fields through
            // SimpleSubmitFileAdapter$FileViewHolder_ViewBinding. It has to run before
            // onBindViewHolder touches those fields.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnFileActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick is called only for image rows; onDeleteClick is called for any row.
     */
    public interface OnFileActionListener {
        void onItemClick(View v, int position);

        void onDeleteClick(View v, int position);
    }
}
