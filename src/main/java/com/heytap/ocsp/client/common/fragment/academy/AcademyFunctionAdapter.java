/*
 * Shows academy function entries as item_community_function rows, each with an icon loaded from
 * the entry's URL and a title in Chinese or English. The language is fixed when the adapter is
 * built. Tapping a row hands its view and position to the inherited onItemClickListener.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.network.domain.resp.AcademyResp;

import java.util.Locale;

import app.util.ImageLoadUtils;

public class AcademyFunctionAdapter extends BaseRecyclerAdapter<AcademyResp.FunctionPositionListBean, AcademyFunctionAdapter.ViewHolder> {
    /**
     * Read once per adapter from the default locale, so a later locale change does not switch the
     * titles until a new adapter is made. Because the check is contains("zh"), a language of "zh"
     * picks getName and "en" picks getEnName.
     */
    boolean isChinese = Locale.getDefault().getLanguage().toLowerCase().contains("zh");

    public AcademyFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        holder.title.setText(isChinese ?
                getList().get(position).getName() : getList().get(position).getEnName());
        ImageLoadUtils.loadUrl(getList().get(position).getIconUrl(), holder.icon);
        // Each bind replaces the row's click listener with one that captures the current position.
        holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    private void notifyItemClick(int pos, View itemView) {
        // Taps are ignored until a listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(itemView, pos);
        }
    }

    @Override
    public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community_function, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.title)
        AppCompatTextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
