/*
 * Supplies the rows of a ranking list on top of BaseRecyclerAdapter, which holds the header and
 * footer views. onCreateViewHolder wraps the header or footer in its own holder for view types 1
 * and 100, and inflates layout_ranking_item for any other type. onBindViewHolder fills only item
 * holders and leaves the header and footer untouched.
 */
package com.heytap.ocsp.client.mine.rank;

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
import app.util.NumberFormatUtils;

public class RankingAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    public RankingAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1 and 100 hold the adapter's header and footer views
        if (viewType == 1) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 100) {
            return new FooterViewHolder(footerView);
        }

        // The parent is passed with attachToRoot set to false, so the row gets the parent's layout
        // params while the RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ranking_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Every row is bound to the same fixed icon, name and level, and to a score of "0"
            // passed through formatThousands.
            viewHolder.headIcon.setImageResource(R.drawable.ic_icon1);
            // The rank shown is the adapter position plus 3, so position 0 shows "3" and position
            // 4 shows "7".
            viewHolder.rank.setText(position + 3 + "");
            viewHolder.name.setText("Name");
            viewHolder.level.setText("Level");
            viewHolder.jiFen.setText(NumberFormatUtils.formatThousands("0"));
        }
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its fields when it is
     * constructed.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.head_icon)
        CustomAngleImageView headIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.jiFen)
        TextView jiFen;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only wraps the header view; nothing is bound into it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
