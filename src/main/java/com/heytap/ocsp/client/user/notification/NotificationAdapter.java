/*
 * Backs the notification list, reporting 20 rows no matter what data the base adapter holds. Each
 * row is inflated from the item layout into a holder whose fields ButterKnife fills. Binding a row
 * attaches a click handler that forwards the view and position to the adapter's
 * onItemClickListener, which the activity sets.
 */
package com.heytap.ocsp.client.user.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;

import app.adapter.BaseRecyclerAdapter;

public class NotificationAdapter extends BaseRecyclerAdapter<String, NotificationAdapter.MyViewHolder> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not at bind time, so one set after
                // binding still receives clicks; if none is set, the click is ignored.
                BaseRecyclerAdapter.OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    // position is the value captured when this holder was last bound.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params
        // while RecyclerView still attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A fixed count, so rows 0 to 19 are always shown.
        return 20;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_icon)
        CustomAngleImageView typeIcon;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.tv_points)
        TextView tvPoints;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which throws if any annotated view is missing from the
            // row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
