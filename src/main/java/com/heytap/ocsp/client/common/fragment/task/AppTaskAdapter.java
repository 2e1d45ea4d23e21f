/*
 * Recycler adapter for the horizontal inner tab row of the grouped task page. Each row shows one
 * task type's name in the language picked from the default locale. The owning fragment sets the
 * selected index and then refreshes the list, and every bound row restyles itself from that index.
 */
package com.heytap.ocsp.client.common.fragment.task;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;

import java.util.Locale;

import app.adapter.BaseRecyclerAdapter;

public class AppTaskAdapter extends BaseRecyclerAdapter<TaskTypeBean, AppTaskAdapter.ContentViewHolder> {
  /**
   * Index of the highlighted tab. Setting it does not refresh any rows, so callers must notify the
   * adapter afterwards.
   */
  private int selectedPosition;

  public AppTaskAdapter(Context context) {
    super(context);
  }

  private void onItemClick(int position, View v) {
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(v, position);
    }
  }

  @Override
  public void onBindHolder(ContentViewHolder holder, int position) {
    boolean isZh = Locale.getDefault().getLanguage().toLowerCase().contains("zh");
    String title;
    if (isZh){
      title = getData().get(position).getName();
    }else {
      title = getData().get(position).getEnName();
    }
    holder.tabName.setText(title);
    // The selected tab is drawn at 14sp bold and the others at 12sp normal, so every row must be
    // rebound when the selection moves.
    holder.tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == selectedPosition ? 14 : 12);
    holder.tabName.setTypeface(Typeface.defaultFromStyle(position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL));
    // The click reports the position this row was bound with to the adapter's item click listener,
    // and only when one is set.
    holder.itemView.setOnClickListener(v -> onItemClick(position, v));
  }

  @Override
  public ContentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_app_task, parent, false);

    return new ContentViewHolder(view);
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  @SuppressLint("NonConstantResourceId")
  static class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tab_name)
    ShapeTextView tabName;

    public ContentViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
