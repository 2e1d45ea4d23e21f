/*
 * Renders each message as a row with a title, text, a formatted creation time and an unread dot.
 * onBindViewHolder reads the item at the given position from getItems, and row taps reach
 * MessageListActivity's listener through dispatchItemClick.
 */
package com.heytap.ocsp.client.user.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.network.domain.resp.MessageResp;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.BaseRecyclerAdapter;

/**
 * <p/>
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseRecyclerAdapter<MessageResp, MessageListAdapter.ContentViewHolder> {
    /**
     * Reads the server creation time; there is one instance per adapter, reused on each bind.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * The display pattern comes from a string resource, so it is built in the constructor where
     * the Context is available.
     */
    private final SimpleDateFormat displayFormat;

    public MessageListAdapter(Context context) {
        super(context);
        displayFormat = new SimpleDateFormat(context.getString(R.string.format_date_time), LocalTime.LOCAL_TIME);
    }

    /**
     * Ignored when no listener has been set.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_message_list, parent, false);
        return new ContentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.title.setText(getItems().get(position).getTitle());
        holder.message.setText(getItems().get(position).getMessage());

        String createTime = getItems().get(position).getCreateTime();
        try {
            Date date = parseFormat.parse(createTime);
            holder.time.setText(displayFormat.format(date));
        } catch (Exception e) {
            // On any parse failure, including a null time, the raw text is shown. Unlike the
            // category adapter, this view is never hidden.
            holder.time.setText(createTime);
        }
        // The dot shows only for unread items; onMessageClicked flips the flag and rebinds the row
        // to hide it.
        holder.messageDot.setVisibility(getItems().get(position).isRead() ? View.GONE : View.VISIBLE);
        // Captures the position from this bind.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }


    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_dot)
        ShapeTextView messageDot;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(com.platform.oms.oauth.R.id.message)
        AppCompatTextView message;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
