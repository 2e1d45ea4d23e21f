/*
 * Shows MineTabBean items as grid cells built from item_mine, each with an icon, a name, an
 * optional colored tip and a red-dot count. BaseRecyclerAdapter supplies the item list, the
 * context and the item click listener. onCreateViewHolder inflates a cell, the ViewHolder fills
 * its fields through ButterKnife, and onBindViewHolder copies one bean into those fields. A click
 * on a cell is forwarded to the listener together with the row position.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.RedDotType;
import com.platform.oms.oauth.R;

import app.util.RedDotManager;
import app.util.SpanStyler;

import app.adapter.BaseRecyclerAdapter;

import listener.ClickListener;

public class MineAdapter extends BaseRecyclerAdapter<MineTabBean, MineAdapter.ViewHolder> {

    public MineAdapter(Context context) {
        super(context);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineTabBean item = getItems().get(position);
        holder.tabImage.setImageResource(item.getTabImage());
        holder.tabName.setText(item.getTabName());
        // A tip resource id of 0 means the tab has no tip, so the view is removed from the layout
        // instead of showing empty text.
        if (item.getTabTips() == 0) {
            holder.tabTips.setVisibility(View.GONE);
        } else {
            holder.tabTips.setVisibility(View.VISIBLE);
            // The full tip text, the countDown color and a second string taken from
            // getColorTabTips are passed to SpanStyler, and its result becomes the label.
            holder.tabTips.setText(SpanStyler.colorAllTexts(context.getString(item.getTabTips()), context.getColor(R.color.countDown), context.getString(item.getColorTabTips())));
        }

        // Only tab type 4 reads a count, the active red-dot number. INVISIBLE rather than GONE
        // keeps the cell layout the same either way: a count of 0 hides the dot, and a count of 3
        // shows "3".
        if (item.getTabType() == 4) {
            int activeDot = RedDotManager.getRedDotNum(RedDotType.TYPE_ACTIVE.value);
            holder.redDot.setText(activeDot + "");
            holder.redDot.setVisibility(activeDot > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.redDot.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The position is the one captured at this bind, and nothing is called when no
                // listener has been set.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_image)
        AppCompatImageView tabImage;
        @BindView(R.id.reddot)
        ShapeTextView redDot;
        @BindView(R.id.tab_name)
        AppCompatTextView tabName;
        @BindView(R.id.tab_tips)
        AppCompatTextView tabTips;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
