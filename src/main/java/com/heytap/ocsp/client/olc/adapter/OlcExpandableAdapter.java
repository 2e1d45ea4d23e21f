/*
 * Adapts a list of BindScenesConfig groups, each with its own child list, to a
 * NearExpandableRecyclerView. setItems replaces the groups and refreshes the view; the count
 * methods and both bind methods read from that list by position. Groups and children have separate
 * layouts but share ContentViewHolder. Groups show the divider and, if they have children, an
 * arrow that follows the expanded state. Children hide both.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.expanded.NearExpandableRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

import java.util.ArrayList;
import java.util.List;

public class OlcExpandableAdapter extends NearExpandableRecyclerView.ExpandableAdapter {
  /**
   * Kept only to ask isGroupExpanded while a group row is bound.
   */
  private final NearExpandableRecyclerView recyclerView;
  private final Context context;

  /**
   * setItems is the only shown method that changes this list and also notifies the view.
   */
  List<OlcModuleResp.ModelsBean.BindScenesConfig> groups = new ArrayList<>();

  public OlcExpandableAdapter(Context context, NearExpandableRecyclerView recyclerView) {
    this.context = context;
    this.recyclerView = recyclerView;
  }

  /**
   * Both this and onCreateGroupViewHolder return ContentViewHolder, so each of the two layouts must contain title,
   * subtitle, arrowRight and titleLine.
   */
  @Override
  public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_olc_expandable, parent, false);
    return new OlcExpandableAdapter.ContentViewHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_olc_expandable_2, parent, false);
    return new OlcExpandableAdapter.ContentViewHolder(view);
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Each group's child list must be non-null, because its size is read directly.
    return groups.get(groupPosition).getChildList().size();
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  /**
   * Bind the data of groups as per position
   */
  @Override
  public void onBindGroupViewHolder(
      int groupPosition, boolean isExpanded,
      RecyclerView.ViewHolder viewHolder) {

    ContentViewHolder holder = (ContentViewHolder) viewHolder;
    holder.title.setText(groups.get(groupPosition).getName());
    // The subtitle is hidden when the group's title is empty, but its text is still set.
    holder.subtitle.setVisibility(
        TextUtils.isEmpty(groups.get(groupPosition).getTitle()) ? View.GONE : View.VISIBLE);
    holder.subtitle.setText(groups.get(groupPosition).getTitle());
    // The divider is set on every bind, so a reused holder never keeps an older state.
    holder.titleLine.setVisibility(View.VISIBLE);

    // The arrow is shown only for groups with children; its image depends on recyclerView.isGroupExpanded for
    // this group.
    if(groups.get(groupPosition).getChildList().size()>0){
      holder.arrowRight.setVisibility(View.VISIBLE);
      if(recyclerView.isGroupExpanded(groupPosition)){
          holder.arrowRight.setImageResource(R.drawable.drawable_0514);
      }else{
          holder.arrowRight.setImageResource(R.drawable.drawable_051b);
      }
    }else{
        // A group without children keeps the arrow's space, so its title lines up with the other
        // groups.
        holder.arrowRight.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onBindChildViewHolder(
      int groupPosition,
      int childPosition,
      boolean isLastChild,
      RecyclerView.ViewHolder viewHolder) {
    ContentViewHolder holder = (ContentViewHolder) viewHolder;
    holder.title.setText(groups.get(groupPosition).getChildList().get(childPosition).getName());
    holder.subtitle.setVisibility(
        TextUtils.isEmpty(groups.get(groupPosition).getChildList().get(childPosition).getTitle())
            ? View.GONE
            : View.VISIBLE);
    holder.subtitle
        .setText(groups.get(groupPosition).getChildList().get(childPosition).getTitle());
    // Children always hide the arrow and divider; INVISIBLE keeps their space so child text lines
    // up.
    holder.arrowRight.setVisibility(View.INVISIBLE);
    holder.titleLine.setVisibility(View.INVISIBLE);
  }

  public void setItems(List<OlcModuleResp.ModelsBean.BindScenesConfig> items) {
    // The list is cleared before copying, so passing groups itself leaves the adapter empty.
    groups.clear();
    groups.addAll(items);
    notifyDataSetChanged();
  }

  @SuppressLint("NonConstantResourceId")
  static class ContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(butterknife.R.id.title)
    AppCompatTextView title;
    @BindView(R.id.subtitle)
    AppCompatTextView subtitle;
    @BindView(R.id.arrow_right)
    AppCompatImageView arrowRight;
    @BindView(R.id.title_line)
    View titleLine;

    public ContentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
