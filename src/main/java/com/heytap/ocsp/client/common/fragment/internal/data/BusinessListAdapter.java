/*
 * Shows a ranked list of BusinessSortResp.SortListBean entries, with the first three in a single
 * header row and each later entry in its own row. getItemCount, getItemViewType and
 * onBindViewHolder share one mapping: adapter position 0 is the header, and each position p from 1
 * upward shows item p + 2. sortType is set from outside through setSortType. A value of 1 shows
 * valid over total feedback and any other value shows joined users, and header and rows follow the
 * same rule.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.network.domain.resp.BusinessSortResp;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class BusinessListAdapter extends BaseRecyclerAdapter<BusinessSortResp.SortListBean, RecyclerView.ViewHolder> {
    /**
     * Only the value 1 is tested, and every other value takes the joined-user layout.
     */
    int sortType;

    public BusinessListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header and is the value onCreateViewHolder checks. All other
        // positions keep the base adapter's type.
        if (position == 0) return 1;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not an empty header. For example, 2 or 3 items give
        // 1 row. 7 items give 7 - 2 = 5 rows: the header plus rows for items 3 to 6.
        if (getItems().size() == 0) return 0;
        // the first row holds the top three entries
        return getItems().size() <= 3 ? 1 : getItems().size() - 2;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusinessListViewHolder) {
            BusinessListViewHolder listViewHolder = (BusinessListViewHolder) holder;
            // Items 0 to 2 sit in the header and rows start at position 1, so the item index is
            // position + 2. Position 1 shows item 3 with rank text 4, and the last position, size
            // - 3, reaches item size - 1.
            int absolutePosition = position + 2;
            ImageLoadUtils.loadImage(getItems().get(absolutePosition).getAppIcon() ,listViewHolder.appIcon );
            listViewHolder.rankNum.setText(String.valueOf(absolutePosition + 1));//排名从第四位开始，排名显示从四开始显示
            listViewHolder.appName.setText(getItems().get(absolutePosition).getBusinessName());
            listViewHolder.screenings.setText(getItems().get(absolutePosition).getBuildTaskNum() + "");
            // With sortType 1 the count is split across person, which holds the valid count and a
            // slash, and strip2, which holds the total and a suffix string. In the other branch
            // strip2 is hidden, so a recycled row does not keep text from the other mode.
            if (sortType == 1) {
                listViewHolder.person.setText(getItems().get(absolutePosition).getValidFd() + "/");
                listViewHolder.strip2.setText(getItems().get(absolutePosition).getSummaryFd() + context.getString(R.string.string_0b22));
                listViewHolder.strip2.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.person.setText(getItems().get(absolutePosition).getJoinUserNum() + context.getString(R.string.string_0aef));
                listViewHolder.strip2.setVisibility(View.GONE);
            }
        } else if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Capped at three because the header has only three slots. With one or two entries the
            // unused slots become INVISIBLE rather than GONE, so they keep their space in the
            // header. A count of zero cannot reach here, because getItemCount returns 0 for an
            // empty list.
            int rankNum = Math.min(getItems().size(), 3);
            if (rankNum == 1) {
                headViewHolder.rank1Layout.setVisibility(View.VISIBLE);
                headViewHolder.rank2Layout.setVisibility(View.INVISIBLE);
                headViewHolder.rank3Layout.setVisibility(View.INVISIBLE);
            } else if (rankNum == 2) {
                headViewHolder.rank1Layout.setVisibility(View.VISIBLE);
                headViewHolder.rank2Layout.setVisibility(View.VISIBLE);
                headViewHolder.rank3Layout.setVisibility(View.INVISIBLE);
            } else if (rankNum == 3) {
                headViewHolder.rank1Layout.setVisibility(View.VISIBLE);
                headViewHolder.rank2Layout.setVisibility(View.VISIBLE);
                headViewHolder.rank3Layout.setVisibility(View.VISIBLE);
            }
            // The loop index i is both the slot and the item index. i = 0 fills the views ending
            // in 1 with item 0, i = 1 fills the views ending in 2 with item 1, and i = 2 fills the
            // views ending in 3 with item 2.
            for (int i = 0; i < rankNum; i++) {
                if (i == 0) {
                    bindHeadItem(headViewHolder.appName1, headViewHolder.head1,
                            headViewHolder.screenings1, headViewHolder.person1, headViewHolder.strip1, i);
                } else if (i == 1) {
                    bindHeadItem(headViewHolder.appName2, headViewHolder.head2,
                            headViewHolder.screenings2, headViewHolder.person2, headViewHolder.strip2, i);
                } else {
                    bindHeadItem(headViewHolder.appName3, headViewHolder.head3,
                            headViewHolder.screenings3, headViewHolder.person3, headViewHolder.strip3, i);
                }
            }
        }
    }


    /**
     * Fills one header slot from the item at position, using the same sortType split as the list
     * rows. position is the raw item index, 0 to 2, not an adapter position.
     */
    @SuppressLint("SetTextI18n")
    private void bindHeadItem(AppCompatTextView appNameTv, ImageView head,
                              AppCompatTextView screeningsTv, AppCompatTextView personTv,
                              AppCompatTextView stripTv, int position) {
        ImageLoadUtils.loadImage(getItems().get(position).getAppIcon(),head);
        appNameTv.setText(getItems().get(position).getBusinessName());
        screeningsTv.setText(getItems().get(position).getBuildTaskNum());
        if (sortType == 1) {
            personTv.setText(getItems().get(position).getValidFd() + "/");
            stripTv.setText(getItems().get(position).getSummaryFd() + context.getString(R.string.string_0b22));
            stripTv.setVisibility(View.VISIBLE);
        } else {
            personTv.setText(getItems().get(position).getJoinUserNum() + context.getString(R.string.string_0aef));
            stripTv.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout. Every other type inflates the single-row layout and
        // gets a BusinessListViewHolder, and onBindViewHolder tells the two holder kinds apart by
        // instanceof.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_business_list, parent, false);
            return new HeadViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_business_list_2, parent, false);
            return new BusinessListViewHolder(inflate);
        }
    }

    /**
     * Only stores the value, which takes effect on the next bind. It does not refresh rows itself,
     * so BusinessListFragment sets it before calling setItems.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }


    /**
     * 榜单头部排名ViewHolder
     */
    @SuppressLint("NonConstantResourceId")
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor. rank1Layout to
         * rank3Layout are the slot containers that are toggled by entry count.
         */
        @BindView(R.id.rank3_layout) ShapeLinearLayout rank3Layout;
        @BindView(R.id.rank2_layout) ShapeLinearLayout rank2Layout;
        @BindView(R.id.rank1_layout) ShapeLinearLayout rank1Layout;
        @BindView(R.id.head3) ImageView head3;
        @BindView(R.id.app_name3) AppCompatTextView appName3;
        @BindView(R.id.screenings3) AppCompatTextView screenings3;
        @BindView(R.id.person3) AppCompatTextView person3; //反馈量
        @BindView(R.id.strip3) AppCompatTextView strip3;//条


        @BindView(R.id.head2) ImageView head2;
        @BindView(R.id.app_name2) AppCompatTextView appName2;
        @BindView(R.id.screenings2) AppCompatTextView screenings2;
        @BindView(R.id.person2) AppCompatTextView person2; //反馈量
        @BindView(R.id.strip2) AppCompatTextView strip2;//条

        @BindView(R.id.head1) ImageView head1;
        @BindView(R.id.app_name1) AppCompatTextView appName1;
        @BindView(R.id.screenings1) AppCompatTextView screenings1;
        @BindView(R.id.person1) AppCompatTextView person1; //反馈量
        @BindView(R.id.strip1) AppCompatTextView strip1;//条

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 榜单排名ViewHolder
     */
    @SuppressLint("NonConstantResourceId")
    static class BusinessListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_num)         AppCompatTextView rankNum;
        @BindView(R.id.app_icon)        ImageView appIcon;
        @BindView(R.id.app_name) AppCompatTextView appName;
        @BindView(R.id.screenings) AppCompatTextView screenings; //筛查量
        @BindView(R.id.person) AppCompatTextView person; //反馈量
        @BindView(R.id.strip2) AppCompatTextView strip2;//条

        public BusinessListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
