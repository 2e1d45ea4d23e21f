/*
 * Assigns AppChooseActivity's search field, grid, loading views and trial-notice text by looking
 * each one up by id in the given root view.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.platform.oms.oauth.R;

public class AppChooseActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup requires the view to exist with the given type. Otherwise findRequiredViewAsType
     * throws with the quoted field name in its message, so a layout missing any of these ids fails
     * at bind time.
     */
    public AppChooseActivity_ViewBinding(AppChooseActivity target, View source) {
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", NearCircleProgressBar.class);
        target.loadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'loadText'", TextView.class);
        target.delayText = Utils.findRequiredViewAsType(source, R.id.delay_text, "field 'delayText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // 没有需要解除的绑定
    }
}
