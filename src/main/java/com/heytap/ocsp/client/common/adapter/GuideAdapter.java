/*
 * Adapts a list of GuideBean items to a RecyclerView, with one item_guide row per bean showing an
 * image from the bean's drawable, its title and its text. onCreateItemHolder inflates the row and
 * wraps it in MyViewHolder, whose views ButterKnife binds at construction. onBindItemHolder then
 * fills those views from getList() at the given position.
 */
package com.heytap.ocsp.client.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.bean.other.GuideBean;

import app.util.ImageLoadUtils;

public class GuideAdapter extends BaseRecyclerAdapter<GuideBean, GuideAdapter.MyViewHolder> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(MyViewHolder holder, int position) {
        ImageLoadUtils.loadResourceSimple(getList().get(position).getDrawable(), holder.guideImage);
        holder.title.setText(getList().get(position).getTitle());
        holder.text.setText(getList().get(position).getText());
    }

    @Override
    public MyViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.guide_image)
        ImageView guideImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, and onBindItemHolder reads them, so
            // this must run before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
