/*
 * Supplies a list of DetailStaticInfoResp.TypeBean items to an AdapterView, showing each item's
 * desc text in one row of the item_questions_spinner layout. The adapter owns its list:
 * updateItems replaces the contents and notifies observers. getView reuses recycled rows through a
 * holder stored in the view's tag.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.network.domain.resp.DetailStaticInfoResp;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

public class TypeInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is final and owned here. updateItems copies the caller's elements into it, so later
     * changes to the caller's list do not show up.
     */
    private final List<DetailStaticInfoResp.TypeBean> items = new ArrayList<>();


    public TypeInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live internal list, so edits made through it bypass notifyDataSetChanged.
     */
    public List<DetailStaticInfoResp.TypeBean> getItems() {
        return this.items;
    }

    public void updateItems(List<DetailStaticInfoResp.TypeBean> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item across updateItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DescViewHolder viewHolder;
        // A new row is inflated and tagged with its holder only when there is no recycled view;
        // otherwise the holder is read back from the tag, which skips another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_questions_spinner, parent, false);
            viewHolder = new DescViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DescViewHolder) convertView.getTag();
        }
        viewHolder.descText.setText(this.items.get(position).getDesc());
        return convertView;
    }

    static class DescViewHolder {
        AppCompatTextView descText;

        DescViewHolder(View view) {
            this.descText = view.findViewById(R.id.desc);
        }
    }
}
