/*
 * Adapter for the app-picker grid; it tells header rows from app tiles by the item's type (1
 * recent header, 2 recent app, 3 all-apps header, 4 app). setData passes the list to the base
 * adapter and fills displayList with each section's apps sorted by the pinyin of their labels,
 * header first. Every count, view type and bind reads displayList. The filter searches the base
 * data, keeps only type-4 apps whose label contains the keyword, and publishes them sorted.
 * recentCount, set before setData, marks where the recent section ends.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.BusinessPackageInfo;

import app.util.ImageLoadUtils;
import app.util.SpanStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import app.adapter.BaseRecyclerAdapter;

public class AppChooseAdapter extends BaseRecyclerAdapter<BusinessPackageInfo, RecyclerView.ViewHolder> implements Filterable, Comparator<BusinessPackageInfo> {
    /**
     * True while a non-blank keyword is applied; it makes sortAndFill sort the whole list as one
     * section without headers.
     */
    boolean filtering = false;
    /**
     * Rows in the recent section including its header; 0 means the list starts with the all-apps
     * header.
     */
    int recentCount;
    /**
     * Last text given to the filter; when non-empty, bindContent highlights it.
     */
    String keyword;
    /**
     * Rows actually shown; getItems, getItemCount, getItemViewType and both bind methods index
     * this list.
     */
    List<BusinessPackageInfo> displayList = new ArrayList();

    @SuppressLint({"NonConstantResourceId"})
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        AppCompatTextView type;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint({"NonConstantResourceId"})
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_image)
        AppCompatImageView appImage;
        @BindView(R.id.app_name)
        AppCompatTextView appName;
        @BindView(R.id.app_desc)
        AppCompatTextView appDesc;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AppChooseAdapter(Context context) {
        super(context);
    }

    /**
     * Clears any click listener, so tapping a header does nothing.
     */
    private void bindType(TypeViewHolder holder, int position) {
        holder.type.setText(this.displayList.get(position).getTypeText());
        holder.itemView.setOnClickListener(null);
    }

    private void bindContent(ContentViewHolder holder, final int position) {
        // A null drawable (icon failed to load) falls back to the placeholder resource.
        if (this.displayList.get(position).getDrawable() == null) {
            ImageLoadUtils.loadResourceImage(R.drawable.drawable_06e7, holder.appImage);
        } else {
            ImageLoadUtils.loadDrawable(this.displayList.get(position).getDrawable(), holder.appImage);
        }
        // With a keyword, SpanStyler colours it theme red in both the app name and the version
        // name.
        if (TextUtils.isEmpty(this.keyword)) {
            holder.appName.setText(this.displayList.get(position).getAppName());
            holder.appDesc.setText(this.displayList.get(position).getPackageInfo().versionName);
        } else {
            holder.appName.setText(SpanStyler.colorAllTexts(this.displayList.get(position).getAppName(), this.context.getColor(R.color.theme_red), this.keyword));
            holder.appDesc.setText(SpanStyler.colorAllTexts(this.displayList.get(position).getPackageInfo().versionName, this.context.getColor(R.color.theme_red), this.keyword));
        }
        // position is captured at bind time and reported to the listener as an index into
        // displayList.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(final int position, View view) {
        if (this.listener != null) {
            this.listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.displayList.get(position).getType();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; Android's Filter runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults result = new Filter.FilterResults();
                List<BusinessPackageInfo> resultList = new ArrayList<>();
                AppChooseAdapter.this.keyword = charSequence.toString();
                // Blank or whitespace-only text restores the full base data, headers included.
                if (AppChooseAdapter.this.keyword.isEmpty() || TextUtils.isEmpty(AppChooseAdapter.this.keyword.trim())) {
                    AppChooseAdapter.this.filtering = false;
                    resultList = AppChooseAdapter.this.getData();
                } else {
                    AppChooseAdapter.this.filtering = true;
                    for (BusinessPackageInfo info : AppChooseAdapter.this.getData()) {
                        // Only type-4 rows are matched, so an app listed both as recent and in the
                        // full list appears once. The match is case-insensitive on the label
                        // loaded now, e.g. "cam" matches "Camera".
                        if (info.getType() == 4 && info.getPackageInfo().applicationInfo.loadLabel(AppChooseAdapter.this.context.getPackageManager()).toString().toLowerCase().contains(AppChooseAdapter.this.keyword.toLowerCase())) {
                            resultList.add(info);
                        }
                    }
                }
                // The result is handed to publishResults, which fills displayList and refreshes.
                result.values = resultList;
                result.count = resultList.size();
                return result;
            }

            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                if (filterResults.values != null) {
                    // filtering is set again on the UI thread before sortAndFill reads it.
                    AppChooseAdapter.this.filtering = !TextUtils.isEmpty(charSequence.toString().trim());
                    AppChooseAdapter.this.sortAndFill((List<BusinessPackageInfo>) filterResults.values);
                }
                AppChooseAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.displayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeViewHolder) {
            bindType((TypeViewHolder) holder, position);
        } else if (holder instanceof ContentViewHolder) {
            bindContent((ContentViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 4 are app tiles; every other type, including headers 1 and 3, uses the
        // header layout.
        if (viewType == 2 || viewType == 4) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_app_choose, parent, false);
            return new ContentViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_app_choose_2, parent, false);
        return new TypeViewHolder(itemView);
    }

    /**
     * displayList is rebuilt from the list by sortAndFill, then the same list is passed to the
     * base adapter.
     */
    @Override
    public void setData(List<BusinessPackageInfo> list) {
        this.displayList.clear();
        sortAndFill(list);
        super.setData(list);
    }

    @Override
    public int compare(BusinessPackageInfo businessPackageInfo, BusinessPackageInfo other) {
        try {
            String label = businessPackageInfo.getPackageInfo().applicationInfo.loadLabel(this.context.getPackageManager()).toString();
            String otherLabel = other.getPackageInfo().applicationInfo.loadLabel(this.context.getPackageManager()).toString();
            if (null != businessPackageInfo.getPackageInfo() && null != other.getPackageInfo()) {
                return toPinyin(label).compareTo(toPinyin(otherLabel));
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public List<BusinessPackageInfo> getItems() {
        return this.displayList;
    }

    /**
     * Each Han character in U+4E00 to U+9FA5 adds its first pinyin reading in lowercase without
     * tone, and every character is then also appended as it is. So "中" becomes "zhong中" and "a"
     * stays "a". An exception ends the loop and returns what was built so far.
     */
    public String toPinyin(String text) {
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] input = text.trim().toCharArray();
        StringBuilder output = new StringBuilder();
        try {
            for (char curchar : input) {
                if (Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    output.append(PinyinHelper.toHanyuPinyinStringArray(curchar, outputFormat)[0]);
                } else if (curchar > 'A' && curchar < 'Z') {
                    output.append(curchar);
                    output = new StringBuilder(output.toString().toLowerCase());
                }
                output.append(curchar);
            }
        } catch (Exception e) {
            Log.e("getPingYin", e.toString());
        }
        return output.toString();
    }

    public void setRecentCount(int count) {
        this.recentCount = count;
    }

    /**
     * Headers stay at the front of their section and only app rows are sorted. Without filtering,
     * recentCount 4 with [recentHeader, r1, r2, r3, allHeader, a1, a2] gives [recentHeader, sorted
     * r1-r3, allHeader, sorted a1-a2]. Before API 24 the list is copied as given.
     */
    public void sortAndFill(List<BusinessPackageInfo> list) {
        this.displayList.clear();
        if (list != null && !list.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Filtered results hold no headers, so the whole list is sorted.
                if (this.filtering) {
                    Collections.sort(list, this);
                    this.displayList.addAll(list);
                } else if (this.recentCount > 0) {
                    // list[0] is the recent header and list[recentCount] the all-apps header, so
                    // subList(1, recentCount) holds exactly the recent apps.
                    List<BusinessPackageInfo> recentUsedlist = new ArrayList<>(list.subList(1, this.recentCount));
                    Collections.sort(recentUsedlist, this);
                    recentUsedlist.add(0, list.get(0));
                    this.displayList.addAll(recentUsedlist);
                    if (list.size() > this.recentCount + 1) {
                        List<BusinessPackageInfo> commonlist = new ArrayList<>(list.subList(this.recentCount + 1, list.size()));
                        Collections.sort(commonlist, this);
                        commonlist.add(0, list.get(this.recentCount));
                        this.displayList.addAll(commonlist);
                    }
                } else {
                    // With no recent section, list[0] is the all-apps header and the rest are
                    // apps.
                    List<BusinessPackageInfo> commonlist = new ArrayList<>(list.subList(1, list.size()));
                    Collections.sort(commonlist, this);
                    commonlist.add(0, list.get(0));
                    this.displayList.addAll(commonlist);
                }
            } else {
                this.displayList.addAll(list);
            }
        }
    }
}
