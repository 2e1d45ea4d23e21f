/*
 * Shows a month's user ranking as a list of rows, optionally behind a header view, with an
 * optional cap on the row count. setData stores which measure to show and replaces the items, and
 * getItemCount trims the count to the cap. onBindViewHolder turns each adapter position into a
 * rank, gives the first three a medal icon, and shows either points or the other count depending
 * on the rank type. The signed-in user's own row takes its avatar and nickname from the
 * application's auth token, whose user id the constructor records.
 */
package com.heytap.ocsp.client.mine.rank;

import com.heytap.ocsp.client.R;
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
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.UserMonthRankingResp;

import app.util.ImageLoadUtils;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class MonthlyRankingsAdapter extends BaseRecyclerAdapter<UserMonthRankingResp.UserPointsListBean, RecyclerView.ViewHolder> {
    /**
     * User id of the signed-in user, or -1 when no auth token existed at construction; a row with
     * a matching user id is drawn from the token instead of the row data.
     */
    int currentUserId;
    /**
     * Maximum number of rows to report; 0 means no cap.
     */
    int limit;
    /**
     * 0 shows points in each row; any other value shows the count from getFdNumStr.
     */
    int rankType;
    /**
     * Whether the top and bottom spacer views of each row are shown; true by default.
     */
    boolean showSpacing;

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // a limit of 0 shows every item
        if (this.limit == 0) {
            return super.getItemCount();
        }
        // With a cap, the smaller of cap and data wins: limit 3 over 10 items reports 3, and limit
        // 10 over 4 items reports 4.
        return Math.min(getLimit(), super.getItemCount());
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isShowSpacing() {
        return this.showSpacing;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name;
        // Converts the adapter position into an index into the data list, so the first row after
        // any header is index 0 and rank 1.
        position -= getHeaderCount();
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder itemHolder = (ContentViewHolder) holder;
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden spacers take no room in the row.
            itemHolder.spacingTop.setVisibility(isShowSpacing() ? 0 : 8);
            itemHolder.spacingBottom.setVisibility(isShowSpacing() ? 0 : 8);
            // The first three ranks each get their own icon; later rows keep whatever icon the
            // recycled view had, but that icon is made invisible below.
            if (position == 0) {
                itemHolder.rankIcon.setImageResource(R.drawable.drawable_0764);
            } else if (position == 1) {
                itemHolder.rankIcon.setImageResource(R.drawable.drawable_0765);
            } else if (position == 2) {
                itemHolder.rankIcon.setImageResource(R.drawable.drawable_0766);
            }
            // Ranks 1 to 3 show the icon in place of the number; from rank 4 on, the number shows
            // instead.
            if (position <= 2) {
                itemHolder.rankIcon.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the hidden view's space in the row.
                itemHolder.rank.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.rankIcon.setVisibility(View.INVISIBLE);
                itemHolder.rank.setVisibility(View.VISIBLE);
            }
            // The text is set even when it is hidden: index 0 becomes "1" and index 9 becomes
            // "10".
            itemHolder.rank.setText((position + 1) + "");
            // With no token at construction currentUserId is -1, so this branch is taken only for
            // a row whose user id is also -1.
            if (this.currentUserId == getData().get(position).getUserId()) {
                // The token can be gone by bind time; the row then falls back to its own name.
                if (OCSPApplication.getInstance().getAuthToken() == null) {
                    ImageLoadUtils.loadImageWithPlaceholder("", itemHolder.rankingHead);
                    itemHolder.name.setText(getData().get(position).getName());
                } else {
                    ImageLoadUtils.loadImageWithPlaceholder(OCSPApplication.getInstance().getAuthToken().getAvatar(), itemHolder.rankingHead);
                    itemHolder.name.setText(OCSPApplication.getInstance().getAuthToken().getNickname());
                }
            } else {
                ImageLoadUtils.loadImageWithPlaceholder(getData().get(position).getAvatar(), itemHolder.rankingHead);
                itemHolder.name.setText(getData().get(position).getName());
            }
            itemHolder.labelName.setText(getData().get(position).getRankName());
            // The label and the value both follow rankType, so setData must supply the right type
            // before rows bind.
            itemHolder.typeName.setText(this.rankType == 0 ? R.string.mine_mall_point : R.string.string_053a);
            AppCompatTextView appCompatTextView = itemHolder.typeNum;
            if (this.rankType == 0) {
                name = getData().get(position).getPointsStr();
            } else {
                name = getData().get(position).getFdNumStr();
            }
            appCompatTextView.setText(name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is answered with a holder around the adapter's header view; every other type
        // inflates a ranking row.
        if (viewType == 1) {
            return new HeaderViewHolder(this.headerView);
        }
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_rankings, parent, false);
        return new ContentViewHolder(viewItem);
    }

    /**
     * Records the rank type before replacing the data, so the rows bound for the new list read the
     * new type.
     */
    public void setData(List<UserMonthRankingResp.UserPointsListBean> data, int rankType) {
        this.rankType = rankType;
        super.replaceData(data);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShowSpacing(boolean showSpacing) {
        this.showSpacing = showSpacing;
    }

    public MonthlyRankingsAdapter(Context context) {
        super(context);
        // Starts with no current user, no cap and spacers shown; the user id is read only once,
        // here, so a later sign-in does not change which row counts as the user's.
        this.currentUserId = -1;
        this.limit = 0;
        this.showSpacing = true;
        if (OCSPApplication.getInstance().getAuthToken() != null) {
            this.currentUserId = OCSPApplication.getInstance().getAuthToken().getUserId();
        }
    }

    /**
     * Holds the views of one ranking row; ButterKnife fills the annotated fields from the item
     * view in the constructor.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_name)
        ShapeTextView labelName;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.rank)
        AppCompatTextView rank;
        @BindView(R.id.rank_icon)
        AppCompatImageView rankIcon;
        @BindView(R.id.ranking_head)
        ShapeableImageView rankingHead;
        @BindView(R.id.spacing_bottom)
        View spacingBottom;
        @BindView(R.id.spacing_top)
        View spacingTop;
        @BindView(R.id.id_094f)
        AppCompatTextView typeName;
        @BindView(R.id.type_num)
        AppCompatTextView typeNum;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
