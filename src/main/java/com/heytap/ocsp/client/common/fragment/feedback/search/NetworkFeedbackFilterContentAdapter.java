/*
 * Shows the options of one filter type in a dropdown and tracks which are selected. Option lists
 * are kept per filter type in chooseMap, and setFilterType switches the adapter to that type's
 * list, so selections live on the ChooseItem objects and are still there when a type is shown
 * again. Business and status filters allow one choice at a time; every other type allows several.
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

import com.heytap.ocsp.client.bean.other.ChooseItem;
import com.platform.oms.oauth.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BaseRecyclerAdapter;

/**
 * 搜索内联列表时，下拉的参数
 */
public class NetworkFeedbackFilterContentAdapter extends BaseRecyclerAdapter<ChooseItem, NetworkFeedbackFilterContentAdapter.ContentViewHolder> {

    /**
     * Selects both which list from chooseMap is shown and whether selection is single or multiple.
     */
    private int filterType;

    public NetworkFeedbackFilterContentAdapter(Context context) {
        super(context);
    }

    /**
     * 存放选中的参数
     */
    private Map<Integer, List<ChooseItem>> chooseMap;

    /**
     * Created on first call; synchronized so two callers cannot each create a separate map.
     */
    public synchronized Map<Integer, List<ChooseItem>> getChooseMap() {
        if (chooseMap == null) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        // Reads chooseMap directly, so getChooseMap must have created and filled it first; a type
        // with no entry passes null to setData.
        setData(chooseMap.get(filterType));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        ChooseItem chooseItem = getData().get(position);
        //设置待选择的样式
        if (isSingleSelectFilter()) {
            // Single-select filters use a different check icon, and the icon is shown only when
            // the option is selected.
            holder.chooseImage.setImageResource(R.drawable.filter_single_unchoose);
        } else {
            holder.chooseImage.setImageResource(R.drawable.img_feedback_search_unchoose);
        }
        holder.chooseImage.setVisibility(chooseItem.isAppearanceSelect() ? View.VISIBLE : View.GONE);
        holder.content.setTextColor(context.getColor(chooseItem.isAppearanceSelect() ? R.color.c_70bbff : R.color.c_333333));
        holder.content.setText(chooseItem.getContent());
        holder.itemView.setOnClickListener(view -> {
            toggleSelect(chooseItem, position, view);
        });
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_custom_feedback_filter_content, parent, false);
        return new ContentViewHolder(root);
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chooseImage)
        AppCompatImageView chooseImage;

        @BindView(R.id.content)
        AppCompatTextView content;


        public ContentViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    private boolean isSingleSelectFilter() {
        return filterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value
                || filterType == NetworkFilterType.TYPE_SEARCH_STATUS.value;
    }

    /**
     * In single-select mode, tapping an unselected option selects it and clears all others, and
     * tapping the selected one clears it, so at most one stays selected: with A selected, tapping
     * B leaves only B. Multi-select just flips the tapped option.
     */
    private void toggleSelect(ChooseItem chooseItem, int position, View v) {
        if (isSingleSelectFilter()) {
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
        } else {
            chooseItem.setAppearanceSelect(!chooseItem.isAppearanceSelect());
        }
        // A full rebind is needed because a single-select tap can change rows other than the
        // tapped one.
        notifyDataSetChanged();
    }
}
