/*
 * Renders a row of daily check-in cells, one per CheckListResp item. Each bind writes a day label
 * from the item's today flag, the stored currentDay and the position. It then resets the cell to
 * its unchecked look and applies one of four states, chosen by the today flag, the checked flag
 * and whether the position is 2 or 6.
 */
package com.heytap.ocsp.client.mine;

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
import com.heytap.ocsp.client.network.domain.resp.CheckListResp;

import app.adapter.BaseRecyclerAdapter;

public class MineSignWeekAdapter extends BaseRecyclerAdapter<CheckListResp, MineSignWeekAdapter.ContentNormalViewHolder> {

    /**
     * Index of the current day in the list; a non-today item at currentDay + 1 gets the tomorrow
     * label. Defaults to 0, so position 1 is labelled tomorrow unless it is today.
     */
    int currentDay;

    public MineSignWeekAdapter(Context context) {
        super(context);
    }

    @SuppressLint("DefaultLocale")
    private void bindPendingState(boolean today, ContentNormalViewHolder holder, int position) {
        holder.signGrowthImage.setImageResource(R.drawable.drawable_0b66);
        holder.signGrowthValue.setText(String.format("+%d", getItems().get(position).getGrowthValue()));
        holder.signGrowthTopValue.setText(String.format("+%d", getItems().get(position).getGrowthValue()));
        if (today) {
            holder.signGrowthTopImage.setVisibility(View.VISIBLE);
            holder.signGrowthTopValue.setVisibility(View.VISIBLE);
        } else {
            holder.signGrowthTopImage.setVisibility(View.INVISIBLE);
            holder.signGrowthTopValue.setVisibility(View.INVISIBLE);
        }
        holder.signGrowthValue.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("DefaultLocale")
    private void bindCheckedState(ContentNormalViewHolder holder, int position) {
        holder.signGrowthImage.setImageResource(R.drawable.drawable_0b6f);
        holder.signGrowthValue.setText(String.format("+%d", getItems().get(position).getGrowthValue()));
    }

    @SuppressLint("DefaultLocale")
    private void bindTodayCheckedState(ContentNormalViewHolder holder, int position) {
        // Zero padding lets the today-checked image use the full view bounds; the reset in
        // onBindViewHolder restores 20 on the next bind.
        holder.signGrowthImage.setPadding(0, 0, 0, 0);
        holder.signGrowthImage.setImageResource(R.drawable.drawable_0b70);
        holder.signGrowthValue.setText(String.format("+%d", getItems().get(position).getGrowthValue()));
    }

    @SuppressLint("DefaultLocale")
    private void bindUncheckedState(ContentNormalViewHolder holder, int position) {
        holder.signGrowthImage.setPadding(20, 20, 20, 20);
        holder.signGrowthTopImage.setVisibility(View.INVISIBLE);
        holder.signGrowthTopValue.setVisibility(View.INVISIBLE);
        holder.signGrowthValue.setVisibility(View.VISIBLE);
        holder.signGrowthValue.setText(String.format("+%d", getItems().get(position).getGrowthValue()));
        holder.signGrowthImage.setImageResource(R.drawable.drawable_0b69);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContentNormalViewHolder holder, int position) {
        // Only the last cell shows place; every other cell sets it to GONE so recycled cells do
        // not keep it.
        if (position == getItemCount() - 1) {
            holder.place.setVisibility(View.VISIBLE);
        } else {
            holder.place.setVisibility(View.GONE);
        }
        // The today label comes before tomorrow, and other labels are 1-based. For example, with
        // currentDay 3, a non-today item at position 4 reads tomorrow and position 5 gets mine_day
        // formatted with 6.
        if (getItems().get(position).isToday()) {
            holder.signDay.setText(R.string.mine_today);
        } else if (position == currentDay + 1) {
            holder.signDay.setText(R.string.mine_tomorrow);
        } else {
            holder.signDay.setText(String.format(context.getString(R.string.mine_day), position + 1));
        }
        // Holders are recycled, so padding and visibilities left by another state are reset to the
        // unchecked look before a state is chosen; the two checked binders depend on this.
        holder.signGrowthImage.setPadding(20, 20, 20, 20);
        holder.signGrowthTopImage.setVisibility(View.INVISIBLE);
        holder.signGrowthTopValue.setVisibility(View.INVISIBLE);
        holder.signGrowthValue.setVisibility(View.VISIBLE);
        if (getItems().get(position).isToday()) {
            if (getItems().get(position).isCheck()) {
                bindTodayCheckedState(holder, position);
            } else {
                if (position == 2 || position == 6) {
                    bindPendingState(true, holder, position);
                } else {
                    bindUncheckedState(holder, position);
                }
            }
        } else {
            if (getItems().get(position).isCheck()) {
                bindCheckedState(holder, position);
            } else {
                // Unchecked cells that are not today keep their top views hidden at positions 2
                // and 6; other unchecked cells use the plain unchecked state.
                if (position == 2 || position == 6) {
                    bindPendingState(false, holder, position);
                } else {
                    bindUncheckedState(holder, position);
                }
            }
        }
    }

    @Override
    public ContentNormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_sign_week, parent, false);
        return new ContentNormalViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentNormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sign_growth_image)
        AppCompatImageView signGrowthImage;

        @BindView(R.id.sign_growth_top_image)
        AppCompatImageView signGrowthTopImage;

        @BindView(R.id.sign_growth_value)
        AppCompatTextView signGrowthValue;

        @BindView(R.id.sign_growth_top_value)
        AppCompatTextView signGrowthTopValue;

        @BindView(R.id.sign_day)
        AppCompatTextView signDay;

        @BindView(R.id.place)
        View place;

        public ContentNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any int is accepted; if currentDay + 1 falls outside the list, no cell is labelled tomorrow.
     */
    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }
}
