/*
 * Lists user growth cards, each with a title and college content, and can collapse the list to its
 * first three cards. getItemCount caps the count while collapsed, and setExpanded changes the
 * state and redraws every row. A tap on a row and a tap on its check view both reach the same item
 * click listener with the row position, so the listener can tell them apart only by the view it
 * receives.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.AcademyResp;

import app.adapter.BaseRecyclerAdapter;

public class UserGrowthAdapter extends BaseRecyclerAdapter<AcademyResp.CardsBean, RecyclerView.ViewHolder> {
    // 用于标记是否展开
    boolean isExpanded = false;
    // 折叠时显示的条目数
    private static final int COLLAPSED_COUNT = 3;

    public UserGrowthAdapter(Context context) {
        super(context);
    }

    private void onCardClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Behaves the same as onCardClick; the difference reaches the listener only through v.
     */
    private void onCheckClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 cards collapsed report 3, 5 cards expanded report 5, and 2 cards report 2
        // in either state.
        int actualCount = super.getItemCount(); // 获取数据源的真实总数
        // 如果总数大于折叠数，并且当前是折叠状态，则只返回折叠数
        if (actualCount > COLLAPSED_COUNT && !isExpanded) {
            return COLLAPSED_COUNT;
        }
        // 否则，返回真实的总数
        return actualCount;
    }

    // 控制展开/折叠状态
    @SuppressLint("NotifyDataSetChanged")
    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        // A full refresh is used because the item count itself changes between states.
        notifyDataSetChanged();
    }

    // 获取当前是否展开的状态
    public boolean isExpanded() {
        return isExpanded;
    }

    // 获取折叠时显示的条目数
    public int getCollapsedCount() {
        return COLLAPSED_COUNT;
    }

    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final int position) {
        ((UserGrowthAdapter.MyViewHolder) holder).title.setText(getData().get(position).getTitle());
        ((UserGrowthAdapter.MyViewHolder) holder).description.setText(getData().get(position).getCollegeContent());
        // Listeners are set on every bind and replace those left from an earlier bind of a
        // recycled holder.
        holder.itemView.setOnClickListener((v) -> onCardClick(position, v));
        ((UserGrowthAdapter.MyViewHolder) holder).check.setOnClickListener((v) -> onCheckClick(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_growth, parent, false);
        return new UserGrowthAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * title takes its id from ButterKnife's R class, while description and check use the app's
         * R class.
         */
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.check)
        TextView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
