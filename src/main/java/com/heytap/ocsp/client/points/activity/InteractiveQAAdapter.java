/*
 * Supplies rows for the interactive Q&A list: each new holder inflates item_interactive_q_a
 * against the parent without attaching it, and ButterKnife binds the row's views into the holder.
 * The item count is a fixed number, and binding sets nothing, so every row shows the layout as
 * inflated.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.platform.oms.oauth.R;

import app.adapter.BaseRecyclerAdapter;

public class InteractiveQAAdapter extends BaseRecyclerAdapter<String, InteractiveQAAdapter.ViewHolder> {

    public InteractiveQAAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_interactive_q_a, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public int getItemCount() {
        // Fixed at twenty, so the list always shows twenty rows.
        return 20;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;
        @BindView(R.id.favorite_image)
        AppCompatImageView favoriteImage;
        @BindView(R.id.favorite_number)
        TextView favoriteNumber;
        @BindView(R.id.favorite_layout)
        LinearLayout favoriteLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the row's views once per holder; a recycled holder reuses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
