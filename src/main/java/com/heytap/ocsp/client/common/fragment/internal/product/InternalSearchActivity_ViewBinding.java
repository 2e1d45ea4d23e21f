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
        internalSearchActivity.historyRecyclerView = Utils.findRequiredViewAsType(view, 2131297200, "field 'historyRecyclerView'", RecyclerView.class);
        internalSearchActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        internalSearchActivity.clearHistory = Utils.findRequiredViewAsType(view, 2131296703, "field 'clearHistory'", AppCompatTextView.class);
        internalSearchActivity.historyHitText = Utils.findRequiredViewAsType(view, 2131297199, "field 'historyHitText'", AppCompatTextView.class);
        internalSearchActivity.emptyBusiness = Utils.findRequiredViewAsType(view, 2131296993, "field 'emptyBusiness'", AppCompatTextView.class);
        internalSearchActivity.searchHistoryLayout = Utils.findRequiredViewAsType(view, 2131298141, "field 'searchHistoryLayout'", FrameLayout.class);
        internalSearchActivity.searchHistoryLayout2 = Utils.findRequiredViewAsType(view, 2131298142, "field 'searchHistoryLayout2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
