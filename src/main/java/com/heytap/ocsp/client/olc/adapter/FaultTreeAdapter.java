/*
 * Renders a list of fault tree modules as one joined card; each row shows the module name and,
 * when the module has children, their names joined on one line. onBindHolder picks corner radii
 * and divider visibility from the row's position and the item count: the first row rounds the top,
 * the last row rounds the bottom, and dividers separate the rows. Row taps go to the listener
 * inherited from BaseRecyclerAdapter, if one is set.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;

import app.adapter.BaseRecyclerAdapter;

public class FaultTreeAdapter extends BaseRecyclerAdapter<ModuleDataResp, FaultTreeAdapter.ViewHolder> {

    public FaultTreeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        // Set on every bind, because a recycled holder may still carry the visibility of the
        // position it showed before.
        holder.paddingView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // All four radii are set in every branch because a recycled holder keeps the corners of
        // its previous position. Example with three items: position 0 gets rounded top corners and
        // a visible line, position 1 gets square corners and a line, and position 2 gets rounded
        // bottom corners and no line. A single item is rounded on all sides and has no line.
        if (getItemCount() == 1) {
            holder.shapeLinearLayout.setTopLeftRadius(12.0F);
            holder.shapeLinearLayout.setTopRightRadius(12.0F);
            holder.shapeLinearLayout.setBottomLeftRadius(12.0F);
            holder.shapeLinearLayout.setBottomRightRadius(12.0F);
            holder.shapeLinearLayout.refreshShape();
            holder.faultTreeLine.setVisibility(View.INVISIBLE);
        } else if (getItemCount() == 2) {
            if (position == 0) {
                holder.shapeLinearLayout.setTopLeftRadius(12.0F);
                holder.shapeLinearLayout.setTopRightRadius(12.0F);
                holder.shapeLinearLayout.setBottomLeftRadius(0);
                holder.shapeLinearLayout.setBottomRightRadius(0);
                holder.shapeLinearLayout.refreshShape();
            } else {
                holder.shapeLinearLayout.setTopLeftRadius(0);
                holder.shapeLinearLayout.setTopRightRadius(0);
                holder.shapeLinearLayout.setBottomLeftRadius(12.0F);
                holder.shapeLinearLayout.setBottomRightRadius(12.0F);
                holder.shapeLinearLayout.refreshShape();
            }
            // With two items there is no middle row, so the line shows only under position 0.
            holder.faultTreeLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        } else {
            if (position == 0) {
                holder.shapeLinearLayout.setTopLeftRadius(12.0F);
                holder.shapeLinearLayout.setTopRightRadius(12.0F);
                holder.shapeLinearLayout.setBottomLeftRadius(0);
                holder.shapeLinearLayout.setBottomRightRadius(0);
                holder.shapeLinearLayout.refreshShape();
            } else if (position == getItemCount() - 1) {
                holder.shapeLinearLayout.setTopLeftRadius(0);
                holder.shapeLinearLayout.setTopRightRadius(0);
                holder.shapeLinearLayout.setBottomLeftRadius(12.0F);
                holder.shapeLinearLayout.setBottomRightRadius(12.0F);
                holder.shapeLinearLayout.refreshShape();
            } else {
                holder.shapeLinearLayout.setTopLeftRadius(0);
                holder.shapeLinearLayout.setTopRightRadius(0);
                holder.shapeLinearLayout.setBottomLeftRadius(0);
                holder.shapeLinearLayout.setBottomRightRadius(0);
                holder.shapeLinearLayout.refreshShape();
            }
            holder.faultTreeLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        ModuleDataResp moduleDataResp = getData().get(position);
        holder.faultTreeTitle.setText(moduleDataResp.getName());
        // Rows without children hide the child text, and buildChildNames returns an empty string
        // for them.
        holder.faultTreeChild.setVisibility(moduleDataResp.hasChild() ? View.VISIBLE : View.GONE);
        holder.faultTreeChild.setText(buildChildNames(moduleDataResp));
        // The listener captures the position from this bind and reports it to onItemClick.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Joins the child names with the ideographic comma, placing the separator before every name
     * except the first. Example: children named A, B and C give "A、B、C"; a module with no children
     * gives "".
     */
    private String buildChildNames(ModuleDataResp resp) {
        StringBuilder stringBuilder = new StringBuilder();
        if (resp.hasChild()) {
            for (int i = 0; i < resp.getChildList().size(); i++) {
                if (i != 0) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(resp.getChildList().get(i).getName());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fault_tree, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClick(int position, View v) {
        // With no listener set, the tap is ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.padding_view)
        View paddingView;
        @BindView(R.id.shape_linear_layout)
        ShapeLinearLayout shapeLinearLayout;
        @BindView(R.id.fault_tree_title)
        AppCompatTextView faultTreeTitle;
        @BindView(R.id.fault_tree_child)
        AppCompatTextView faultTreeChild;
        @BindView(R.id.fault_tree_line)
        View faultTreeLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
