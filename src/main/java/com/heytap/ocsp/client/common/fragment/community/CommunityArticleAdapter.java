/*
 * Shows a list of articles, each row with an image, title, introduction and read count taken from
 * the base adapter's item list at that position. Every holder is inflated from one layout, so
 * there is a single view type. Row taps are passed to the base adapter's item listener with the
 * row position captured when the row was bound.
 */
package com.heytap.ocsp.client.common.fragment.community;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import listener.ClickListener;
import app.util.ImageLoadUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;

public class CommunityArticleAdapter extends BaseRecyclerAdapter<CommunityNewResp.DynamicsArticleBean, RecyclerView.ViewHolder> {


    public CommunityArticleAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ImageLoadUtils.loadUrlWithDefaults(getItems().get(position).getUrl(), myViewHolder.headIcon);
        myViewHolder.title.setText(getItems().get(position).getTitle());
        myViewHolder.introduce.setText(getItems().get(position).getIntroduction());
        // Appending an empty string turns the count into a String, so the text overload of setText
        // is used; a count of 42 shows as "42".
        myViewHolder.readingNumber.setText(getItems().get(position).getReadNum() + "");
        myViewHolder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trail_status, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_03a4)
        ShapeableImageView headIcon;
        @BindView(R.id.top)
        AppCompatTextView top;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.introduce)
        AppCompatTextView introduce;
        @BindView(R.id.reading_number)
        AppCompatTextView readingNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
