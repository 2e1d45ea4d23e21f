/*
 * Assigns the icon, name and time views of a RecentUpdateAdapter row holder by looking each up by
 * id in the row view and casting it to the field's declared type. ButterKnife.bind in the holder
 * constructor runs it.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecentUpdateAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public RecentUpdateAdapter$ContentViewHolder_ViewBinding(RecentUpdateAdapter.ContentViewHolder contentViewHolder, View view) {
        // A missing id or a view of another type throws an exception naming the field.
        contentViewHolder.appImage = Utils.findRequiredViewAsType(view, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        contentViewHolder.appName = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        contentViewHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
