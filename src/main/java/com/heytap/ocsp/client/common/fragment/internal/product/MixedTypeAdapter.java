/*
 * Builds rows of three kinds by view type: type 1 wraps the base class's header view, type 100
 * wraps its footer view, and every other type inflates a placeholder row. bindItem does nothing,
 * so rows show their layouts as inflated.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import com.heytap.ocsp.client.R;

public class MixedTypeAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    public MixedTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Wraps the view held by the base class instead of inflating a new one, as the footer
            // branch also does.
            return new HeaderViewHolder(headerView);
        } else if (viewType == 100) {
            return new FooterViewHolder(footerView);
        } else {
            // Inflated with the parent's context, so theme attributes resolve against the
            // RecyclerView's context.
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_placeholder, parent, false);
            return new DefaultViewHolder(contentView);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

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
}
