/*
 * Shows monthly points ranking entries from CommunityResp, one item_community_ranks row per entry,
 * with a rank badge, rank number, nickname, points and avatar. It extends BaseRecyclerAdapter,
 * which holds the entries returned by getDataList, and overrides its item hooks to create and fill
 * rows.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.network.domain.resp.CommunityResp;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoadUtils;

public class CommunityRanksAdapter
    extends BaseRecyclerAdapter<
        CommunityResp.MonthlyPointsRankingBean.RankingListBean,
        RecyclerView.ViewHolder> {


  public CommunityRanksAdapter(Context mContext) {
    super(mContext);
  }

  /**
   * SetTextI18n is suppressed because the rank number and points are turned into text by
   * concatenation with an empty string.
   */
  @SuppressLint("SetTextI18n")
  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast relies on onCreateItemViewHolder creating only MyViewHolder; any other holder type
    // would throw ClassCastException here.
    CommunityRanksAdapter.MyViewHolder holder = (CommunityRanksAdapter.MyViewHolder) viewHolder;
        // Position 0 gets drawable one, 1 gets two, and every position from 2 up gets three, so
        // the INVISIBLE branch runs only for a negative position.
        if (position==0){
          holder.rankIcon.setVisibility(View.VISIBLE);
          holder.rankIcon.setImageResource(R.drawable.one);
        }else if (position==1){
          holder.rankIcon.setVisibility(View.VISIBLE);
          holder.rankIcon.setImageResource(R.drawable.two);
        }else if (position>=2){
          holder.rankIcon.setVisibility(View.VISIBLE);
          holder.rankIcon.setImageResource(R.drawable.three);
        } else {
          holder.rankIcon.setVisibility(View.INVISIBLE);
        }
        // Every field is read from getDataList() at the same position, so the list must not shrink
        // between the count query and binding.
        holder.rankingNumber.setText(""+getDataList().get(position).getSn());
        holder.name.setText(getDataList().get(position).getNickname());
        holder.jiFen.setText(""+getDataList().get(position).getPoints());
        // The avatar value from the entry is handed to ImageLoadUtils together with headIcon,
        // which loads it into that view.
        ImageLoadUtils.load(getDataList().get(position).getAvatar(),holder.headIcon);
  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
       View view =
           LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_community_ranks, parent, false);
       return new CommunityRanksAdapter.MyViewHolder(view);
  }

  /**
   * Filled by ButterKnife.bind through the generated
   * CommunityRanksAdapter$MyViewHolder_ViewBinding.
   */
  static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rank_icon)
    ImageView rankIcon;
    @BindView(R.id.rankingNumber)
    TextView rankingNumber;
    @BindView(R.id.head_icon)
    CustomAngleImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jiFen)
    TextView jiFen;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
