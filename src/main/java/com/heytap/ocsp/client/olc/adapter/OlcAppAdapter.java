/*
 * Shows a list of app entries, each with a label and an icon, and filters them by label text.
 * setApps stores the full list in allApps and shows it. The Filter from getFilter builds
 * filteredApps from allApps on a worker thread, and publishResults hands that list to setData on
 * the UI thread, so the shown data is whichever of the two came last. filterText keeps the last
 * query so isFiltering can tell whether one is active. Row clicks go to the base class's item
 * click listener with the row position.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.AppBean;
import com.heytap.ocsp.client.olc.OlcLogger;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class OlcAppAdapter extends BaseRecyclerAdapter<AppBean, OlcAppAdapter.ViewHolder> implements Filterable {
    /**
     * Last query seen by the filter; empty or null means no query is active.
     */
    String filterText;
    /**
     * Full unfiltered list; setApps replaces it by reference rather than copying it.
     */
    List<AppBean> allApps = new ArrayList();
    /**
     * Result of the latest filter run; each run assigns a new list instead of changing this one in
     * place.
     */
    List<AppBean> filteredApps = new ArrayList();

    @SuppressLint({"NonConstantResourceId"})
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        ShapeableImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OlcAppAdapter(Context context) {
        super(context);
        context.getPackageManager();
    }

    private void notifyItemClick(int position, View view) {
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return new Filter() {
            @Override // android.widget.Filter
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                // The query must be non-null, since toString is called on it directly.
                String query = charSequence.toString();
                OlcLogger.logOlc("performFiltering=" + query);
                OlcAppAdapter.this.filterText = query;
                // Matching is a case-insensitive substring test on the label, and entries marked
                // clear are left out; e.g. query "CAM" keeps the label "Camera" unless that entry
                // is clear.
                if (!TextUtils.isEmpty(query)) {
                    OlcAppAdapter.this.filteredApps = new ArrayList();
                    for (AppBean appBean : OlcAppAdapter.this.allApps) {
                        if (appBean.getLabel().toLowerCase().contains(query.toLowerCase()) && !appBean.isClear()) {
                            OlcAppAdapter.this.filteredApps.add(appBean);
                        }
                    }
                } else {
                    // An empty query copies every entry, clear ones included, so clear entries
                    // reappear once the query is removed.
                    OlcAppAdapter.this.filteredApps = new ArrayList(OlcAppAdapter.this.allApps);
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = OlcAppAdapter.this.filteredApps;
                return filterResults;
            }

            @Override // android.widget.Filter
            @SuppressLint({"NotifyDataSetChanged"})
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Runs on the UI thread and replaces the shown data with the list built in
                // performFiltering.
                OlcAppAdapter.this.setData((List) filterResults.values);
            }
        };
    }

    /**
     * Returns the live list, not a copy. The next filter replaces it with a new list.
     */
    public List<AppBean> getFilteredApps() {
        return this.filteredApps;
    }

    /**
     * True only while the last query seen by the filter was non-empty; setApps does not reset it.
     */
    public boolean isFiltering() {
        return !TextUtils.isEmpty(this.filterText);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.appName.setText(getData().get(position).getLabel());
        // Icon choice: a clear entry gets a fixed drawable, otherwise the entry's own drawable is
        // used, or a fallback drawable when it has none.
        if (getData().get(position).isClear()) {
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_0780, viewHolder.appImage);
        } else if (getData().get(position).getDrawable() != null) {
            ImageLoadUtils.loadDrawable(getData().get(position).getDrawable(), viewHolder.appImage);
        } else {
            ImageLoadUtils.loadResourceSimple(R.drawable.drawable_06e7, viewHolder.appImage);
        }
        // The listener reports the position captured at bind time.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(position, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_olc_app, viewGroup, false));
    }

    /**
     * Shows the given list directly without running the filter, so a query still held in
     * filterText is not applied again until the filter next runs.
     */
    public void setApps(List<AppBean> list) {
        this.allApps = list;
        setData(list);
    }
}
