/*
 * Renders a list of PointsDetailDO rows for a RecyclerView: onCreateViewHolder inflates
 * item_points_detail, the nested ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills each row from getData(). Row clicks are forwarded to the
 * onItemClickListener kept by the base adapter, with the row's position.
 */
package com.heytap.ocsp.client.points.fragment;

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

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.network.domain.resp.PointsDetailDO;

import app.adapter.BaseRecyclerAdapter;

public class PointsDetailAdapter extends BaseRecyclerAdapter<PointsDetailDO, PointsDetailAdapter.ViewHolder> {

    public PointsDetailAdapter(Context context) {
        super(context);
    }

    /**
     * A click with no listener set is ignored.
     */
    private void onItemClick(int position, View view) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PointsDetailDO pointsDetailDO = getData().get(position);
        viewHolder.tvTask.setText(pointsDetailDO.getOptionExplain());
        if (!pointsDetailDO.isFrozen()) {
            // The type arrives as a string and is parsed, so a non-numeric type throws
            // NumberFormatException; types 1 and 4 show as "- 30" in red, others as "+ 30" in
            // green, and frozen entries use the freeze format in yellow.
            if (Integer.parseInt(pointsDetailDO.getType()) == 1 || Integer.parseInt(pointsDetailDO.getType()) == 4) {
                viewHolder.tvPoints.setText(String.format("- %d", Integer.valueOf(pointsDetailDO.getPoints())));
                viewHolder.tvPoints.setTextColor(context.getColor(R.color.theme_red));
            } else {
                viewHolder.tvPoints.setText(String.format("+ %d", Integer.valueOf(pointsDetailDO.getPoints())));
                viewHolder.tvPoints.setTextColor(context.getColor(R.color.theme_green));
            }
        } else {
            viewHolder.tvPoints.setText(String.format(context.getString(R.string.mine_point_freeze2), pointsDetailDO.getPoints() + ""));
            viewHolder.tvPoints.setTextColor(context.getColor(R.color.theme_yellow));
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether or not they
        // show it.
        viewHolder.arrowIcon.setVisibility(pointsDetailDO.isImmediate() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvTime.setText(pointsDetailDO.getCreateTime());
        // The listener captures the position passed to this bind call and reports that value on
        // click.
        viewHolder.itemView.setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_points_detail, viewGroup, false));
    }

    @SuppressLint({"NonConstantResourceId"})
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_094d)
        CustomAngleImageView typeIcon;

        @BindView(R.id.id_0925)
        AppCompatTextView tvPoints;

        @BindView(R.id.tv_audit_status)
        AppCompatTextView tvTask;

        @BindView(R.id.id_08f5)
        AppCompatTextView tvTime;

        @BindView(R.id.arrow_icon)
        AppCompatImageView arrowIcon;

        // ButterKnife.bind runs PointsDetailAdapter$ViewHolder_ViewBinding, so the fields are set
        // before the holder is returned to the adapter.
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
