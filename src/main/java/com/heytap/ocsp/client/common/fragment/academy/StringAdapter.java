/*
 * Adapter over strings that inflates a placeholder row for ordinary positions. For view types 1
 * and 100 it returns header and footer holders wrapping the base adapter's headerView and
 * footerView. Binding does nothing, so each row shows its layout as inflated.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import com.heytap.ocsp.client.R;

public class StringAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        // 检查是否为头部视图
        if (viewType == 1) {
            // 返回一个使用头部视图的 ViewHolder
            return new HeaderViewHolder(headerView);
        }
        // 检查是否为尾部视图
        if (viewType == 100) {
            // 返回一个使用尾部视图的 ViewHolder
            return new FooterViewHolder(footerView);
        }

        // Any view type other than 1 or 100 gets a freshly inflated placeholder row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_placeholder, parent, false);
        return new DefaultViewHolder(itemView);
    }

    /**
     * These holders only wrap a view and have no fields; each kind of row has its own holder type.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
