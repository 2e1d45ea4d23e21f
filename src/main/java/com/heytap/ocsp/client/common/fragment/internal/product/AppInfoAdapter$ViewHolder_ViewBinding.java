/*
 * Fills a ViewHolder's title and content text views from the given item view, throwing an error
 * that names the field if either is absent or not an AppCompatTextView. unbind does nothing.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppInfoAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public AppInfoAdapter$ViewHolder_ViewBinding(AppInfoAdapter.ViewHolder target, View view) {
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        // The content id comes from a different R class than the title id.
        target.content = Utils.findRequiredViewAsType(view, com.platform.oms.oauth.R.id.content, "field 'content'", AppCompatTextView.class);
    }
}
