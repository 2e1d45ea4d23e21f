/*
 * Lists screen recordings as VideoBean rows, drawing each one from either a remote url or a local
 * MediaStore entry. Rows with a positive source use the bean's url, its name and a fixed label.
 * Other rows query the content resolver for the title, size and id, build a thumbnail, and fall
 * back to loading the uri itself. setResolverAndSize must be called before any local row is bound,
 * since the query and the thumbnail size use its fields. Row and delete taps go to one
 * ScreenCapItemListener with the view and the bound position.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.VideoBean;

import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

import app.adapter.BaseRecyclerAdapter;

import java.io.IOException;

public class ScreenCapAdapter extends BaseRecyclerAdapter<VideoBean, ScreenCapAdapter.ViewHolder> {

    private ScreenCapItemListener listener;
    private ContentResolver contentResolver;
    /**
     * Requested thumbnail size on Android Q and later; older versions ignore it and ask for the
     * platform's micro thumbnail instead.
     */
    private int thumbWidth, thumbHeight;

    public ScreenCapAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_screen_cap, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A positive source marks an uploaded video; zero or below is treated as a local pick.
        if (getData().get(position).getSource() > 0) {
            bindRemoteVideo(holder, position);
        } else {
            bindLocalVideo(holder, position);
        }
        holder.imDelete.setOnClickListener(view -> onDeleteClick(position, view));
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    /**
     * 本地选择的视频展示
     */
    private void bindLocalVideo(ViewHolder holder, final int position) {
        // The bean's uri is queried directly, so it must point at a single video row; if the query
        // returns no cursor or no row, the holder's views are left as they were.
        Uri id = getData().get(position).getUri();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED};
        Cursor cursor = contentResolver.query(id, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Columns are looked up with getColumnIndexOrThrow, so a provider missing any of them
            // throws instead of yielding a -1 index.
            int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            String path;
            Bitmap thumbnail = null;
            // Before Q, the path comes from the DATA column and the thumbnail from the legacy
            // MediaStore thumbnail API by numeric id. From Q on, the path is a content uri built
            // from the id, and the thumbnail comes from ContentResolver.loadThumbnail on the
            // bean's uri at thumbWidth by thumbHeight.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, videoId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                cursor.close();
            } else {
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(videoId)).build();
                // The path is used only in the log line below.
                path = uri.toString();
                try {
                    // An IOException leaves thumbnail null, which triggers the uri fallback
                    // further down.
                    thumbnail = contentResolver.loadThumbnail(id, new Size(thumbWidth, thumbHeight), new CancellationSignal());
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("Exception2  ", "选择视频文件展示图片显示异常" + e.getMessage());
                }
                cursor.close();
            }
            // Without a thumbnail bitmap, the image loader is given the original uri instead.
            if (thumbnail == null) {
                ImageLoadUtils.loadUri(id, holder.fileImage);
            } else {
                holder.fileImage.setImageBitmap(thumbnail);
            }
            Log.i("ScreenCapAdapter", String.format("screenCap id: %s, title: %s, size: %s, path: %s, duration: %s",
                    videoId, title, size, path, duration) + " thumbnail==null" + (thumbnail == null));
            holder.tvVideoTitle.setText(title);
            //文件大小
            holder.tvVideoSize.setTextColor(holder.tvVideoSize.getContext().getColor(R.color.theme_gray));
            // The raw byte count from the SIZE column is passed to formatFileSize unchanged.
            holder.tvVideoSize.setText(NumberFormatUtils.formatFileSize(size));
        }
    }

    //远程视频展示
    private void bindRemoteVideo(ViewHolder holder, final int position) {
        // Remote rows take their name and preview from the bean alone and never touch the
        // resolver, so they bind correctly even before setResolverAndSize.
        ImageLoadUtils.loadUrlWithDefaults(getData().get(position).getUrl(), holder.fileImage);
        holder.tvVideoTitle.setText(getData().get(position).getName());
        //文件大小
        holder.tvVideoSize.setTextColor(holder.tvVideoSize.getContext().getColor(R.color.theme_green));
        holder.tvVideoSize.setText(R.string.string_0b26);
    }

    /**
     * Width comes before height in the parameters, and both feed the Size passed to loadThumbnail.
     */
    public void setResolverAndSize(ContentResolver contentResolver, int videoWidth, int videoHeight) {
        this.contentResolver = contentResolver;
        this.thumbHeight = videoHeight;
        this.thumbWidth = videoWidth;
    }

    public void setListener(ScreenCapItemListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks get the clicked view first, then the position captured at bind time.
     */
    private void onDeleteClick(int id, View view) {
        if (listener != null) {
            listener.onDeleteClick(view, id);
        }
    }

    private void onItemClick(int id, View view) {
        if (listener != null) {
            listener.onItemClick(view, id);
        }
    }

    public interface ScreenCapItemListener {
        void onDeleteClick(View view, int id);
        void onItemClick(View view, int id);
    }

    /**
     * Its views are bound by ButterKnife from item_screen_cap in the constructor; the delete image
     * uses the id emptyFilter.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ShapeableImageView fileImage;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;

        @BindView(R.id.emptyFilter)
        ImageView imDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
