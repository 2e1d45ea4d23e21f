/*
 * Lists OlcDraft entries as rows with a module icon, a label and a one-line description. Taps and
 * long presses are reported with the row position to the DraftItemListener given to setListener.
 * onCreateViewHolder inflates the row and ItemViewHolder binds its views with ButterKnife.
 * onBindViewHolder fills them and attaches new listeners on every bind.
 */
package com.heytap.ocsp.client.olc.adapter;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.dao.entity.OlcDraft;

import app.util.ImageLoadUtils;

import app.adapter.BaseRecyclerAdapter;

public class OlcDraftAdapter extends BaseRecyclerAdapter<OlcDraft, OlcDraftAdapter.ItemViewHolder> {

    /**
     * While this is null, taps and long presses do nothing.
     */
    public DraftItemListener listener;

    public OlcDraftAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The module icon loads from its link with no animation.
        ImageLoadUtils.loadUrlNoAnimation(getData()
                        .get(position).getModuleIcon(),
                holder.icon);
        holder.title.setText(getData().get(position).getLabel());
        // An empty or null description is made INVISIBLE, so rows keep the same height.
        if (TextUtils.isEmpty(getData().get(position).getDes())) {
            holder.des.setVisibility(View.INVISIBLE);
        } else {
            holder.des.setVisibility(View.VISIBLE);
            holder.des.setText(formatText(getData().get(position).getDes()));
        }
        // Both listeners are replaced on each bind and carry the position from that bind.
        holder.itemView.setOnClickListener(v-> onItemClick(position,v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position,v));
    }

    /**
     * The description on one line: trimmed, its line breaks removed, as the detail screen shows it.
     * No description gives "".
     */
    private String formatText(String text) {
        // Trimming runs first, so "  a\nb \r\n" becomes "a\nb" and then "ab"; breaks inside the
        // text join words with no space between them.
        return text == null ? "" : text.trim().replace("\n", "").replace("\r", "");
    }

    private void onItemClick(int position, View v) {
        if (listener != null){
            listener.onItemClick(v,position);
        }
    }

    private boolean onItemLongClick(int position, View v) {
        if (listener != null){
            listener.onItemLongClick(v,position);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
        // Reports the long press as not consumed when no listener is set.
        return false;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_olc_draft, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.icon)
        AppCompatImageView icon;
        @BindView(butterknife.R.id.title)
        AppCompatTextView title;
        @BindView(R.id.des)
        AppCompatTextView des;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DraftItemListener{
        void onItemClick(View v, int pos);
        void onItemLongClick(View v,int pos);
    }

    public void setListener(DraftItemListener listener){
        this.listener = listener;
    }
}
