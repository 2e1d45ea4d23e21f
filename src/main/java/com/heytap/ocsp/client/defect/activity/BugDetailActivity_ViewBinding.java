/*
 * Binds the views of the bug detail screen into fields of BugDetailActivity using ButterKnife's
 * Utils lookups, and sends clicks on five views to the activity's onClick(View). Binding happens
 * in the constructor. unbind() clears every bound field and listener and may run only once,
 * because a second call throws IllegalStateException. A required lookup throws when its id is
 * missing from the layout or has the wrong type, and the quoted field or method name appears in
 * the message.
 */
package com.heytap.ocsp.client.defect.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;

import org.angmarch.views.NiceSpinner;

public class BugDetailActivity_ViewBinding implements Unbinder {
  private BugDetailActivity target;

  /**
   * These references to the clickable views let unbind detach their listeners; of them, only the
   * view behind ivRelateTaskRemove is also stored in the activity.
   */
  private View imgRelateTaskRemoveView;
  private View btnDeleteView;
  private View btnUploadView;
  private View imgRelateTaskView;
  private View imgAddScreencapFileView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public BugDetailActivity_ViewBinding(BugDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. Every lookup is required, so a missing or mistyped
   * view throws instead of leaving a field null.
   */
  public BugDetailActivity_ViewBinding(BugDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llBugSeverity = Utils
        .findRequiredViewAsType(source, R.id.ll_bug_severity, "field 'llBugSeverity'",
            LinearLayout.class);
    target.rgBugSeverity = Utils
        .findRequiredViewAsType(source, R.id.rbg_bug_severity, "field 'rgBugSeverity'",
            RadioGroup.class);
    target.rbBugSeverityBlock = Utils
        .findRequiredViewAsType(source, R.id.rb_bug_severity_block, "field 'rbBugSeverityBlock'",
            RadioButton.class);
    target.rbBugSeverityCritical = Utils
        .findRequiredViewAsType(source, R.id.rb_bug_severity_critical,
            "field 'rbBugSeverityCritical'", RadioButton.class);
    target.rbBugSeverityOrdinary = Utils
        .findRequiredViewAsType(source, R.id.rb_bug_severity_ordinary,
            "field 'rbBugSeverityOrdinary'", RadioButton.class);
    target.rbBugSeverityMinor = Utils
        .findRequiredViewAsType(source, R.id.rb_bug_severity_minor, "field 'rbBugSeverityMinor'",
            RadioButton.class);
    target.tvRelatedTaskName = Utils
        .findRequiredViewAsType(source, R.id.tv_related_task_name, "field 'tvRelatedTaskName'",
            TextView.class);
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_relate_task_remove,
        "field 'ivRelateTaskRemove' and method 'onClick'");
    target.ivRelateTaskRemove = Utils
        .castView(view, R.id.img_relate_task_remove, "field 'ivRelateTaskRemove'",
            ImageView.class);
    imgRelateTaskRemoveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All five listeners forward to the same onClick, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvScreencapFileList = Utils
        .findRequiredViewAsType(source, R.id.rv_screencap_list, "field 'rvScreencapFileList'",
            EmptyRecyclerView.class);
    target.spinnerFeedbackCategoryFirstLevel = Utils
        .findRequiredViewAsType(source, R.id.spin_feedback_category_first_level,
            "field 'spinnerFeedbackCategoryFirstLevel'", NiceSpinner.class);
    target.spinnerFeedbackCategorySecondLevel = Utils
        .findRequiredViewAsType(source, R.id.spin_feedback_category_second_level,
            "field 'spinnerFeedbackCategorySecondLevel'", NiceSpinner.class);
    target.llFeedbackCategorySecondLevel = Utils
        .findRequiredViewAsType(source, R.id.ll_feedback_category_second_level,
            "field 'llFeedbackCategorySecondLevel'", LinearLayout.class);
    target.llFeedbackCategoryFirstLevel = Utils
        .findRequiredViewAsType(source, R.id.ll_feedback_category_first_level,
            "field 'llFeedbackCategoryFirstLevel'", LinearLayout.class);
    target.spinnerFeedbackType = Utils
        .findRequiredViewAsType(source, R.id.spin_feedback_type, "field 'spinnerFeedbackType'",
            NiceSpinner.class);
    target.bugDetailLayout = Utils
        .findRequiredViewAsType(source, R.id.bug_detail_layout, "field 'bugDetailLayout'",
            LinearLayout.class);
    target.bugDetailBadCaseLayoutRoot = Utils
        .findRequiredViewAsType(source, R.id.bug_detail_bad_case_layout_root,
            "field 'bugDetailBadCaseLayoutRoot'", LinearLayout.class);
    target.editBadcaseQuery = Utils
        .findRequiredViewAsType(source, R.id.edit_badcaseQuery, "field 'editBadcaseQuery'",
            EditText.class);
    target.editBadcaseExpectedResult = Utils
        .findRequiredViewAsType(source, R.id.edit_badcaseExpectedResult,
            "field 'editBadcaseExpectedResult'", EditText.class);
    target.editBadcaseActualResult = Utils
        .findRequiredViewAsType(source, R.id.edit_badcaseActualResult,
            "field 'editBadcaseActualResult'", EditText.class);
    target.editBadcasePrecondition = Utils
        .findRequiredViewAsType(source, R.id.edit_badcasePrecondition,
            "field 'editBadcasePrecondition'", EditText.class);
    target.llFeedbackType = Utils
        .findRequiredViewAsType(source, R.id.ll_feedback_type, "field 'llFeedbackType'",
            LinearLayout.class);
    // btn_delete, btn_upload, img_relate_task and img_add_screencap_file are bound for clicks
    // only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_relate_task, "method 'onClick'");
    imgRelateTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_screencap_file, "method 'onClick'");
    imgAddScreencapFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BugDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding none of the bound views after unbind.
    target.llBugSeverity = null;
    target.rgBugSeverity = null;
    target.rbBugSeverityBlock = null;
    target.rbBugSeverityCritical = null;
    target.rbBugSeverityOrdinary = null;
    target.rbBugSeverityMinor = null;
    target.tvRelatedTaskName = null;
    target.ivRelateTaskRemove = null;
    target.rvScreencapFileList = null;
    target.spinnerFeedbackCategoryFirstLevel = null;
    target.spinnerFeedbackCategorySecondLevel = null;
    target.llFeedbackCategorySecondLevel = null;
    target.llFeedbackCategoryFirstLevel = null;
    target.spinnerFeedbackType = null;
    target.bugDetailLayout = null;
    target.bugDetailBadCaseLayoutRoot = null;
    target.editBadcaseQuery = null;
    target.editBadcaseExpectedResult = null;
    target.editBadcaseActualResult = null;
    target.editBadcasePrecondition = null;
    target.llFeedbackType = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    imgRelateTaskRemoveView.setOnClickListener(null);
    imgRelateTaskRemoveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    imgRelateTaskView.setOnClickListener(null);
    imgRelateTaskView = null;
    imgAddScreencapFileView.setOnClickListener(null);
    imgAddScreencapFileView = null;
  }
}
