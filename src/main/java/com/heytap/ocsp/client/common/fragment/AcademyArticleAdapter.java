/*
 * Binds a list of ArticleVo items to article rows in a RecyclerView: title, introduction, read and
 * thumb-up counts, a pinned marker, and a cover image loaded through Glide. The adapter keeps the
 * list it is given, not a copy, so setData and clearData act on the caller's own list, and setData
 * also redraws every row. A row click reaches the optional OnItemClickListener with that row's
 * bound position.
 */
package com.heytap.ocsp.client.common.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.RoundImageView;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import java.util.List;

public class AcademyArticleAdapter extends RecyclerView.Adapter<AcademyArticleAdapter.ViewHolder> {

    private List<ArticleVo> articleVoList;
    private OnItemClickListener onItemClickListener;

    public AcademyArticleAdapter(List<ArticleVo> articleVoList) {
        this.articleVoList = articleVoList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list by reference and asks RecyclerView to rebind every row, with no per-item
     * diff.
     */
    public void setData(List<ArticleVo> articleVoList) {
        this.articleVoList = articleVoList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArticleVo vo = articleVoList.get(position);
        holder.tvArticleTitle.setText(vo.getTitle());
        holder.tvArticleDesc.setText(vo.getIntroduction());
        // Appending an empty string turns the count into text, so it is shown as digits and not
        // taken as a resource id by an int overload of setText.
        holder.tvArticleReadNum.setText(vo.getReadNum() + "");
        holder.tvArticleThumbupNum.setText(vo.getThumbupNum() + "");
        // The cover is cached on disk in both source and transformed forms, and the placeholder
        // shows until loading ends.
        Glide
                .with(holder.itemView.getContext())
                .load(vo.getCoverImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide go on with its normal
                        // handling, so the result still reaches the image view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.article_cover_placeholder)
                .into(holder.rivArticleCover);
        // Only an isTop value of 1 shows the pinned marker; both branches set visibility because a
        // recycled holder may still carry the previous row's state.
        if (vo.getIsTop() == 1) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleVoList.size();
    }

    /**
     * Empties the held list in place; since it is the caller's list object, the caller's list is
     * emptied as well.
     */
    public void clearData(){
        articleVoList.clear();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView rivArticleCover;
        TextView tvArticleTitle;
        TextView tvArticleDesc;
        TextView tvArticleReadNum;
        TextView tvArticleThumbupNum;
        TextView tvTop;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvArticleTitle = itemView.findViewById(R.id.tv_article_title);
            tvArticleDesc = itemView.findViewById(R.id.tv_article_desc);
            tvArticleReadNum = itemView.findViewById(R.id.tv_article_read_num);
            tvArticleThumbupNum = itemView.findViewById(R.id.tv_article_thumbup_num);
            rivArticleCover = itemView.findViewById(R.id.img_article_cover);
            tvTop = itemView.findViewById(R.id.tv_top);

        }
    }
}
