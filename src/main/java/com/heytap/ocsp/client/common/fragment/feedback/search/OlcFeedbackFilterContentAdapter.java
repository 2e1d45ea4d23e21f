/*
 * Lists the choices of one filter category and lets the user select them, keeping the selection
 * flag on each ChooseItem itself. Callers fill the map from getChooseItemsByType, then call
 * setFilterType to pick the category whose list becomes the adapter's data. A tap toggles
 * selection: single-choice when the type is 0 and multi-choice otherwise, after which the whole
 * list is redrawn.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ChooseItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BaseRecyclerAdapter;

public class OlcFeedbackFilterContentAdapter extends BaseRecyclerAdapter<ChooseItem, OlcFeedbackFilterContentAdapter.ContentViewHolder> {
    // 筛选器的分类
    private int filterType;

    /**
     * Created lazily by getChooseItemsByType. setFilterType reads the field directly, so
     * getChooseItemsByType must have been called at least once before.
     */
    private Map<Integer, List<ChooseItem>> chooseItemsByType;

    public OlcFeedbackFilterContentAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        ChooseItem chooseItem = getData().get(position);
        // Only the icon drawable depends on filterType; visibility and text colour follow the
        // item's isAppearanceSelect flag.
        if (filterType == OlcFilterType.TYPE_SEARCH_PROJECT.value) {
            holder.chooseImage.setImageResource(R.drawable.drawable_0ab7);
        } else {
            holder.chooseImage.setImageResource(R.drawable.drawable_077b);
        }
        holder.chooseImage.setVisibility(chooseItem.isAppearanceSelect() ? View.VISIBLE : View.GONE);
        holder.content.setTextColor(context.getColor(chooseItem.isAppearanceSelect() ? R.color.theme_green : R.color.theme_black));
        holder.content.setText(chooseItem.getContent());
        holder.itemView.setOnClickListener(view -> toggleItemSelection(chooseItem, position, view));
    }

    private void toggleItemSelection(ChooseItem chooseItem, int position, View view) {
        // With type 0, tapping an unselected item selects it and clears every other item, and
        // tapping the selected one clears it, so at most one item stays selected. For example,
        // tapping index 2 while index 0 is selected leaves only index 2 selected.
        if (filterType == 0) {  // 单选逻辑
            if (!chooseItem.isAppearanceSelect()) {
                chooseItem.setAppearanceSelect(true);
                for (int i = 0; i < getData().size(); i++) {
                    if (i != position) {
                        getData().get(i).setAppearanceSelect(false);
                    }
                }
            } else {
                chooseItem.setAppearanceSelect(false);
            }
        } else {  // 多选逻辑
            chooseItem.setAppearanceSelect(!chooseItem.isAppearanceSelect());
        }
        // A full refresh is needed because the single-choice path can change rows other than the
        // one tapped.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(context).inflate(R.layout.item_olc_feedback_filter_content, parent, false);
        return new ContentViewHolder(headView);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chooseImage)
        AppCompatImageView chooseImage;
        @BindView(R.id.content)
        AppCompatTextView content;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        // The list stored under filterType becomes the data; a type with no entry in the map
        // passes null to setData.
        this.setData(chooseItemsByType.get(filterType));
    }

    public synchronized Map<Integer, List<ChooseItem>> getChooseItemsByType() {
        if (chooseItemsByType == null) {
            chooseItemsByType = new HashMap<>();
        }
        return chooseItemsByType;
    }
}
