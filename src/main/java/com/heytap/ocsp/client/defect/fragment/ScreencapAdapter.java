/*
 * Binds a list of content uris into rows. For each uri it asks the content resolver for the
 * display name and byte size, and for a thumbnail of the configured size. When no thumbnail comes
 * back, the image loader shows the uri instead. Taps on the row and on the delete icon both go
 * through one check before reaching the base class listener.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.R;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;

/**
 * The recordings picked for a defect: a thumbnail, the name and the size of each video uri. A tap
 * on the row or on its delete icon reports that view and the position.
 */
public class ScreencapAdapter extends BaseRecyclerAdapter<Uri, ScreencapAdapter.ViewHolder> {

    private final ContentResolver contentResolver;
    private final int thumbWidth;
    private final int thumbHeight;

    /**
     * The thumbnail sizes are stored as given and only clamped when the thumbnail is requested.
     */
    public ScreencapAdapter(List<Uri> uris, ContentResolver contentResolver, int thumbWidth, int thumbHeight) {
        this.contentResolver = contentResolver;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        setData(uris);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Uri uri = getData().get(position);
        // The projection order fixes the columns: 0 is the name and 1 is the size. Only the first
        // row is read, and try-with-resources closes the cursor.
        try (Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                holder.name.setText(cursor.getString(0));
                holder.size.setText(NumberFormatUtils.formatFileSize(cursor.getLong(1)));
            }
        }
        Bitmap thumbnail = null;
        try {
            // Each side is raised to at least 1, so thumbWidth 0 and thumbHeight 120 request a
            // 1x120 thumbnail.
            thumbnail = contentResolver.loadThumbnail(uri, new Size(Math.max(1, thumbWidth), Math.max(1, thumbHeight)), null);
        } catch (Exception e) {
            // no thumbnail: the image loader tries the uri itself
        }
        if (thumbnail != null) {
            holder.image.setImageBitmap(thumbnail);
        } else {
            ImageLoadUtils.loadUri(uri, holder.image);
        }
        // The position is read at tap time rather than captured here, so it reflects moves or
        // removals made after binding.
        holder.delete.setOnClickListener(v -> report(v, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> report(v, holder.getAdapterPosition()));
    }

    private void report(View view, int position) {
        // NO_POSITION means the holder is no longer bound, so such taps are dropped.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView size;
        final ImageView delete;

        /**
         * The four views are looked up once per inflated row and reused whenever the row is
         * rebound.
         */
        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            name = view.findViewById(R.id.file_name);
            size = view.findViewById(R.id.file_size);
            delete = view.findViewById(R.id.img_delete);
        }
    }
}
