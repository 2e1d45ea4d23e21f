/*
 * Binds ArticleVo items to list rows that show a cover image, title, introduction, read count and
 * a top badge, and forwards row taps to the item click listener held by the base adapter.
 * onCreateItem inflates each row, and the ViewHolder constructor looks up its views through
 * ButterKnife.
 */
package com.heytap.ocsp.client.common.fragment.academy;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import app.util.ImageLoadUtils;
import app.util.DensityUtils;

import app.adapter.BaseRecyclerAdapter;

public class ArticleAdapter extends BaseRecyclerAdapter<ArticleVo, ArticleAdapter.ViewHolder> {

    public ArticleAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no listener is set; otherwise the listener gets the tapped view and the
     * position captured when the row was bound.
     */
    private void onArticleClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final ArticleVo vo = getData().get(position);
        holder.title.setText(vo.getTitle());
        holder.introduce.setText(vo.getIntroduction());
        // The read count is shown as its decimal string, so 1203 becomes "1203".
        holder.readingNumber.setText(String.valueOf(vo.getReadNum()));
        // The cover is loaded with corners rounded to 10 dp, converted to pixels for this device.
        ImageLoadUtils.loadRoundedUrl(vo.getCoverImage(), holder.headIcon, DensityUtils.dp2px(context, 10.0F));
        // Only an isTop value of 1 shows the badge; any other value sets it to GONE, which also
        // clears a badge left visible on a recycled row.
        if (vo.getIsTop() == 1) {
            holder.top.setVisibility(View.VISIBLE);
        } else {
            holder.top.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so it indexes getData() as it stood at that bind.
        holder.itemView.setOnClickListener((v) -> onArticleClick(position, v));
    }

    @Override
    public ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trail_status, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Fields are package-private so ButterKnife can assign them when the constructor binds the
     * item view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_03a4)
        ShapeableImageView headIcon;
        @BindView(butterknife.R.id.title)
        AppCompatTextView title;
        @BindView(R.id.introduce)
        AppCompatTextView introduce;
        @BindView(R.id.read_icon)
        AppCompatImageView readIcon;
        @BindView(R.id.reading_number)
        AppCompatTextView readingNumber;
        @BindView(com.platform.oms.oauth.R.id.top)
        AppCompatTextView top;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
