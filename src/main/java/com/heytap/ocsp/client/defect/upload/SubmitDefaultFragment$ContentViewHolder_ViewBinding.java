/*
 * Copies each widget of the defect-report form layout into the matching field of
 * SubmitDefaultFragment.ContentViewHolder. ButterKnife.bind, called from the holder's constructor,
 * finds this class by appending _ViewBinding to the holder's class name. It then invokes the
 * two-argument constructor with the holder and the inflated root view. Every lookup goes through
 * Utils.findRequiredViewAsType, so the whole bind fails with an IllegalStateException naming the
 * field when an id is absent from the layout or the view found is not of the requested class. The
 * holder's fields must stay non-private because this class assigns them directly from the same
 * package.
 */
package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

/**
 * Implements Unbinder so that ButterKnife.bind has something to return; the holder's constructor
 * discards that return value.
 */
public class SubmitDefaultFragment$ContentViewHolder_ViewBinding implements Unbinder {
   /**
    * Runs once per ContentViewHolder, assigning fields in the order written. A failure on any line
    * leaves the later fields null, but the exception propagates out of the holder's constructor
    * and onViewCreated, so the half-filled holder is never stored in the fragment's views field.
    */
   public SubmitDefaultFragment$ContentViewHolder_ViewBinding(SubmitDefaultFragment.ContentViewHolder holder, View view) {
      // The quoted string is used only in the error message; it names the holder field, so a
      // missing id can be traced back to the field it was meant for.
      holder.imageLayout = Utils.findRequiredViewAsType(view, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
      holder.imageRv = Utils.findRequiredViewAsType(view, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
      holder.t2 = Utils.findRequiredViewAsType(view, R.id.t2, "field 't2'", TextView.class);
      holder.tvOccurProbability = Utils.findRequiredViewAsType(view, R.id.tv_occur_probability, "field 'tvOccurProbability'", TextView.class);
      // The radio buttons and their groups are bound separately: the fragment reads checked ids
      // from the groups and calls setChecked on the individual buttons.
      holder.rbBugProbabilityInevitable = Utils.findRequiredViewAsType(view, R.id.rb_bug_probability_inevitable, "field 'rbBugProbabilityInevitable'", RadioButton.class);
      holder.rbBugProbabilityFortuitous = Utils.findRequiredViewAsType(view, R.id.rb_bug_probability_fortuitous, "field 'rbBugProbabilityFortuitous'", RadioButton.class);
      holder.rbgBugProbability = Utils.findRequiredViewAsType(view, R.id.rbg_bug_probability, "field 'rbgBugProbability'", RadioGroup.class);
      holder.t3 = Utils.findRequiredViewAsType(view, R.id.t3, "field 't3'", TextView.class);
      holder.tvBugType = Utils.findRequiredViewAsType(view, R.id.tv_bug_type, "field 'tvBugType'", TextView.class);
      holder.rbBugTypeBug = Utils.findRequiredViewAsType(view, R.id.rb_bug_type_bug, "field 'rbBugTypeBug'", RadioButton.class);
      holder.rbBugTypeRequirement = Utils.findRequiredViewAsType(view, R.id.rb_bug_type_requirement, "field 'rbBugTypeRequirement'", RadioButton.class);
      holder.rbgBugType = Utils.findRequiredViewAsType(view, R.id.rbg_bug_type, "field 'rbgBugType'", RadioGroup.class);
      holder.t4 = Utils.findRequiredViewAsType(view, R.id.t4, "field 't4'", TextView.class);
      holder.tvBugSeverity = Utils.findRequiredViewAsType(view, R.id.tv_bug_severity, "field 'tvBugSeverity'", TextView.class);
      holder.rbBugSeverityBlock = Utils.findRequiredViewAsType(view, R.id.rb_bug_severity_block, "field 'rbBugSeverityBlock'", RadioButton.class);
      holder.rbBugSeverityCritical = Utils.findRequiredViewAsType(view, R.id.rb_bug_severity_critical, "field 'rbBugSeverityCritical'", RadioButton.class);
      holder.rbBugSeverityOrdinary = Utils.findRequiredViewAsType(view, R.id.rb_bug_severity_ordinary, "field 'rbBugSeverityOrdinary'", RadioButton.class);
      holder.rbBugSeverityMinor = Utils.findRequiredViewAsType(view, R.id.rb_bug_severity_minor, "field 'rbBugSeverityMinor'", RadioButton.class);
      holder.rbgBugSeverity = Utils.findRequiredViewAsType(view, R.id.rbg_bug_severity, "field 'rbgBugSeverity'", RadioGroup.class);
      holder.llBugSeverity = Utils.findRequiredViewAsType(view, R.id.ll_bug_severity, "field 'llBugSeverity'", LinearLayout.class);
      holder.t5 = Utils.findRequiredViewAsType(view, R.id.t5, "field 't5'", TextView.class);
      holder.tvFeedbackCategory = Utils.findRequiredViewAsType(view, R.id.tv_feedback_category, "field 'tvFeedbackCategory'", TextView.class);
      // spinnerRefresh is an image view, not a Spinner; the fragment shows it when feedback types
      // failed to load and hides it after a successful reload.
      holder.spinnerRefresh = Utils.findRequiredViewAsType(view, R.id.spinner_refresh, "field 'spinnerRefresh'", AppCompatImageView.class);
      holder.spinnerLevel1 = Utils.findRequiredViewAsType(view, R.id.spinner_level1, "field 'spinnerLevel1'", Spinner.class);
      holder.llFeedbackType = Utils.findRequiredViewAsType(view, R.id.ll_feedback_type, "field 'llFeedbackType'", RelativeLayout.class);
      holder.spinnerLevel2 = Utils.findRequiredViewAsType(view, R.id.spinner_level2, "field 'spinnerLevel2'", Spinner.class);
      holder.llFeedbackCategoryFirstLevel = Utils.findRequiredViewAsType(view, R.id.ll_feedback_category_first_level, "field 'llFeedbackCategoryFirstLevel'", RelativeLayout.class);
      holder.t6 = Utils.findRequiredViewAsType(view, R.id.t6, "field 't6'", TextView.class);
      holder.tvLabelBugTitle = Utils.findRequiredViewAsType(view, R.id.tv_label_bug_title, "field 'tvLabelBugTitle'", TextView.class);
      holder.imgSpeechassist = Utils.findRequiredViewAsType(view, R.id.img_speechassist, "field 'imgSpeechassist'", ImageView.class);
      // editBugTitle and editBugDesc are the two fields the fragment hands to the activity's voice
      // input through setVoiceEditText.
      holder.editBugTitle = Utils.findRequiredViewAsType(view, R.id.edit_bug_title, "field 'editBugTitle'", AppCompatEditText.class);
      holder.tvLabelBugDesc = Utils.findRequiredViewAsType(view, R.id.tv_label_bug_desc, "field 'tvLabelBugDesc'", TextView.class);
      holder.editBugDesc = Utils.findRequiredViewAsType(view, R.id.edit_bug_desc, "field 'editBugDesc'", AppCompatEditText.class);
      holder.titleVoiceImg = Utils.findRequiredViewAsType(view, R.id.title_voice_img, "field 'titleVoiceImg'", AppCompatImageView.class);
      holder.descriptionVoiceImg = Utils.findRequiredViewAsType(view, R.id.description_voice_img, "field 'descriptionVoiceImg'", AppCompatImageView.class);
      holder.bugDetailLayout = Utils.findRequiredViewAsType(view, R.id.bug_detail_layout, "field 'bugDetailLayout'", LinearLayout.class);
      holder.t7 = Utils.findRequiredViewAsType(view, R.id.t7, "field 't7'", TextView.class);
      holder.editBadcaseQuery = Utils.findRequiredViewAsType(view, R.id.edit_badcase_query, "field 'editBadcaseQuery'", AppCompatEditText.class);
      holder.t8 = Utils.findRequiredViewAsType(view, R.id.t8, "field 't8'", TextView.class);
      holder.editBadcaseExpectedResult = Utils.findRequiredViewAsType(view, R.id.edit_badcase_expected_result, "field 'editBadcaseExpectedResult'", AppCompatEditText.class);
      holder.t9 = Utils.findRequiredViewAsType(view, R.id.t9, "field 't9'", TextView.class);
      holder.editBadcaseActualResult = Utils.findRequiredViewAsType(view, R.id.edit_badcase_actual_result, "field 'editBadcaseActualResult'", AppCompatEditText.class);
      holder.editBadcasePrecondition = Utils.findRequiredViewAsType(view, R.id.edit_badcase_precondition, "field 'editBadcasePrecondition'", AppCompatEditText.class);
      holder.bugDetailBadCaseLayoutRoot = Utils.findRequiredViewAsType(view, R.id.bug_detail_bad_case_layout_root, "field 'bugDetailBadCaseLayoutRoot'", LinearLayout.class);
      // logArticle is looked up under R.id.toolbar, the same id its @BindView declares, so both
      // places must change together if the id changes.
      holder.logArticle = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'logArticle'", TextView.class);
      holder.uploadLogLayout = Utils.findRequiredViewAsType(view, R.id.upload_log_layout, "field 'uploadLogLayout'", LinearLayout.class);
      holder.logList = Utils.findRequiredViewAsType(view, R.id.log_list, "field 'logList'", RecyclerView.class);
      holder.uploadVideoLayout = Utils.findRequiredViewAsType(view, R.id.upload_video_layout, "field 'uploadVideoLayout'", LinearLayout.class);
      holder.videoList = Utils.findRequiredViewAsType(view, R.id.video_list, "field 'videoList'", RecyclerView.class);
      holder.logText = Utils.findRequiredViewAsType(view, R.id.log_text, "field 'logText'", TextView.class);
      holder.addLog = Utils.findRequiredViewAsType(view, R.id.add_log, "field 'addLog'", TextView.class);
      holder.tvContactType = Utils.findRequiredViewAsType(view, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
      holder.editContact = Utils.findRequiredViewAsType(view, R.id.edit_contact, "field 'editContact'", AppCompatEditText.class);
      holder.upLayout = Utils.findRequiredViewAsType(view, R.id.up_layout, "field 'upLayout'", LinearLayout.class);
      holder.mustDes = Utils.findRequiredViewAsType(view, R.id.must_des, "field 'mustDes'", TextView.class);
      holder.mustImage = Utils.findRequiredViewAsType(view, R.id.must_image, "field 'mustImage'", TextView.class);
      holder.mustVideo = Utils.findRequiredViewAsType(view, R.id.must_video, "field 'mustVideo'", TextView.class);
      holder.mustFile = Utils.findRequiredViewAsType(view, R.id.must_file, "field 'mustFile'", TextView.class);
      holder.linkLayout = Utils.findRequiredViewAsType(view, R.id.link_layout, "field 'linkLayout'", LinearLayout.class);
      holder.linkText = Utils.findRequiredViewAsType(view, R.id.link_text, "field 'linkText'", AppCompatEditText.class);
      // logKit is looked up under R.id.smartRefreshLayout as an AppCompatImageView, so the layout
      // must give that id to an image view or the type check throws.
      holder.logKit = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'logKit'", AppCompatImageView.class);
      holder.logLocationText = Utils.findRequiredViewAsType(view, R.id.log_location_text, "field 'logLocationText'", TextView.class);
      holder.mustApp = Utils.findRequiredViewAsType(view, R.id.must_app, "field 'mustApp'", TextView.class);
      // appLogTitle is looked up under R.id.btnUpload as a TextView; any TextView subclass with
      // that id, a Button included, passes the type check.
      holder.appLogTitle = Utils.findRequiredViewAsType(view, R.id.btnUpload, "field 'appLogTitle'", TextView.class);
      holder.xLogLayout = Utils.findRequiredViewAsType(view, R.id.x_log_layout, "field 'xLogLayout'", LinearLayout.class);
      holder.appLogLayout = Utils.findRequiredViewAsType(view, R.id.app_log_layout, "field 'appLogLayout'", LinearLayout.class);
      // The layout element with this id must be a ShapeLinearLayout or a subclass of it, or the
      // required-type lookup throws.
      holder.logTimeLayout = Utils.findRequiredViewAsType(view, R.id.logTime_layout, "field 'logTimeLayout'", ShapeLinearLayout.class);
      holder.logTime = Utils.findRequiredViewAsType(view, R.id.logTime, "field 'logTime'", AppCompatTextView.class);
      // rootAppLogLayout is the last lookup; the fragment shows it only when an xlog activity
      // action is known.
      holder.rootAppLogLayout = Utils.findRequiredViewAsType(view, R.id.root_app_log_layout, "field 'rootAppLogLayout'", LinearLayout.class);
   }

   /**
    * Does nothing: the fields keep pointing at their views after unbind, and the unbinder returned
    * by ButterKnife.bind is discarded by the holder.
    */
   @Override
   public void unbind() {
   }
}
