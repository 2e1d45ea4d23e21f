/*
 * Shows a list of GrowthValueInfoResp.CspMemberRank entries, one row per rank, using the item
 * list, context, listener and emptyView kept by BaseRecyclerAdapter. onCreateViewHolder picks a
 * holder by view type. onBindViewHolder then fills only content rows with the rank's icon, name,
 * growth-point range and privilege text.
 */
package com.heytap.ocsp.client.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.GrowthValueInfoResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class MineRightAdapter extends BaseRecyclerAdapter<GrowthValueInfoResp.CspMemberRank, RecyclerView.ViewHolder>
        implements View.OnClickListener {

    public MineRightAdapter(Context context) {
        super(context);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Empty-view holders have nothing to fill, so only content holders are bound.
        if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            ImageLoadUtils.loadUrl(getItems().get(position).getIcon(), holder.rankImage);
            holder.rankingText1.setText(getItems().get(position).getName());
            // The range string gets the left interval as its first argument and the right interval
            // as its second.
            holder.rankingText2.setText(String.format(context.getString(R.string.mine_growth_point_range), getItems().get(position).getLeftInterval(), getItems().get(position).getRightInterval()));
            holder.rankingText3.setText(getItems().get(position).getPrivilege());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 wraps the shared emptyView from the base class instead of inflating a row.
        if (viewType == 1) {
            return new EmptyViewHolder(emptyView);
        } else {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // and leaves attaching it to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_right, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported as position 0, whichever view was clicked; without a listener
        // the click is dropped.
        if (listener != null) {
            listener.onItemClick(v, 0);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }


    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_image)
        AppCompatImageView rankImage;

        @BindView(R.id.ranking_text1)
        AppCompatTextView rankingText1;

        @BindView(R.id.ranking_text2)
        AppCompatTextView rankingText2;

        @BindView(R.id.ranking_text3)
        AppCompatTextView rankingText3;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
