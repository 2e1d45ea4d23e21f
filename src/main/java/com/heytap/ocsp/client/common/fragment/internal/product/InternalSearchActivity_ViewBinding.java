/*
 * Looks up the search screen's seven views by id in the given root view and assigns them to the
 * activity's fields. Construction fails, with the field named in the message, if any view is
 * missing or of the wrong type.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.platform.oms.oauth.R;

public class InternalSearchActivity_ViewBinding implements Unbinder {
    public InternalSearchActivity_ViewBinding(InternalSearchActivity internalSearchActivity, View view) {
        internalSearchActivity.historyRecyclerView = Utils.findRequiredViewAsType(view, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
        internalSearchActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // clearHistory is bound from the goods_icon id, the same id its BindView annotation uses.
        internalSearchActivity.clearHistory = Utils.findRequiredViewAsType(view, R.id.goods_icon, "field 'clearHistory'", AppCompatTextView.class);
        internalSearchActivity.historyHitText = Utils.findRequiredViewAsType(view, R.id.history_hit_text, "field 'historyHitText'", AppCompatTextView.class);
        internalSearchActivity.emptyBusiness = Utils.findRequiredViewAsType(view, R.id.empty_business, "field 'emptyBusiness'", AppCompatTextView.class);
        // Two history panels are bound. The text watcher always shows or hides them together.
        internalSearchActivity.searchHistoryLayout = Utils.findRequiredViewAsType(view, R.id.search_history_layout, "field 'searchHistoryLayout'", FrameLayout.class);
        internalSearchActivity.searchHistoryLayout2 = Utils.findRequiredViewAsType(view, R.id.search_history_layout2, "field 'searchHistoryLayout2'", FrameLayout.class);
    }

    /**
     * Does nothing, so the activity's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
