/*
 * Shows a list of articles, each row with an image, title, introduction and read count, and opens
 * the article's detail screen when a row is tapped. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder fills the row from the item at the position and installs the click
 * listener. onItemClick turns that item into an ArticleVo for navigation.
 */
package com.heytap.ocsp.client.mine.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.resp.LeaderboardArticleResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import app.util.ActivityNavigator;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

/**
 * 考证技巧
 */
public class TestSkillAdapter extends BaseRecyclerAdapter<LeaderboardArticleResp, TestSkillAdapter.ContentViewHolder> {
    public TestSkillAdapter(Context context) {
        super(context);
    }

    /**
     * item Click
     */
    private void onItemClick(int position, View v) {
        // Only the id and title are copied into the ArticleVo handed to the detail screen; its
        // other fields are left unset.
        ArticleVo articleVo = new ArticleVo();
        articleVo.setId(getData().get(position).getId());
        articleVo.setTitle(getData().get(position).getTitle());
        ActivityNavigator.startArticleDetail(context, articleVo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ImageLoadUtils.loadUrlWithDefaults(getData().get(position).getUrl(), holder.headIcon);
        holder.title.setText(getData().get(position).getTitle());
        holder.introduce.setText(getData().get(position).getIntroduction());
        // The read count is turned into text by string concatenation, so a count of 42 shows as
        // "42".
        holder.readingNumber.setText(getData().get(position).getReadNum() + "");
        // The listener captures the position passed to this bind call and is set again on each
        // bind, so a recycled row opens the item it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's own context rather than the parent's; the row is not attached,
        // because RecyclerView adds it itself.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_trail_status, parent, false);
        return new ContentViewHolder(rootView);
    }


    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_03a4)
        ShapeableImageView headIcon;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.introduce)
        AppCompatTextView introduce;
        @BindView(R.id.reading_number)
        AppCompatTextView readingNumber;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
