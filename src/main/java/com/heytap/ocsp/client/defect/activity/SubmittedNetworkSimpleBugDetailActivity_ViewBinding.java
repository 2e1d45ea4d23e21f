/*
 * Finds each view a SubmittedNetworkSimpleBugDetailActivity uses in an already inflated tree and
 * writes it straight into that activity's fields, all inside the constructor. The lookups fall
 * into groups: header views for the feedback, then four step sets named submit, review, deal and
 * end, each with title, line image and description views, followed by log, tab and scroll views. A
 * missing id or wrong view class ends binding with an exception naming the field. scrollView and
 * viewPager2 resolve through com.platform.oms.oauth.R, while every other id uses the defect
 * module's R; unbind is empty.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

/**
 * Holds no fields, so there is nothing for unbind to release and the target keeps every view it
 * was given.
 */
public class SubmittedNetworkSimpleBugDetailActivity_ViewBinding implements Unbinder {
    /**
     * Assignments go straight into target's fields, so each must be reachable from this package
     * and typed to accept the class named in its call; their order does not matter since no lookup
     * reads another.
     */
    public SubmittedNetworkSimpleBugDetailActivity_ViewBinding(SubmittedNetworkSimpleBugDetailActivity target, View source) {
        // The quoted string is used only to name the field in the exception raised on a missing id
        // or class mismatch.
        target.goSupplement = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.go_supplement, "field 'goSupplement'", ShapeTextView.class);
        target.appeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.appeal, "field 'appeal'", ShapeTextView.class);
        target.feedbackId = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.feed_back_id, "field 'feedbackId'", AppCompatTextView.class);
        // appImage must be an AppCompatImageView or subclass in the layout, unlike the text views
        // around it.
        target.appImage = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.status = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.status, "field 'status'", AppCompatTextView.class);
        target.descriptionCopy = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.description_copy, "field 'descriptionCopy'", AppCompatTextView.class);
        target.description = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.description, "field 'description'", AppCompatTextView.class);
        target.fileContainer = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.file_container, "field 'fileContainer'", LinearLayout.class);
        target.taskName = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_name, "field 'taskName'", AppCompatTextView.class);
        target.titleSubmit = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.title_submit, "field 'titleSubmit'", AppCompatTextView.class);
        target.lineImageSubmit = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.line_image_submit, "field 'lineImageSubmit'", AppCompatImageView.class);
        target.personSubmit = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.person_submit, "field 'personSubmit'", AppCompatTextView.class);
        target.descSubmit = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.desc_submit, "field 'descSubmit'", AppCompatTextView.class);
        // lineSubmit, lineReview, lineDeal and tabLine use findRequiredView, which does no cast,
        // so any View with the id is accepted.
        target.lineSubmit = Utils.findRequiredView(source, com.heytap.ocsp.client.defect.R.id.line_submit, "field 'lineSubmit'");
        target.titleReview = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.title_review, "field 'titleReview'", AppCompatTextView.class);
        target.lineImageReview = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.line_image_review, "field 'lineImageReview'", AppCompatImageView.class);
        target.personReview = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.person_review, "field 'personReview'", AppCompatTextView.class);
        target.descReview = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.desc_review, "field 'descReview'", AppCompatTextView.class);
        target.lineReview = Utils.findRequiredView(source, com.heytap.ocsp.client.defect.R.id.line_review, "field 'lineReview'");
        // appealReview, closeDeal, appeal and goSupplement are ShapeTextView, so the layout must
        // declare that custom class for these ids.
        target.appealReview = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.appeal_review, "field 'appealReview'", ShapeTextView.class);
        // dealLayout, auditDescLayout and the other LinearLayout fields are looked up as
        // LinearLayout, so these ids cannot point to another layout class.
        target.dealLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.deal_layout, "field 'dealLayout'", LinearLayout.class);
        target.auditDescLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.audit_desc_layout, "field 'auditDescLayout'", LinearLayout.class);
        target.createTime = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.create_time, "field 'createTime'", AppCompatTextView.class);
        target.auditDesc = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.audit_desc, "field 'auditDesc'", AppCompatTextView.class);
        target.titleDeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.title_deal, "field 'titleDeal'", AppCompatTextView.class);
        target.taskRegionLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_region_layout, "field 'taskRegionLayout'", LinearLayout.class);
        target.taskRegion = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.task_region, "field 'taskRegion'", AppCompatTextView.class);
        target.lineImageDeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.line_image_deal, "field 'lineImageDeal'", AppCompatImageView.class);
        target.personDeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.person_deal, "field 'personDeal'", AppCompatTextView.class);
        target.descDeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.desc_deal, "field 'descDeal'", AppCompatTextView.class);
        target.lineDeal = Utils.findRequiredView(source, com.heytap.ocsp.client.defect.R.id.line_deal, "field 'lineDeal'");
        target.closeDeal = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.close_deal, "field 'closeDeal'", ShapeTextView.class);
        // The xlog ids are spelled without the capital L used in the field names; the ids, not the
        // fields, must match the layout.
        target.xLogLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.xlog_layout, "field 'xLogLayout'", LinearLayout.class);
        target.xLogContainer = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.xlog_container, "field 'xLogContainer'", LinearLayout.class);
        // endLayout is the only ConstraintLayout lookup; changing its element type in the layout
        // breaks binding at this line.
        target.endLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.end_layout, "field 'endLayout'", ConstraintLayout.class);
        target.titleEnd = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.title_end, "field 'titleEnd'", AppCompatTextView.class);
        target.lineImageEnd = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.line_image_end, "field 'lineImageEnd'", AppCompatImageView.class);
        // The end step binds no person or line view, unlike submit, review and deal.
        target.descEnd = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.desc_end, "field 'descEnd'", AppCompatTextView.class);
        target.olcLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.olc_layout, "field 'olcLayout'", LinearLayout.class);
        target.dealProcessLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.deal_process_layout, "field 'dealProcessLayout'", LinearLayout.class);
        target.olcText = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.olc_text, "field 'olcText'", AppCompatTextView.class);
        // scrollView and viewPager2 come from com.platform.oms.oauth.R, so that class must hold
        // ids equal to those in the inflated layout or the lookup fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        // nearTabLayout must be a NearTabLayout from the nearx UI kit; it is bound before tabLine,
        // but neither lookup depends on the other.
        target.nearTabLayout = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
        target.tabLine = Utils.findRequiredView(source, com.heytap.ocsp.client.defect.R.id.tabLine, "field 'tabLine'");
        target.expandMore = Utils.findRequiredViewAsType(source, com.heytap.ocsp.client.defect.R.id.expand_more, "field 'expandMore'", AppCompatTextView.class);
    }

    /**
     * Empty, so calling it leaves every field set and the views reachable from the target.
     */
    @Override
    public void unbind() {
    }
}
