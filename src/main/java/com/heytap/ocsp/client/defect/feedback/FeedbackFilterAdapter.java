/*
 * Renders feedback category tabs, one ShapeTextView per FeedbackFilterBean held in the base
 * adapter's data. Each bind reads the bean's title and checked flag, painting checked tabs with a
 * green fill and white text and the rest with a neutral fill and black text. Taps are forwarded
 * with their position to the base adapter's onItemClickListener. The adapter never changes the
 * checked flags itself, so for the colors to move, whoever handles the click must update the beans
 * and rebind.
 */
package com.heytap.ocsp.client.defect.feedback;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.FeedbackFilterBean;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.adapter.BaseRecyclerAdapter;

/**
 * 反馈分类tab
 *
 */
public class FeedbackFilterAdapter extends BaseRecyclerAdapter<FeedbackFilterBean, FeedbackFilterAdapter.ContentViewHolder> {


    public FeedbackFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // Position indexes getData() directly, so it must be within the list the base adapter
        // holds.
        holder.title.setText(getData().get(position).getTitle());
        if (getData().get(position).isChecked()) {
            holder.title.setSolidColor(context.getColor(R.color.theme_green));
            holder.title.setTextColor(context.getColor(R.color.theme_white));
        } else {
            holder.title.setSolidColor(context.getColor(R.color.color_0531));
            holder.title.setTextColor(context.getColor(R.color.theme_black));

        }
        holder.title.refreshShape();
        // A fresh listener is set on every bind, so a recycled holder reports its current item's
        // position and not that of the item it showed before.
        holder.title.setOnClickListener((view) -> notifyItemClick(position, view));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_filter, parent, false);
        return new ContentViewHolder(itemView);
    }

    /**
     * Taps are dropped silently while no listener is registered.
     */
    private void notifyItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        ShapeTextView title;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
