/*
 * Renders each message category as a row with an icon, a name, the message text, a formatted time
 * and an unread dot. Rows are inflated in onCreateViewHolder and bound by position from getItems.
 * A row tap goes through dispatchItemClick to the itemClickListener that MessageCenterActivity
 * sets.
 */
package com.heytap.ocsp.client.user.message;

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

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.MessageCenterResp;

import app.util.ImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

/**
 * <p/>
 * 消息中心适配器
 */
public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterResp, MessageCenterAdapter.ContentViewHolder> {
    /**
     * Parses the server time text; it is made once per adapter and reused on each bind.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * The output pattern is read from a string resource in the constructor, which is why it needs
     * a Context.
     */
    private final SimpleDateFormat displayFormat;

    public MessageCenterAdapter(Context context) {
        super(context);
        displayFormat = new SimpleDateFormat(context.getString(R.string.format_date_time), LocalTime.LOCAL_TIME);
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_message_centre, parent, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadUrl(getItems().get(position).getIcon(), holder.messageImg);
        holder.title.setText(getItems().get(position).getKindName());
        holder.message.setText(getItems().get(position).getMessage());

        String notifyTime = getItems().get(position).getNotifyTime();
        // Reset to visible on every bind, because a recycled holder may have been hidden for an
        // earlier item.
        holder.time.setVisibility(View.VISIBLE);
        try {
            Date date = parseFormat.parse(notifyTime);
            holder.time.setText(displayFormat.format(date));
        } catch (Exception e) {
            // Any parse failure, including a null time, ends up here and shows the raw text
            // instead. An empty or null time also hides the view.
            if (TextUtils.isEmpty(notifyTime)) {
                holder.time.setVisibility(View.GONE);
            }
            holder.time.setText(notifyTime);
        }
        // The dot shows only for items not yet read.
        holder.messageDot.setVisibility(getItems().get(position).isRead() ? View.GONE : View.VISIBLE);
        // The lambda captures the position given at bind time.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }


    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_img)
        AppCompatImageView messageImg;
        @BindView(R.id.message_dot)
        ShapeTextView messageDot;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.time)
        ShapeTextView time;
        @BindView(com.platform.oms.oauth.R.id.message)
        AppCompatTextView message;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
