/*
 * Binds PointsExchangeRecordVo entries to rows of a RecyclerView, one holder type for all rows.
 * Each row is split by exchangeType. Type 1 rows show a fixed cash icon, the description, the
 * optional tax and received-amount lines, and a status from bindStatusDetailed. All other rows
 * show the first goods item's icon, name and per-unit points, with a status from bindStatusSimple.
 * Row taps are passed to the onItemClickListener inherited from BaseRecyclerAdapter.
 */
package com.heytap.ocsp.client.user.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;

import app.util.DensityUtils;
import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class PointsExchangeRecordAdapter extends BaseRecyclerAdapter<PointsExchangeRecordVo, PointsExchangeRecordAdapter.CrashViewHolder> {

    public PointsExchangeRecordAdapter(final Context context) {
        super(context);
    }

    /**
     * Maps the status codes 1 to 8 of a type 1 record to a label and a background and text color
     * pair. A code outside these keeps the text and colors the recycled holder last showed.
     */
    private void bindStatusDetailed(PointsExchangeRecordAdapter.CrashViewHolder holder, PointsExchangeRecordVo item, int pos) {

        if (item.getStatus() == 2) {
            holder.status.setText(R.string.mine_point_before_pay);
            holder.status.setSolidColor(context.getColor(R.color.theme_yellow_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_yellow));
            holder.status.setTextColor(context.getColor(R.color.theme_yellow));
        } else if (item.getStatus() == 3) {
            holder.status.setText(R.string.mine_point_after_pay);
            holder.status.setSolidColor(context.getColor(R.color.theme_green_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_green));
            holder.status.setTextColor(context.getColor(R.color.theme_green));
        } else if (item.getStatus() == 4) {
            holder.status.setText(R.string.mine_point_after_back);
            holder.status.setSolidColor(context.getColor(R.color.theme_red_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_red));
            holder.status.setTextColor(context.getColor(R.color.theme_red));
        } else if (item.getStatus() == 5) {
            holder.status.setText(R.string.mine_point_in_the_payment);
            holder.status.setSolidColor(context.getColor(R.color.theme_yellow_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_yellow));
            holder.status.setTextColor(context.getColor(R.color.theme_yellow));
        } else if (item.getStatus() == 6) {
            holder.status.setText(R.string.mine_point_pay_failed);
            holder.status.setSolidColor(context.getColor(R.color.theme_red_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_red));
            holder.status.setTextColor(context.getColor(R.color.theme_red));
        } else if (item.getStatus() == 8) {
            holder.status.setText(R.string.string_0a72);
            holder.status.setSolidColor(context.getColor(R.color.theme_blue_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_blue));
            holder.status.setTextColor(context.getColor(R.color.theme_blue));
        } else if (item.getStatus() == 1) {
            holder.status.setText(R.string.string_03c1);
            holder.status.setSolidColor(context.getColor(R.color.theme_blue_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_blue));
            holder.status.setTextColor(context.getColor(R.color.theme_blue));
        } else if (item.getStatus() == 7) {
            holder.status.setText(R.string.string_0521);
            holder.status.setSolidColor(context.getColor(R.color.color_052e));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_black));
            holder.status.setTextColor(context.getColor(R.color.theme_black));
        }
        // Runs after the branches, including when no status code matched.
        holder.status.refreshShape();
    }

    @SuppressLint("SetTextI18n")
    private void bindItemView(final CrashViewHolder holder, final PointsExchangeRecordVo item, final int pos) {
        // Every row shows its apply time, whatever its type.
        holder.applyTime.setText(context.getString(R.string.string_0346) + "：" + item.getApplyTime());
        // Reads the same record that onBindViewHolder passed in as item.
        if (getDataList().get(pos).getExchangeType() == 1) {
            // The tax line and the received-amount line each appear only when the value is
            // non-null, and stay hidden for null values.
            holder.personalIncomeTax.setVisibility(item.getUserTax() == null ? View.GONE : View.VISIBLE);
            if (item.getUserTax() != null) {
                holder.personalIncomeTax.setText(String.format(context.getString(R.string.string_0943), item.getUserTax() + ""));
            }
            holder.personalIncomeReal.setVisibility(item.getReceivedAmount() == null ? View.GONE : View.VISIBLE);
            if (item.getReceivedAmount() != null) {
                holder.personalIncomeReal.setText(String.format(context.getString(R.string.string_093f), item.getReceivedAmount()
                        + ""));
            }
            // Type 1 rows swap to the cash icon and hide the goods icon, so a recycled goods row
            // does not show its old picture.
            holder.crashIcon.setVisibility(View.VISIBLE);
            holder.goodsIcon.setVisibility(View.GONE);
            ImageLoadUtils.loadRoundedResource(R.drawable.drawable_066d, holder.crashIcon, DensityUtils.dp2px(context, 12.0F));
            holder.title.setText(item.getApplyDesc());
            holder.totalPoint.setText(String.valueOf(item.getExchangePoints()));
            holder.point.setText(context.getString(R.string.mine_mall_point) + "：" + item.getExchangePoints());
            // A type 1 record counts as a single unit, so point and totalPoint both show
            // exchangePoints.
            holder.applyNumber.setText("× 1");
            bindStatusDetailed(holder, item, pos);
            holder.itemView.setOnClickListener(v -> onExchangeItemClick(pos, v));
        } else {
            // The tax rows are hidden explicitly because a recycled type 1 holder may have left
            // them visible.
            holder.crashIcon.setVisibility(View.GONE);
            holder.goodsIcon.setVisibility(View.VISIBLE);
            holder.personalIncomeTax.setVisibility(View.GONE);
            holder.personalIncomeReal.setVisibility(View.GONE);
            holder.totalPoint.setText(String.valueOf(item.getExchangePoints()));
            // With a null or empty items list, the icon, title, point and quantity keep whatever
            // the recycled holder last showed; only totalPoint and the status are updated.
            if (item.getItems() != null && !item.getItems().isEmpty()) {
                ImageLoadUtils.loadRoundedUrl(item.getItems().get(0).getIcon(), holder.goodsIcon, DensityUtils.dp2px(context, 12.0F));
                holder.title.setText(item.getItems().get(0).getName());
                if (item.getItems().get(0) != null && item.getItems().get(0).getExchangeNum() > 0) {
                    // The unit price is derived from the total, for example 600 / 3 gives "：200"
                    // with "× 3". A quantity of 0 or less takes the else branch and shows zeros
                    // instead of dividing.
                    holder.point.setText(context.getString(R.string.mine_mall_point) + "：" + item.getExchangePoints() / item.getItems().get(0).getExchangeNum());
                    holder.applyNumber.setText("× " + item.getItems().get(0).getExchangeNum());
                } else {
                    holder.point.setText(context.getString(R.string.mine_mall_point) + "：" + 0);
                    holder.applyNumber.setText("× " + 0);
                }
            }
            bindStatusSimple(holder, item, pos);
        }
        // The tap passes the view and adapter position to the shared listener, if one is set.
        holder.itemView.setOnClickListener(v -> onGoodsItemClick(pos, v));
    }

    /**
     * Maps the goods statuses 1, 2, 3, 4 and 7 to labels and colors. Codes 2 and 3 use the to-send
     * and sent labels, which differ from the pay labels used for type 1 records. Other codes leave
     * the recycled holder's previous status display.
     */
    private void bindStatusSimple(CrashViewHolder holder, PointsExchangeRecordVo item, int pos) {
        if (item.getStatus() == 1) {
            holder.status.setText(context.getString(R.string.string_03c1));
            holder.status.setSolidColor(context.getColor(R.color.theme_blue_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_blue));
            holder.status.setTextColor(context.getColor(R.color.theme_blue));
        } else if (item.getStatus() == 2) {
            holder.status.setText(R.string.mine_mall_to_send);
            holder.status.setSolidColor(context.getColor(R.color.theme_yellow_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_yellow));
            holder.status.setTextColor(context.getColor(R.color.theme_yellow));
        } else if (item.getStatus() == 3) {
            holder.status.setText(R.string.mine_mall_been_send);
            holder.status.setSolidColor(context.getColor(R.color.theme_green_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_green));
            holder.status.setTextColor(context.getColor(R.color.theme_green));
        } else if (item.getStatus() == 7) {
            holder.status.setText(R.string.string_0521);
            holder.status.setSolidColor(context.getColor(R.color.color_052e));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_black));
            holder.status.setTextColor(context.getColor(R.color.theme_black));
        } else if (item.getStatus() == 4) {
            holder.status.setText(R.string.mine_point_after_back);
            holder.status.setSolidColor(context.getColor(R.color.theme_red_alpha));
            holder.status.setPressedTextColor(context.getColor(R.color.theme_red));
            holder.status.setTextColor(context.getColor(R.color.theme_red));
        }
        holder.status.refreshShape();
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onExchangeItemClick(final int pos, final View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, pos);
        }
    }

    private void onGoodsItemClick(final int pos, final View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, pos);
        }
    }

    @Override
    public void onBindViewHolder(final CrashViewHolder helper, final int pos) {
        final PointsExchangeRecordVo pointsExchangeRecord = getDataList().get(pos);
        bindItemView(helper, pointsExchangeRecord, pos);
    }

    @Override
    public CrashViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_points_exchange_record, parent, false);
        return new CrashViewHolder(v);
    }

    @SuppressLint("NonConstantResourceId")
    static class CrashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.crash_icon)
        AppCompatImageView crashIcon;
        @BindView(R.id.id_0389)
        AppCompatImageView goodsIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.apply_time)
        TextView applyTime;
        @BindView(R.id.apply_number)
        TextView applyNumber;
        @BindView(R.id.personal_income_tax)
        TextView personalIncomeTax;
        @BindView(R.id.personal_income_real)
        TextView personalIncomeReal;
        @BindView(R.id.id_062a)
        TextView point;
        @BindView(R.id.total_point)
        TextView totalPoint;
        @BindView(R.id.id_07f8)
        ShapeTextView status;

        public CrashViewHolder(final View view) {
            super(view);
            // Fills the annotated fields through the generated CrashViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

}
