package com.heytap.ocsp.client.user.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import app.adapter.BaseRecyclerAdapter;

/**
 * The item type is String, but binding never reads any item. Rows show only what the inflated
 * layout contains.
 */
public class NotificationAdapter extends BaseRecyclerAdapter<String, NotificationAdapter.MyViewHolder> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // A fresh listener is set on every bind and replaces the one from the view's previous use.
        // So a click reports the position most recently bound to that view.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still applies.
                // A null listener means the click is ignored.
                BaseRecyclerAdapter.OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493067, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always 20 rows, whatever data the base adapter holds.
        return 20;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131297579)
        CustomAngleImageView typeIcon;
        @BindView(2131297580)
        TextView typeName;
        @BindView(2131297474)
        TextView tvTime;
        @BindView(2131297472)
        TextView tvTask;
        @BindView(2131297528)
        TextView tvPoints;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
