/*
 * Feeds FeedbackType entities to a list-style widget, showing each entity's name in the text1 view
 * of a spinner_item_layout row. setFeedbackTypes swaps in a new list and signals a redraw, after
 * which getCount, getItem and getView all index that same list. Row views are reused through a
 * holder stored in their tag, and each bind also writes the shown name to the debug log.
 */
package com.heytap.ocsp.client.defect.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.dao.entity.FeedbackType;

import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeAdapter extends BaseAdapter {
    private Context context;
    private List<FeedbackType> feedbackTypes = new ArrayList<>();

    public FeedbackTypeAdapter(Context context) {
        this.context = context;
    }

    public void setFeedbackTypes(List<FeedbackType> feedbackTypes) {
        // Clear then addAll replaces rather than appends; the caller's elements are copied into
        // this list, so later edits to the caller's list only show after another setFeedbackTypes
        // call.
        this.feedbackTypes.clear();
        this.feedbackTypes.addAll(feedbackTypes);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return feedbackTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbackTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id names a slot in the current list, not a particular
        // FeedbackType.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackTypeViewHolder feedbackTypeViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(com.heytap.ocsp.client.defect.R.layout.spinner_item_layout, parent, false);
            feedbackTypeViewHolder = new FeedbackTypeViewHolder(convertView);
            convertView.setTag(feedbackTypeViewHolder);
        } else {
            feedbackTypeViewHolder = (FeedbackTypeViewHolder) convertView.getTag();
        }
        feedbackTypeViewHolder.textView.setText(feedbackTypes.get(position).getName());
        OcspLog.logDebug("spinnerText  " + feedbackTypes.get(position).getName());
        return convertView;
    }

    static class FeedbackTypeViewHolder {
        AppCompatTextView textView;

        FeedbackTypeViewHolder(View convertView) {

            textView = convertView.findViewById(com.heytap.ocsp.client.defect.R.id.text1);

        }
    }
}
