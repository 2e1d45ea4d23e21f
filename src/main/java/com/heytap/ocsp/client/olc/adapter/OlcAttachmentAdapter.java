/*
 * Lists SelectFile attachments and picks a layout from each item's type: images and videos get a
 * thumbnail card, while files and other types get an icon with the file name. getItemViewType maps
 * the type to 2, 3 or 4, onCreateViewHolder picks the layout from that number, and
 * onBindViewHolder fills the row according to the holder's class. Videos show a stored duration
 * or, when that is not positive, one read from the media. Row taps and delete taps go to the
 * AttachmentItemListener set through setListener.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.documentfile.provider.DocumentFile;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.utils.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.bean.file.SelectFile;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.SelectFileType;

import app.util.DateUtil;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class OlcAttachmentAdapter extends BaseRecyclerAdapter<SelectFile, RecyclerView.ViewHolder> {

    /**
     * When the listener is null, every tap is ignored.
     */
    public AttachmentItemListener listener;
    /**
     * Set only by the constructor; it decides whether each row shows its delete control.
     */
    boolean showDeleteButton;

    public OlcAttachmentAdapter(Context context, boolean showDeleteButton) {
        super(context);
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    public int getItemViewType(int position) {
        // Image maps to 2, video to 3 and file to 4. Any other type takes the base class value,
        // which onCreateViewHolder treats like a file.
        if (getData().get(position).getType() == SelectFileType.IMAGE.value) {
            return 2;
        } else if (getData().get(position).getType() == SelectFileType.VIDEO.value) {
            return 3;
        } else if (getData().get(position).getType() == SelectFileType.FILE.value) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Images and videos share one card layout; every other view type gets the file layout.
        if (viewType == 2 || viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_olc_attachment_2, parent, false);
            return new ImageVideoItemViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_attachment, parent, false);
        return new FileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class, which matches the item type because
        // onCreateViewHolder created the holder from that type.
        if (holder instanceof ImageVideoItemViewHolder) {
            ImageVideoItemViewHolder imageVideoItemViewHolder = (ImageVideoItemViewHolder) holder;
            if (getData().get(position).getType() == SelectFileType.IMAGE.value) {
                // INVISIBLE keeps the duration's space, so image and video cards stay the same
                // size.
                imageVideoItemViewHolder.time.setVisibility(View.INVISIBLE);
                // An image that DocumentFile reports as unreadable gets a fixed placeholder and no
                // load attempt. A readable one that still fails to load shows Glide's error
                // drawable.
                if (isReadable(Uri.parse(getData().get(position).getUri()))) {
                    GlideApp.with(context)
                            .load(Uri.parse(getData().get(position).getUri()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.drawable_0b78)
                            .into(imageVideoItemViewHolder.appImage);
                } else {
                    ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b75,
                            imageVideoItemViewHolder.appImage);
                }
            } else {
                // Videos are loaded without the readability check; a failed load falls back to the
                // error drawable.
                GlideApp.with(context)
                        .load(Uri.parse(getData().get(position).getUri()))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.drawable_0b78)
                        .into(imageVideoItemViewHolder.appImage);
                imageVideoItemViewHolder.time.setVisibility(View.VISIBLE);
                // A positive stored duration is shown directly; zero or less sends the work to
                // bindDuration.
                if (getData().get(position).getDuration() > 0) {
                    imageVideoItemViewHolder.time.setText(DateUtil.formatElapsedShort(getData().get(position).getDuration()));
                } else {
                    bindDuration(imageVideoItemViewHolder, position);
                }
            }
            // The click listener is replaced on each bind, so it reports the position of the
            // latest bind.
            imageVideoItemViewHolder.deleteImage.setOnClickListener(v -> onImageDeleteClick(position, v));

            // GONE removes the delete wrapper from the layout when deletion is off.
            imageVideoItemViewHolder.deleteImageLayout.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

        } else if (holder instanceof FileItemViewHolder) {
            FileItemViewHolder fileItemViewHolder = (FileItemViewHolder) holder;
            fileItemViewHolder.fileName.setText(getData().get(position).getFileName());
            // Only the MIME prefix counts: "image/png" gets the image icon, "video/mp4" the video
            // icon, and "application/pdf" the generic one.
            if (getData().get(position).getMimeType().startsWith("image")) {
                ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b75,
                        fileItemViewHolder.appImage);
            } else if (getData().get(position).getMimeType().startsWith("video")) {
                ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b78,
                        fileItemViewHolder.appImage);
            } else {
                ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0b76,
                        fileItemViewHolder.appImage);
            }
            // File rows report deletion through the same callback as image rows.
            fileItemViewHolder.deleteImage.setOnClickListener(v -> onFileDeleteClick(position, v));
            fileItemViewHolder.deleteImageLayout.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);

        }
        // The whole row reports item taps for both holder kinds.
        holder.itemView.setOnClickListener(v -> onItemClick(position,v));
    }

    /**
     * The image and file delete paths both call onDeleteClick, so the listener tells items apart
     * only by position.
     */
    private void onImageDeleteClick(int position, View v) {
        if (listener != null){
            listener.onDeleteClick(v,position);
        }
    }

    private void onFileDeleteClick(int position, View v) {
        if (listener != null){
            listener.onDeleteClick(v,position);
        }
    }

    private void onItemClick(int position, View v) {
        if (listener != null){
            listener.onItemClick(v,position);
        }
    }


    /**
     * bindDuration is called only when the stored duration is not positive. If the item has a
     * thumbnail, that stored value is shown without reading the media.
     */
    private void bindDuration(ImageVideoItemViewHolder imageVideoItemViewHolder, int position) {
        if (getData().get(position).getThumbnail() == null) {
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                // With no thumbnail, the duration is read from the media at the item's URI.
                retr.setDataSource(context, Uri.parse(getData().get(position).getUri()));
                // The metadata duration is a string of milliseconds. A missing value makes
                // parseLong throw, which the catch below handles.
                String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                imageVideoItemViewHolder.time.setText(DateUtil.formatElapsedShort(Long.parseLong(time)));
                retr.close();
            } catch (Exception e) {
                // Any failure, such as an unreadable URI or a missing duration, is logged, and the
                // stored duration is shown instead.
                OlcLogger.logOlc("file not exist " + e.getMessage());
                imageVideoItemViewHolder.time.setText(DateUtil.formatElapsedShort(getData().get(position).getDuration()));
            }
        } else {
            imageVideoItemViewHolder.time.setText(DateUtil.formatElapsedShort(getData().get(position).getDuration()));
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ImageVideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        ShapeableImageView appImage;
        @BindView(butterknife.R.id.time)
        AppCompatTextView time;
        @BindView(R.id.delete_image_image)
        AppCompatImageView deleteImage;
        @BindView(R.id.delete_image)
        ShapeLinearLayout deleteImageLayout;

        public ImageVideoItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class FileItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.file_name)
        AppCompatTextView fileName;
        @BindView(R.id.delete_image_image)
        AppCompatImageView deleteImage;
        @BindView(R.id.delete_image)
        ShapeLinearLayout deleteImageLayout;

        public FileItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Positions passed here are the ones captured when the row was last bound.
     */
    public interface AttachmentItemListener {
        void onItemClick(View v, int pos);
        void  onDeleteClick(View v,int pos);
    }

    public void setListener(AttachmentItemListener listener){
        this.listener = listener;
    }

    /**
     * A null DocumentFile counts as unreadable; otherwise the answer comes from canRead.
     */
    public boolean isReadable(Uri uri) {
        DocumentFile file = DocumentFile.fromSingleUri(context, uri);
        if (file == null) return false;
        return file.canRead();
    }
}
