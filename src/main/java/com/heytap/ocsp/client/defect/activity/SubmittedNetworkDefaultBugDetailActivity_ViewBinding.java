/*
 * Looks up every view a SubmittedNetworkDefaultBugDetailActivity needs from an already inflated
 * view tree and stores each one straight into a field of that activity. All the work happens in
 * the constructor, so it must run after the layout holding these ids is in place. A missing id or
 * a view of the wrong class stops binding with an exception naming the field. Most ids come from
 * the defect module's R class, while scrollView and viewPager2 come from com.platform.oms.oauth.R,
 * and unbind does nothing, so the fields keep their views.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

/**
 * Implements Unbinder so callers can hold it and call unbind, though the class keeps no reference
 * to the target to release.
 */
public class SubmittedNetworkDefaultBugDetailActivity_ViewBinding implements Unbinder {
    /**
     * source is the root searched for each id; fields are assigned in place, so each must be
     * visible from this package and typed so the found view fits.
     */
    public SubmittedNetworkDefaultBugDetailActivity_ViewBinding(SubmittedNetworkDefaultBugDetailActivity target, View source) {
        // Each quoted string only labels the field in the error raised when the id is absent or
        // the view is not of the given class.
        target.productName = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_product_name, "field 'productName'", AppCompatTextView.class);
        target.editContact = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_contact, "field 'editContact'", AppCompatTextView.class);
        target.editBugTitleCopy = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bug_title_copy, "field 'editBugTitleCopy'", AppCompatTextView.class);
        target.editBugDetailCopy = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bug_detail_copy, "field 'editBugDetailCopy'", AppCompatTextView.class);
        target.editBugTitle = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bug_title, "field 'editBugTitle'", AppCompatTextView.class);
        // tvBugDetail is filled from the edit_bug_detail id, so the field name and the layout id
        // do not share a prefix; the id is what must match the layout.
        target.tvBugDetail = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bug_detail, "field 'tvBugDetail'", AppCompatTextView.class);
        target.tvOccurProbability = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_occur_probability, "field 'tvOccurProbability'", AppCompatTextView.class);
        // Typed as CustomAngleImageView, so the layout element with this id must be that class or
        // a subclass.
        target.imgProductIcon = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.iv_product_icon, "field 'imgProductIcon'", CustomAngleImageView.class);
        target.tvBugStatus = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_bug_status, "field 'tvBugStatus'", AppCompatTextView.class);
        target.appVersion = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.app_version, "field 'appVersion'", AppCompatTextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_bug_create_time, "field 'tvCreateTime'", AppCompatTextView.class);
        target.tvBugType = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_bug_type, "field 'tvBugType'", AppCompatTextView.class);
        target.taskName = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_name, "field 'taskName'", AppCompatTextView.class);
        target.tv_submit_id_name = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_submit_id_name, "field 'tv_submit_id_name'", AppCompatTextView.class);
        target.taskRegionLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_region_layout, "field 'taskRegionLayout'", LinearLayout.class);
        target.taskRegion = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_region, "field 'taskRegion'", AppCompatTextView.class);
        target.link = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.link, "field 'link'", AppCompatTextView.class);
        target.auditDes = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.audit_des, "field 'auditDes'", AppCompatTextView.class);
        // scrollView is resolved through com.platform.oms.oauth.R rather than the defect module's
        // R, so that class must define an id with this name matching the one in the inflated
        // layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.fileContainer = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.file_container, "field 'fileContainer'", LinearLayout.class);
        target.tvsSubmitBugDetailName = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_submit_bug_detail_name, "field 'tvsSubmitBugDetailName'", AppCompatTextView.class);
        // Also taken from com.platform.oms.oauth.R, like scrollView; the view found must be a
        // ViewPager2.
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.nearTabLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        // findRequiredView does no class check, so tabLine accepts any View with this id and the
        // field is assigned a plain View with no cast.
        target.tabLine = Utils.findRequiredView(source, com.heytap.ocsp.client.defect.R.id.tabLine, "field 'tabLine'");
        target.tvBugSeverity = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_bug_severity, "field 'tvBugSeverity'", AppCompatTextView.class);
        target.llBugSeverity = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.ll_bug_severity, "field 'llBugSeverity'", LinearLayout.class);
        target.bugDetailLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.bug_detail_layout, "field 'bugDetailLayout'", LinearLayout.class);
        // Every bad case view below, like the bug detail views above, is a required lookup, so the
        // layout must contain both sets.
        target.editBadCaseQuery = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bad_case_query, "field 'editBadCaseQuery'", AppCompatTextView.class);
        target.editBadCaseExpectedResult = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bad_case_expected_result, "field 'editBadCaseExpectedResult'", AppCompatTextView.class);
        target.editBadCaseActualResult = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bad_case_actual_result, "field 'editBadCaseActualResult'", AppCompatTextView.class);
        target.editBadCasePrecondition = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.edit_bad_case_precondition, "field 'editBadCasePrecondition'", AppCompatTextView.class);
        target.badCaseLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.bad_case_layout, "field 'badCaseLayout'", LinearLayout.class);
        // appeal and goSupplement are ShapeTextView, a custom class, so the layout must use it for
        // these ids rather than a plain text view.
        target.appeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.appeal, "field 'appeal'", ShapeTextView.class);
        target.goSupplement = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.go_supplement, "field 'goSupplement'", ShapeTextView.class);
        target.tvAppLogPathLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_app_log_path_layout, "field 'tvAppLogPathLayout'", LinearLayout.class);
        target.tvAppLogPath = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.tv_app_log_path, "field 'tvAppLogPath'", AppCompatTextView.class);
        target.olcLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.olc_layout, "field 'olcLayout'", LinearLayout.class);
        target.olcText = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.olc_text, "field 'olcText'", AppCompatTextView.class);
        target.expandMore = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.expand_more, "field 'expandMore'", AppCompatTextView.class);
    }

    /**
     * Left empty: the target's fields are not cleared and there are no listeners to remove, so
     * calling it has no effect.
     */
    @Override
    public void unbind() {
    }
}
