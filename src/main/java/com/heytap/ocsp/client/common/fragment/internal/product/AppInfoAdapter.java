/*
 * Draws each AppSimpleInfoBean as one row with a title text and a content text, using the
 * item_app_info_new layout. The list it reads is the one supplied through the base adapter's
 * getDataList.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.AppSimpleInfoBean;
import com.platform.oms.oauth.R;

import app.adapter.BaseRecyclerAdapter;

public class AppInfoAdapter extends BaseRecyclerAdapter<AppSimpleInfoBean, AppInfoAdapter.ViewHolder> {

    public AppInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(AppInfoAdapter.ViewHolder holder, int position) {
        // Both texts come from the bean at the same position, so the row count and content follow
        // the data list exactly.
        holder.title.setText(this.getDataList().get(position).getTitle());
        holder.content.setText(this.getDataList().get(position).getContent());
    }

    @Override
    public AppInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_info_new, parent, false);
        return new AppInfoAdapter.ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.content)
        AppCompatTextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding at construction means each recycled holder keeps its views and never looks
            // them up again.
            ButterKnife.bind(this, itemView);
        }
    }
}
