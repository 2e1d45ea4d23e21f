/*
 * Binds one Q&A row for ButterKnife: the constructor finds the question and answer texts and the
 * favorite icon, count and container in the row view, and assigns them into the fields of
 * InteractiveQAAdapter.ViewHolder. findRequiredViewAsType throws if any of them is absent or of
 * another type. unbind is empty, so the holder keeps its references.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class InteractiveQAAdapter$ViewHolder_ViewBinding implements Unbinder {
    public InteractiveQAAdapter$ViewHolder_ViewBinding(InteractiveQAAdapter.ViewHolder target, View source) {
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
        target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favoriteImage'", AppCompatImageView.class);
        target.favoriteNumber = Utils.findRequiredViewAsType(source, R.id.favorite_number, "field 'favoriteNumber'", TextView.class);
        target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
