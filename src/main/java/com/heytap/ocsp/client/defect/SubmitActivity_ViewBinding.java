/*
 * Wires the defect submission screen's views and click handlers into a SubmitActivity instance
 * through ButterKnife's runtime helpers. The constructor walks the given root view once, looks up
 * each id, casts it to the declared widget type and writes it straight into the activity's fields,
 * so those fields cannot be private and the layout must already be inflated under source. Six
 * views also get a debouncing click listener that forwards to the activity's single onClick
 * method. The binding object keeps no fields of its own; everything it creates lives in target and
 * in the listeners.
 */
package com.heytap.ocsp.client.defect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitActivity_ViewBinding implements Unbinder {
  /**
   * target receives the fields and the clicks, and source is the root searched for each id.
   * Lookups run top to bottom, and a missing id or a wrong widget type throws at that line,
   * leaving fields above it set and fields below it null.
   */
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    // findRequiredViewAsType does lookup and cast in one step; the quoted description only appears
    // in the exception message, so keep it matching the field name when renaming.
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", ImageRecyclerView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    target.imgProductIcon = Utils.findRequiredViewAsType(source, R.id.img_product_icon, "field 'imgProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the
    // listener below is attached to the same instance the field holds.
    View view = Utils.findRequiredView(source, R.id.img_relate_task_remove, "field 'imgRelateTaskRemove' and method 'onClick'");
    target.imgRelateTaskRemove = Utils.castView(view, R.id.img_relate_task_remove, "field 'imgRelateTaskRemove'", ImageView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six click bindings call this same onClick, so the activity has only v to tell them
        // apart.
        target.onClick(v);
      }
    });
    target.tvRelatedTaskName = Utils.findRequiredViewAsType(source, R.id.tv_related_task_name, "field 'tvRelatedTaskName'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.img_relate_task, "field 'imgRelateTask' and method 'onClick'");
    target.imgRelateTask = Utils.castView(view1, R.id.img_relate_task, "field 'imgRelateTask'", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.tvOccurProbability = Utils.findRequiredViewAsType(source, R.id.tv_occur_probability, "field 'tvOccurProbability'", TextView.class);
    // The probability buttons and their RadioGroup are bound separately, so code can read either a
    // button's checked state or the group's checked id.
    target.rbBugProbabilityInevitable = Utils.findRequiredViewAsType(source, R.id.rb_bug_probability_inevitable, "field 'rbBugProbabilityInevitable'", RadioButton.class);
    target.rbBugProbabilityFortuitous = Utils.findRequiredViewAsType(source, R.id.rb_bug_probability_fortuitous, "field 'rbBugProbabilityFortuitous'", RadioButton.class);
    // The id rgb_bug_probability binds to the field rbgBugProbability; the type and severity
    // groups follow the same spelling difference, so search by id when editing the layout.
    target.rbgBugProbability = Utils.findRequiredViewAsType(source, R.id.rgb_bug_probability, "field 'rbgBugProbability'", RadioGroup.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.tvBugType = Utils.findRequiredViewAsType(source, R.id.tv_bug_type, "field 'tvBugType'", TextView.class);
    target.rbBugTypeBug = Utils.findRequiredViewAsType(source, R.id.rb_bug_type_bug, "field 'rbBugTypeBug'", RadioButton.class);
    target.rbBugTypeRequirement = Utils.findRequiredViewAsType(source, R.id.rb_bug_type_requirement, "field 'rbBugTypeRequirement'", RadioButton.class);
    target.rbgBugType = Utils.findRequiredViewAsType(source, R.id.rgb_bug_type, "field 'rbgBugType'", RadioGroup.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.tvBugSeverity = Utils.findRequiredViewAsType(source, R.id.tv_bug_severity, "field 'tvBugSeverity'", TextView.class);
    // Severity has four buttons (block, critical, ordinary, minor), twice as many as the
    // probability and type groups.
    target.rbBugSeverityBlock = Utils.findRequiredViewAsType(source, R.id.rb_bug_severity_block, "field 'rbBugSeverityBlock'", RadioButton.class);
    target.rbBugSeverityCritical = Utils.findRequiredViewAsType(source, R.id.rb_bug_severity_critical, "field 'rbBugSeverityCritical'", RadioButton.class);
    target.rbBugSeverityOrdinary = Utils.findRequiredViewAsType(source, R.id.rb_bug_severity_ordinary, "field 'rbBugSeverityOrdinary'", RadioButton.class);
    target.rbBugSeverityMinor = Utils.findRequiredViewAsType(source, R.id.rb_bug_severity_minor, "field 'rbBugSeverityMinor'", RadioButton.class);
    target.rbgBugSeverity = Utils.findRequiredViewAsType(source, R.id.rgb_bug_severity, "field 'rbgBugSeverity'", RadioGroup.class);
    target.llBugSeverity = Utils.findRequiredViewAsType(source, R.id.ll_bug_severity, "field 'llBugSeverity'", LinearLayout.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.tvFeedbackCategory = Utils.findRequiredViewAsType(source, R.id.tv_feedback_category, "field 'tvFeedbackCategory'", TextView.class);
    // Both spinners are bound with no selection listener here, so any link between the first and
    // second level has to be set up by the activity.
    target.spinnerLevel1 = Utils.findRequiredViewAsType(source, R.id.spinner_level_1, "field 'spinnerLevel1'", Spinner.class);
    // llFeedbackType is cast to RelativeLayout despite its prefix; the cast class, not the field
    // name, must match the layout, or this line throws.
    target.llFeedbackType = Utils.findRequiredViewAsType(source, R.id.ll_feedback_type, "field 'llFeedbackType'", RelativeLayout.class);
    target.spinnerLevel2 = Utils.findRequiredViewAsType(source, R.id.spinner_level_2, "field 'spinnerLevel2'", Spinner.class);
    target.llFeedbackCategoryFirstLevel = Utils.findRequiredViewAsType(source, R.id.ll_feedback_category_first_level, "field 'llFeedbackCategoryFirstLevel'", RelativeLayout.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.tvLabelBugTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_bug_title, "field 'tvLabelBugTitle'", TextView.class);
    // imgSpeechassist is bound without a listener, unlike the six clickable views, so its clicks
    // reach onClick only if the activity attaches a listener itself.
    target.imgSpeechassist = Utils.findRequiredViewAsType(source, R.id.img_speechassist, "field 'imgSpeechassist'", ImageView.class);
    target.editBugTitle = Utils.findRequiredViewAsType(source, R.id.edit_bug_title, "field 'editBugTitle'", EditText.class);
    target.tvLabelBugDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_bug_desc, "field 'tvLabelBugDesc'", TextView.class);
    target.editBugDesc = Utils.findRequiredViewAsType(source, R.id.edit_bug_desc, "field 'editBugDesc'", EditText.class);
    target.bugDetailLayout = Utils.findRequiredViewAsType(source, R.id.bug_detail_layout, "field 'bugDetailLayout'", LinearLayout.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.editBadcaseQuery = Utils.findRequiredViewAsType(source, R.id.edit_badcase_query, "field 'editBadcaseQuery'", EditText.class);
    target.t8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 't8'", TextView.class);
    target.editBadcaseExpectedResult = Utils.findRequiredViewAsType(source, R.id.edit_badcase_expected_result, "field 'editBadcaseExpectedResult'", EditText.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", TextView.class);
    target.editBadcaseActualResult = Utils.findRequiredViewAsType(source, R.id.edit_badcase_actual_result, "field 'editBadcaseActualResult'", EditText.class);
    // The precondition input has no label TextView bound before it, unlike query, expected result
    // and actual result, which follow t7, t8 and t9.
    target.editBadcasePrecondition = Utils.findRequiredViewAsType(source, R.id.edit_badcase_precondition, "field 'editBadcasePrecondition'", EditText.class);
    target.bugDetailBadCaseLayoutRoot = Utils.findRequiredViewAsType(source, R.id.bug_detail_badCase_layout_root, "field 'bugDetailBadCaseLayoutRoot'", LinearLayout.class);
    // The id tv_log_article maps to the field logArticle, and upload_log_package_layout maps to
    // uploadLogLayout; field names here drop or change parts of the id.
    target.logArticle = Utils.findRequiredViewAsType(source, R.id.tv_log_article, "field 'logArticle'", TextView.class);
    // The log and video pickers follow one pattern: a clickable icon, then a container layout,
    // then an EmptyRecyclerView list.
    View view2 = Utils.findRequiredView(source, R.id.img_log_file, "field 'imgLogFile' and method 'onClick'");
    target.imgLogFile = Utils.castView(view2, R.id.img_log_file, "field 'imgLogFile'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.uploadLogLayout = Utils.findRequiredViewAsType(source, R.id.upload_log_package_layout, "field 'uploadLogLayout'", LinearLayout.class);
    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", EmptyRecyclerView.class);
    View view3 = Utils.findRequiredView(source, R.id.img_video_file, "field 'imgVideoFile' and method 'onClick'");
    target.imgVideoFile = Utils.castView(view3, R.id.img_video_file, "field 'imgVideoFile'", ImageView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.uploadVideoLayout = Utils.findRequiredViewAsType(source, R.id.upload_video_layout, "field 'uploadVideoLayout'", LinearLayout.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", EmptyRecyclerView.class);
    target.logText = Utils.findRequiredViewAsType(source, R.id.tv_log_text, "field 'logText'", TextView.class);
    target.addLog = Utils.findRequiredViewAsType(source, R.id.tv_add_log, "field 'addLog'", TextView.class);
    target.tvContactType = Utils.findRequiredViewAsType(source, R.id.tv_contact_type, "field 'tvContactType'", TextView.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.upLayout = Utils.findRequiredViewAsType(source, R.id.up_layout, "field 'upLayout'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // btnDelete and btnUpload are cast to the custom ShapeTextView; if the layout uses another
    // widget class for these ids, the cast throws here.
    View view4 = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view4, R.id.btn_delete, "field 'btnDelete'", ShapeTextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view5, R.id.btn_upload, "field 'btnUpload'", ShapeTextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two bindings depend on nothing before them, and no lookup here relies on an earlier
    // one, so new bindings can go anywhere in the constructor.
    target.layoutBugInfo = Utils.findRequiredViewAsType(source, R.id.layout_bug_info, "field 'layoutBugInfo'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Leaves target's fields and the attached click listeners in place; the binding holds no
   * references of its own to clear.
   */
  @Override
  public void unbind() {
  }
}
