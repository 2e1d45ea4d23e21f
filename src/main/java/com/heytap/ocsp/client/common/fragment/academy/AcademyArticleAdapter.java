/*
 * Shows chosen academy articles in a RecyclerView, each as an item_trail_status row with an image
 * loaded from the item's URL, its title, its introduction and its read count. Rows are inflated
 * with the parent's context into MyViewHolder. Tapping a row passes its view and position to the
 * inherited onItemClickListener, which the fragment uses to index its own article list.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.network.domain.resp.AcademyResp;

import app.util.ImageLoadUtils;

public class AcademyArticleAdapter extends BaseRecyclerAdapter<AcademyResp.ChosenArticleListBean, RecyclerView.ViewHolder> {

    public AcademyArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holderVh, int position) {
        // The cast holds because onCreateItemHolder only ever creates MyViewHolder.
        MyViewHolder holder = (MyViewHolder) holderVh;
        ImageLoadUtils.loadUrlWithDefaults(getList().get(position).getUrl(),
                holder.headIcon);
        holder.title.setText(getList().get(position).getTitle());
        holder.introduce.setText(getList().get(position).getIntroduction());
        // String.valueOf turns the count into text, because an int handed straight to setText
        // would be read as a string resource id.
        holder.readingNumber.setText(String.valueOf(getList().get(position).getReadNum()));
        // The lambda captures the position at bind time and replaces any listener set on this row
        // during an earlier bind.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    private void notifyItemClick(int pos, View itemView) {
        // Without a registered listener a tap is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(itemView, pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trail_status, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_03a4)
        ShapeableImageView headIcon;
        @BindView(R.id.reading_number)
        AppCompatTextView readingNumber;
        @BindView(R.id.introduce)
        AppCompatTextView introduce;
        @BindView(com.platform.oms.oauth.R.id.top)
        AppCompatTextView top;
        @BindView(R.id.title)
        AppCompatTextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
