/*
 * Turns a list of update responses into rows that show an icon, a name and an update time, and
 * passes row taps on to the base adapter's item click listener. onCreateViewHolder inflates one
 * row layout, and the holder's constructor binds its views. onBindViewHolder then fills each row
 * from the item at its position in getData().
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
import app.adapter.BaseRecyclerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.network.domain.resp.UpdateResp;

import app.util.ImageLoadUtils;

public class InternalRecentUpdateAdapter extends BaseRecyclerAdapter<UpdateResp, InternalRecentUpdateAdapter.ContentViewHolder> {
    public InternalRecentUpdateAdapter(Context context) {
        super(context);
    }

    /**
     * Reads the listener into a local once, so the null check and the call use the same reference.
     * With no listener set, taps are ignored.
     */
    private void dispatchItemClick(int position, View view) {
        BaseRecyclerAdapter.OnItemClickListener onItemClickListener = this.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ContentViewHolder contentViewHolder, final int position) {
        ImageLoadUtils.loadImage(getData().get(position).getBusinessIconUrl(), contentViewHolder.appImage);
        contentViewHolder.appName.setText(getData().get(position).getBusinessName());
        // An empty or null update date hides the time view. The view still gets formatted text on
        // the next line, so it shows again as soon as the row is rebound with a date.
        contentViewHolder.time.setVisibility(TextUtils.isEmpty(getData().get(position).getUpdateDate()) ? View.GONE : View.VISIBLE);
        // The date is put into the format string resource. This runs even when the view was just
        // hidden.
        contentViewHolder.time.setText(String.format(this.context.getString(R.string.string_0b56), getData().get(position).getUpdateDate()));
        // The listener is replaced on every bind and reports the position passed to this bind
        // call.
        contentViewHolder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new ContentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_internal_recent_update, viewGroup, false));
    }

    @SuppressLint({"NonConstantResourceId"})
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.time)
        AppCompatTextView time;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
