/*
 * Lists module search results, showing each entry's type name and its name, with every occurrence
 * of the current keyword colored in the theme blue. A row shows its icon only when its index
 * differs from the row above, so rows that share an index should be adjacent to get one icon per
 * group. Callers set the keyword through setKeyword, and taps go to the inherited item click
 * listener if one is set.
 */
package com.heytap.ocsp.client.olc.adapter;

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

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ModuleScenesInfoBean;

import app.util.ImageLoadUtils;
import app.util.SpanStyler;

import app.adapter.BaseRecyclerAdapter;

public class ModuleSearchAdapter extends BaseRecyclerAdapter<ModuleScenesInfoBean, ModuleSearchAdapter.ViewHolder> {
    /**
     * Starts as "", and setKeyword maps null or empty input to "", so colorAllTexts receives a
     * string rather than null.
     */
    String keyword = "";

    public ModuleSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHolder(ViewHolder holder, int position) {
        holder.moduleIcon.setVisibility(View.INVISIBLE);
        holder.titleName.setText(getData().get(position).getTypeName());
        holder.contentName.setText(SpanStyler.colorAllTexts(getData().get(position).getName(), context.getColor(R.color.theme_blue),
                keyword));
        // Example: rows with indices 0, 0, 1 show the icon at positions 0 and 2 only. Position 0
        // shows it because it has no row above.
        if (position == 0 || getData().get(position).getIndex() != getData().get(position - 1).getIndex()) {
            holder.moduleIcon.setVisibility(View.VISIBLE);
        } else {
            holder.moduleIcon.setVisibility(View.INVISIBLE);
        }

        ImageLoadUtils.loadIcon(getData().get(position).getIcon(), holder.moduleIcon);
        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_module_search, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    public String getKeyword() {
        return keyword;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.keyword = "";
        } else {
            this.keyword = keyword;
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.module_icon)
        AppCompatImageView moduleIcon;
        @BindView(R.id.title_name)
        AppCompatTextView titleName;
        @BindView(R.id.imgLogFile)
        AppCompatTextView contentName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
