/*
 * Renders community shortcuts from plain string keys. Each key is matched against the values of
 * FunctionEnum to pick a title and an icon. Only the active entry shows a counter, read from
 * RedDotManager. Taps go to the base adapter's item listener with the row position.
 */
package com.heytap.ocsp.client.common.fragment.community;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import listener.ClickListener;
import app.util.RedDotManager;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.FunctionEnum;
import com.heytap.ocsp.client.fenum.RedDotType;

public class CommunityFunctionAdapter extends BaseRecyclerAdapter<String, CommunityFunctionAdapter.ViewHolder> {

    public CommunityFunctionAdapter(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = getItems().get(position);
        // Holders are recycled, and only the active branch turns the dot on, so hiding it first
        // stops a dot left over from an active row from appearing on another entry.
        holder.redDot.setVisibility(View.INVISIBLE);
        // Calling equals on the enum value means a null key gives false rather than an exception;
        // a key that matches none of the four values leaves the title and icon as the holder
        // already had them.
        if (FunctionEnum.TASK.value.equals(item)) {
            holder.title.setText(R.string.string_053d);
            holder.icon.setImageResource(R.drawable.drawable_0b22);
        } else if (FunctionEnum.ACADEMY.value.equals(item)) {
            holder.title.setText(R.string.string_0597);
            holder.icon.setImageResource(R.drawable.drawable_0508);
        } else if (FunctionEnum.POINT.value.equals(item)) {
            holder.title.setText(R.string.mine_points_exchange);
            holder.icon.setImageResource(R.drawable.drawable_0af3);
        } else if (FunctionEnum.ACTIVE.value.equals(item)) {
            holder.title.setText(R.string.string_05c5);
            holder.icon.setImageResource(R.drawable.drawable_0758);
            // The count for the active type decides the dot: 3 shows "3" and makes it visible,
            // while 0 or less keeps it hidden.
            int redDotNum = RedDotManager.getRedDotNum(RedDotType.TYPE_ACTIVE.value);
            holder.redDot.setText(redDotNum + "");
            holder.redDot.setVisibility(redDotNum > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_function, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.red_dot)
        ShapeTextView redDot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
