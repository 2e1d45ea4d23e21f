/*
 * Wires the search screen's views into a NetworkFeedbackSearchActivity. The constructor looks up
 * each view by resource id under source and stores it straight into the activity's fields, so
 * those fields must be reachable from this package. ButterKnife's Utils throws if an id is missing
 * from the layout or the view found has another type, and the message names the field. Three
 * views, emptyFilter, filterReset and filterSure, also get debounced click listeners that all call
 * the same target.onClick, so that method has to tell them apart by the clicked view. Binding must
 * happen after the layout is in place, since every lookup starts from source.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetworkFeedbackSearchActivity_ViewBinding implements Unbinder {
    /**
     * Lookups run in the order written. If an id is missing, the constructor stops with an
     * exception at that view, and the fields assigned before it stay set on target.
     */
    public NetworkFeedbackSearchActivity_ViewBinding(NetworkFeedbackSearchActivity target, View source) {
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", AppCompatTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nearDatePicker = Utils.findRequiredViewAsType(source, R.id.nearDatePicker, "field 'nearDatePicker'", NearDatePicker.class);
        target.searchHistoryTitleLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryTitleLayout, "field 'searchHistoryTitleLayout'", LinearLayout.class);
        target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryLayout, "field 'searchHistoryLayout'", FrameLayout.class);
        target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clearHistory, "field 'clearHistory'", AppCompatTextView.class);
        target.historyDisplay = Utils.findRequiredViewAsType(source, R.id.historyDisplay, "field 'historyDisplay'", AppCompatTextView.class);
        target.historyHitText = Utils.findRequiredViewAsType(source, R.id.historyHitText, "field 'historyHitText'", AppCompatTextView.class);
        target.emptyBusiness = Utils.findRequiredViewAsType(source, R.id.emptyBusiness, "field 'emptyBusiness'", AppCompatTextView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", FrameLayout.class);
        target.filterTypeRv = Utils.findRequiredViewAsType(source, R.id.filterTypeRv, "field 'filterTypeRv'", RecyclerView.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
        target.filterDisplayLayout = Utils.findRequiredViewAsType(source, R.id.filterDisplayLayout, "field 'filterDisplayLayout'", FrameLayout.class);
        target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
        // A view that also gets a click handler is fetched once as a plain View and then cast.
        // This way the listener sits on the same instance that is stored in the field. The
        // description names both the field and the method, so a failure message points at both.
        View emptyFilterView = Utils.findRequiredView(source, R.id.emptyFilter, "field 'emptyFilter' and method 'onClick'");
        target.emptyFilter = Utils.castView(emptyFilterView, R.id.emptyFilter, "field 'emptyFilter'", AppCompatTextView.class);
        // DebouncingOnClickListener drops further clicks until it resets itself, so a quick double
        // tap reaches onClick only once.
        emptyFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // The clicked view is passed on unchanged; filterReset and filterSure reach
                // onClick the same way.
                target.onClick(source);
            }
        });
        target.searchTypeGroup = Utils.findRequiredViewAsType(source, R.id.searchTypeGroup, "field 'searchTypeGroup'", RadioGroup.class);
        target.searchTypeDes = Utils.findRequiredViewAsType(source, R.id.searchTypeDes, "field 'searchTypeDes'", RadioButton.class);
        target.searchTypeNumber = Utils.findRequiredViewAsType(source, R.id.searchTypeNumber, "field 'searchTypeNumber'", RadioButton.class);
        View filterResetView = Utils.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onClick'");
        target.filterReset = Utils.castView(filterResetView, R.id.filterReset, "field 'filterReset'", ShapeTextView.class);
        filterResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View filterSureView = Utils.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
        target.filterSure = Utils.castView(filterSureView, R.id.filterSure, "field 'filterSure'", ShapeTextView.class);
        filterSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // backgroundView is fetched without a cast because its field is typed as a plain View.
        target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    }

    @Override
    public void unbind() {
    }
}
