/*
 * Lists GoodUserResp entries as numbered rows showing a name, the valid feedback and the total
 * feedback. The rank text comes from the adapter position, so it follows the order of the item
 * list as given and not any field of the entries.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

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
import com.heytap.ocsp.client.network.domain.resp.GoodUserResp;

import app.adapter.BaseRecyclerAdapter;

public class DataViewUserAdapter extends BaseRecyclerAdapter<GoodUserResp, DataViewUserAdapter.ViewHolder> {
    public DataViewUserAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder , int position) {
        // Position 0 shows rank 1.
        holder.rankNum.setText(String.valueOf(position + 1));
        holder.name.setText(getItems().get(position).getName());
        // Appending an empty string turns the counts into text. An int passed straight to setText
        // would be read as a string resource id.
        holder.valid.setText(getItems().get(position).getValidFd() + "");
        holder.total.setText(getItems().get(position).getSummaryFd() + "");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_data_view_user, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Empties the rows; setData follows it in the caller.
     */
    public void clearData() {
        // Empties the list returned by getItems in place and redraws every row. With zero items,
        // no rows remain.
        getItems().clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_num)  AppCompatTextView rankNum;
        @BindView(R.id.name) AppCompatTextView name;
        @BindView(R.id.valid) AppCompatTextView valid; //反馈量
        @BindView(R.id.total) AppCompatTextView total;//条


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }

}
