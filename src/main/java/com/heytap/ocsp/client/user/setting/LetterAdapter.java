/*
 * Shows a list of strings, one letter per row. Each row is a centred TextView built in code rather
 * than inflated. A click passes the row view and its position to the base class's
 * onItemClickListener, which the screen that owns the list uses to move to that letter's entries.
 */
package com.heytap.ocsp.client.user.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

/**
 * The initials column beside the region list: one letter per row; a click reports the row's
 * position.
 */
public class LetterAdapter extends BaseRecyclerAdapter<String, LetterAdapter.ContentViewHolder> {

    public LetterAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // RecyclerView.LayoutParams is set by hand because the view is not inflated against the
        // parent; the row fills the width and wraps its text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // With a plain float, setTextSize uses scaled pixels (sp), so the letters follow the
        // user's font size setting.
        textView.setTextSize(10);
        return new ContentViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // The letter shown is the string at this position in the adapter's data.
        holder.letterText.setText(getData().get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the position captured when the row was bound, not one read at click
                // time.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView letterText;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always makes the row a bare TextView.
            letterText = (TextView) itemView;
        }
    }
}
