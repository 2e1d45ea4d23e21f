/*
 * Binds the views of the feedback search activity's layout to the activity's fields and wires
 * click handling for three of them. The constructor looks up every view by id and stores it on the
 * target, failing if one is absent. emptyFilter, filterReset and filterSure each get a debouncing
 * listener that forwards to the activity's single onClick. Those three views are also kept in
 * private fields so that unbind, which may run only once per binding, can detach their listeners
 * and null every reference.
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
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 描述：用户反馈搜索
 **/
public class OlcFeedbackSearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind and so doubles as the marker that bindings
     * were already cleared.
     */
    private OlcFeedbackSearchActivity target;

    /**
     * Must run after the activity's layout is in place, since each required lookup throws when its
     * id is missing from source; the quoted strings only name the field in that error message.
     */
    public OlcFeedbackSearchActivity_ViewBinding(OlcFeedbackSearchActivity target, View source) {
        this.target = target;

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
        // Looked up as a plain View first and cast separately, so the uncast reference can be kept
        // for detaching the listener in unbind.
        View view = Utils.findRequiredView(source, R.id.emptyFilter, "field 'emptyFilter' and method 'onClick'");
        target.emptyFilter = Utils.castView(view, R.id.emptyFilter, "field 'emptyFilter'", AppCompatTextView.class);
        emptyFilterView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap on this view reaches
        // the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same onClick, which has to tell them apart by
                // the view it receives.
                target.onClick(v);
            }
        });
        // The radio group and its two buttons are bound separately, so the activity can read the
        // group's selection and still address each button directly.
        target.searchTypeGroup = Utils.findRequiredViewAsType(source, R.id.searchTypeGroup, "field 'searchTypeGroup'", RadioGroup.class);
        target.searchTypeDes = Utils.findRequiredViewAsType(source, R.id.searchTypeDes, "field 'searchTypeDes'", RadioButton.class);
        target.searchTypeNumber = Utils.findRequiredViewAsType(source, R.id.searchTypeNumber, "field 'searchTypeNumber'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onClick'");
        target.filterReset = Utils.castView(view, R.id.filterReset, "field 'filterReset'", ShapeTextView.class);
        filterResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
        target.filterSure = Utils.castView(view, R.id.filterSure, "field 'filterSure'", ShapeTextView.class);
        filterSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target.
     */
    public void unbind() {
        OlcFeedbackSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are released, so even if a later step throws, the
        // binding counts as already unbound.
        this.target = null;

        target.historyRecyclerView = null;
        target.totalCount = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.nearDatePicker = null;
        target.searchHistoryTitleLayout = null;
        target.searchHistoryLayout = null;
        target.clearHistory = null;
        target.historyDisplay = null;
        target.historyHitText = null;
        target.emptyBusiness = null;
        target.dataLayout = null;
        target.filterTypeRv = null;
        target.filterLayout = null;
        target.filterDisplayLayout = null;
        target.filterRv = null;
        target.emptyFilter = null;
        target.searchTypeGroup = null;
        target.searchTypeDes = null;
        target.searchTypeNumber = null;
        target.filterReset = null;
        target.filterSure = null;
        target.backgroundView = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // holds the activity and would keep it reachable from the view.
        emptyFilterView.setOnClickListener(null);
        emptyFilterView = null;
        filterResetView.setOnClickListener(null);
        filterResetView = null;
        filterSureView.setOnClickListener(null);
        filterSureView = null;
    }

    /**
     * Set only in the constructor and used only by unbind to remove the listeners attached there.
     */
    private View emptyFilterView;
    private View filterResetView;
    private View filterSureView;
}
