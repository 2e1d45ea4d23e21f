/*
 * Draws the row of filter-type chips for the feedback list, one ChooseTypeItem each.
 * onBindViewHolder styles each chip from the item's status: the clicked status gets an up arrow,
 * and statuses other than the two choose states get square top corners with typeBackground shown.
 * It also shows the chosen content or the default label, collapses items marked invisible and caps
 * chip width. setItemVisible changes one item's visibility by type and rebinds everything, and
 * taps go to the inherited item click listener with the bound position.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.ChooseTypeItem;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.platform.oms.oauth.R;

import app.util.DensityUtils;

import app.adapter.BaseRecyclerAdapter;

/**
 *
 * 反馈列表的右箭头，填写过滤条件
 *
 */
public class FeedbackFilterTypeAdapter extends BaseRecyclerAdapter<ChooseTypeItem, FeedbackFilterTypeAdapter.ContentViewHolder> {


    public FeedbackFilterTypeAdapter(Context context) {
        super(context);
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull FeedbackFilterTypeAdapter.ContentViewHolder holder, int position) {
        ChooseTypeItem chooseTypeItem = getData().get(position);
        // The first two statuses get the same rounded look with the background hidden; any other
        // status squares the top corners and shows typeBackground.
        if(chooseTypeItem.getStatus() == FilterStatus.STATUS_NOT_CHOOSE.value){
            holder.filterType.setSolidColor(context.getColor(R.color.c_ffffff));
            holder.filterType.setTextColor(context.getColor(R.color.c_333333));
            holder.filterType.setBottomRightRadius(15);
            holder.filterType.setStrokeWidth(15);
            holder.filterType.setTopLeftRadius(15);
            holder.filterType.setTopRightRadius(15);
            holder.typeBackground.setVisibility(View.INVISIBLE);
        }else if (chooseTypeItem.getStatus() == FilterStatus.STATUS_CHOOSE.value){
            holder.filterType.setSolidColor(context.getColor(R.color.c_ffffff));
            holder.filterType.setTextColor(context.getColor(R.color.c_333333));
            holder.filterType.setBottomRightRadius(15);
            holder.filterType.setStrokeWidth(15);
            holder.filterType.setTopLeftRadius(15);
            holder.filterType.setTopRightRadius(15);
            holder.typeBackground.setVisibility(View.INVISIBLE);
        } else{
            holder.filterType.setSolidColor(context.getColor(R.color.c_ffffff));
            holder.filterType.setTextColor(context.getColor(R.color.c_333333));
            holder.filterType.setBottomRightRadius(15);
            holder.filterType.setStrokeWidth(15);
            holder.filterType.setTopLeftRadius(0);
            holder.filterType.setTopRightRadius(0);
            holder.typeBackground.setVisibility(View.VISIBLE);
        }
        // Runs after whichever branch ran, once the corner and stroke values are all set.
        holder.filterType.refreshShape();
        // Only the clicked status shows the up arrow; the drawable is set in both branches because
        // holders are reused across positions.
        if (chooseTypeItem.getStatus() == FilterStatus.STATUS_CLICK.value){
            holder.filterType.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.feedback_search_up), null);
            holder.filterType.setCompoundDrawablePadding(DensityUtils.dpToPx(context,3));
        }
        else{
            holder.filterType.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.feedback_search_down), null);
            holder.filterType.setCompoundDrawablePadding(DensityUtils.dpToPx(context,3));
        }
        // Empty or null content falls back to the item's default label.
        if (TextUtils.isEmpty(chooseTypeItem.getContent())) {
            holder.filterType.setText(chooseTypeItem.getDefContent());
        } else{
            holder.filterType.setText(chooseTypeItem.getContent());
        }
        // Hidden items keep their place in the data but collapse to zero size.
        holder.setVisible(chooseTypeItem.isVisible());
        // 起始时间及之后的筛选项不限制宽度，其余最宽100dp
        if (Constants.IS_TRIAL){
            // Trial builds compare against OlcFilterType and others against NetworkFilterType;
            // 2000 is in pixels, while the cap for earlier types is 100dp converted to pixels,
            // 300px at density 3.
            if (chooseTypeItem.getType() >= OlcFilterType.TYPE_SEARCH_START_TIME.value){
                holder.filterType.setMaxWidth(2000);
            } else {
                holder.filterType.setMaxWidth(DensityUtils.dpToPx(context,100));
            }
        } else{
            if (chooseTypeItem.getType() >= NetworkFilterType.TYPE_SEARCH_START_TIME.value){
                holder.filterType.setMaxWidth(2000);
            } else {
                holder.filterType.setMaxWidth(DensityUtils.dpToPx(context,100));
            }
        }

        holder.filterType.setOnClickListener(view -> {
            notifyItemClick(position, view);
        });

    }


    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_custom_feedback_filter_type, parent, false);
        return new ContentViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.typeBackground)
        View typeBackground;

        @BindView(R.id.filterType)
        ShapeTextView filterType;

        public ContentViewHolder(@NonNull View v){
            super(v);
            ButterKnife.bind(this, v);
        }
        public void setVisible(boolean visible){
            // Casts to RecyclerView.LayoutParams, which the item view has once the RecyclerView
            // has laid it out.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            if(visible){
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
                itemView.setVisibility(View.VISIBLE);
            }else{
                // Zero width and height together with GONE make a hidden chip take no space in the
                // row.
                layoutParams.height = 0;
                layoutParams.width = 0;
                itemView.setVisibility(View.GONE);
            }
            itemView.setLayoutParams(layoutParams);
        }

    }

    private void notifyItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v, position);
        }
    }

    /**
     * 设置item显示和隐藏
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItemVisible(boolean visible, NetworkFilterType type) {
        // Only the first item with a matching type is changed, then the whole list is rebound.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == type.value) {
                getData().get(i).setVisible(visible);
                break;
            }
        }
        notifyDataSetChanged();
    }

}
