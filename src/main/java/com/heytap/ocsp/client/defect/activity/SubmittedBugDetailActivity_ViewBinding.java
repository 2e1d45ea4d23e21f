/*
 * Binds the views of a submitted bug's detail screen into fields of SubmittedBugDetailActivity and
 * wires one button to the activity's onClick handler. The constructor looks up each view by id
 * under a source view and assigns it straight into the activity's package-visible fields, so those
 * fields are usable only after construction. unbind reverses this: it nulls the same fields,
 * detaches the click listener and clears the target, so each binding can be unbound once.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.R;

public class SubmittedBugDetailActivity_ViewBinding implements Unbinder {
    private SubmittedBugDetailActivity target;

    /**
     * Kept apart from the activity's button field so unbind can still detach the click listener
     * after that field has been nulled.
     */
    private View btnViewAuditOpinionView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public SubmittedBugDetailActivity_ViewBinding(SubmittedBugDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife calls this constructor for the activity, with the view that holds its layout as
     * source.
     */
    public SubmittedBugDetailActivity_ViewBinding(final SubmittedBugDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its description string, when the id is missing
        // from the layout or the view has another type. Binding stops at the first such failure.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvsSubmitBugDetailName = Utils.findRequiredViewAsType(source, R.id.tv_submit_bug_detail_name, "field 'tvsSubmitBugDetailName'", TextView.class);
        target.tvScreencap = Utils.findRequiredViewAsType(source, R.id.tv_screencap, "field 'tvScreencap'", TextView.class);
        target.vpPhoneInfo = Utils.findRequiredViewAsType(source, R.id.phone_info_viewpager, "field 'vpPhoneInfo'", ViewPager.class);
        target.tlPhoneInfo = Utils.findRequiredViewAsType(source, R.id.phone_info_tab_layout, "field 'tlPhoneInfo'", TabLayout.class);
        target.tvBugSeverity = Utils.findRequiredViewAsType(source, R.id.tv_submit_bug_severity, "field 'tvBugSeverity'", TextView.class);
        target.llBugSeverity = Utils.findRequiredViewAsType(source, R.id.ll_bug_severity, "field 'llBugSeverity'", LinearLayout.class);
        // The button is looked up once as a plain View to attach the listener, then cast to Button
        // for the field.
        btnViewAuditOpinionView = Utils.findRequiredView(source, R.id.btn_view_audit_opinion, "field 'btnViewAuditOpinion' and method 'onClick'");
        target.btnViewAuditOpinion = Utils.castView(btnViewAuditOpinionView, R.id.btn_view_audit_opinion, "field 'btnViewAuditOpinion'", Button.class);
        // The debouncing listener drops a click that arrives while a previous click is still
        // pending, so a rapid double tap reaches onClick once.
        btnViewAuditOpinionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.bugDetailLayout = Utils.findRequiredViewAsType(source, R.id.bugDetailLayout, "field 'bugDetailLayout'", LinearLayout.class);
        target.editBadCaseQuery = Utils.findRequiredViewAsType(source, R.id.edit_bad_case_query, "field 'editBadCaseQuery'", TextView.class);
        target.editBadCaseExpectedResult = Utils.findRequiredViewAsType(source, R.id.edit_bad_case_expected_result, "field 'editBadCaseExpectedResult'", TextView.class);
        target.editBadCaseActualResult = Utils.findRequiredViewAsType(source, R.id.edit_bad_case_actual_result, "field 'editBadCaseActualResult'", TextView.class);
        target.editBadCasePrecondition = Utils.findRequiredViewAsType(source, R.id.edit_bad_case_precondition, "field 'editBadCasePrecondition'", TextView.class);
        target.badCaseLayout = Utils.findRequiredViewAsType(source, R.id.badCaseLayout, "field 'badCaseLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubmittedBugDetailActivity target = this.target;
        // Clearing target first makes a second unbind find null and throw, instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.tvsSubmitBugDetailName = null;
        target.tvScreencap = null;
        target.vpPhoneInfo = null;
        target.tlPhoneInfo = null;
        target.tvBugSeverity = null;
        target.llBugSeverity = null;
        target.btnViewAuditOpinion = null;
        target.bugDetailLayout = null;
        target.editBadCaseQuery = null;
        target.editBadCaseExpectedResult = null;
        target.editBadCaseActualResult = null;
        target.editBadCasePrecondition = null;
        target.badCaseLayout = null;

        // Removing the listener drops the anonymous class's hold on the activity through the
        // button view.
        btnViewAuditOpinionView.setOnClickListener(null);
        btnViewAuditOpinionView = null;
    }
}
