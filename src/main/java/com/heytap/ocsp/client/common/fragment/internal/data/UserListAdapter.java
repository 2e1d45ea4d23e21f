/*
 * Shows a ranking of UserSortResp entries in list order, treating the list position as the rank.
 * The first three rows show a medal icon in place of the number. Every row shows the name, a task
 * count and a valid-over-summary count pair.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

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
import com.heytap.ocsp.client.network.domain.resp.UserSortResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class UserListAdapter extends BaseRecyclerAdapter<UserSortResp, UserListAdapter.UserListViewHolder>{
    public UserListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(UserListViewHolder holder, final int position) {
        // Rows are recycled, so every branch sets the visibility of both the icon and the number;
        // the else branch restores the number for rows that last showed a medal.
        if(position == 0) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankNum.setVisibility(View.INVISIBLE);
            ImageLoadUtils.loadResourceSimple(R.drawable.icon_rank_first, holder.rankIcon);
        } else if(position == 1) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankNum.setVisibility(View.INVISIBLE);
            ImageLoadUtils.loadResourceSimple(R.drawable.icon_rank_second, holder.rankIcon);
        } else if(position == 2) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankNum.setVisibility(View.INVISIBLE);
            ImageLoadUtils.loadResourceSimple(R.drawable.icon_rank_third, holder.rankIcon);
        } else {
            holder.rankIcon.setVisibility(View.INVISIBLE);
            holder.rankNum.setVisibility(View.VISIBLE);
        }
        // Rank is position plus one, so position 0 shows 1; the text is set even when the number
        // is hidden behind a medal.
        holder.rankNum.setText(String.valueOf(position+1));
        holder.name.setText(this.getData().get(position).getName());
        holder.screenings.setText(this.getData().get(position).getJoinTaskNum() + "");
        // Concatenating with "" turns the numeric values into text; passing a bare int to setText
        // would look it up as a resource id.
        holder.strip1.setText(this.getData().get(position).getValidFd() + "");
        // Example: a summary of 20 shows "/20" followed by the strip string, right after strip1's
        // valid count.
        holder.strip2.setText("/" + this.getData().get(position).getSummaryFd() + context.getString(R.string.strip));
    }

    @Override
    public UserListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView attach the row and
        // keeps the layout parameters from the parent.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_user_list, parent, false);
        return new UserListViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class UserListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_icon)
        AppCompatImageView rankIcon;
        @BindView(R.id.rank_num)
        AppCompatTextView rankNum;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.screenings)
        AppCompatTextView screenings;
        @BindView(R.id.strip1)
        AppCompatTextView strip1;
        @BindView(R.id.strip2)
        AppCompatTextView strip2;

        public UserListViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
