/*
 * Feeds FeedbackCategoryVo items to a list-style widget, drawing each row from spinner_item_layout
 * with the item's category name in its text1 view. setCategories replaces the held list and
 * signals a redraw. getCount, getItem and getView then read that list by position, and rows are
 * recycled through a holder kept in each row view's tag.
 */
package com.heytap.ocsp.client.defect.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class FeedbackCategoryAdapter extends BaseAdapter {
    private List<FeedbackCategoryVo> categories = new ArrayList<>();
    private Context context;

    public FeedbackCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<FeedbackCategoryVo> categories) {
        // Clearing first makes this a full replacement rather than an append; a null argument
        // would make addAll throw after the list is already empty.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackCategoryViewHolder feedbackCategoryViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(com.heytap.ocsp.client.defect.R.layout.spinner_item_layout, parent, false);
            feedbackCategoryViewHolder = new FeedbackCategoryViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip findViewById, and the cast in
            // the else branch relies on every row having come from this branch.
            convertView.setTag(feedbackCategoryViewHolder);
        } else {
            feedbackCategoryViewHolder = (FeedbackCategoryViewHolder) convertView.getTag();
        }
        feedbackCategoryViewHolder.textView.setText(categories.get(position).getCategoryName());
        return convertView;
    }

    static class FeedbackCategoryViewHolder {
        AppCompatTextView textView;

        FeedbackCategoryViewHolder(View convertView) {

            textView = convertView.findViewById(com.heytap.ocsp.client.defect.R.id.text1);

        }
    }
}
