/*
 * Fills the function holder's icon, red dot and title fields by looking up their views by id in
 * the item view; a missing view or a wrong type makes the lookup fail, and unbind clears nothing.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class CommunityFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CommunityFunctionAdapter$ViewHolder_ViewBinding(CommunityFunctionAdapter.ViewHolder viewHolder, View view) {
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", AppCompatImageView.class);
        // The red dot is a ShapeTextView, so it can show a count as text.
        viewHolder.redDot = Utils.findRequiredViewAsType(view, R.id.red_dot, "field 'redDot'", ShapeTextView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
