/*
 * Binds the upload screen's views to UpLoadFileActivity fields by id. These cover lists for
 * images, videos and files, a summary of the earlier feedback, the must* labels, inputs for id,
 * description and link, result and reason controls, log options and earbud details. Each lookup
 * raises an error naming the field when the id is missing or the view has another type, so the
 * layout and the declared field types must stay in step. btn_upload is the one view that is both
 * kept as a field and given a click listener.
 */
package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills UpLoadFileActivity's view fields. Clicks from btn_upload, view_get_kit, btn_back,
 * view_get_article, layout_video and select_file_layout all go to one onClick, which tells them
 * apart by view id.
 */
public class UpLoadFileActivity_ViewBinding implements Unbinder {
  /**
   * The lookups run top to bottom. If one required view is missing, the constructor throws: fields
   * set before it stay set, later fields stay null and no later listener is attached.
   */
  public UpLoadFileActivity_ViewBinding(UpLoadFileActivity target, View source) {
    // The scroll view id comes from a different R class than the other ids here.
    target.scrollView = Utils.findRequiredViewAsType(source, com.platform.oms.oauth.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    // videoRv and fileRv are EmptyRecyclerView while imageRv is a plain RecyclerView, so the
    // activity's field types must match these classes.
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'videoRv'", EmptyRecyclerView.class);
    // The next four views hold the earlier feedback details: a container layout, the product name,
    // the task name and the feedback id.
    target.originalFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.original_feedback_info_layout, "field 'originalFeedbackLayout'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.originalTaskName = Utils.findRequiredViewAsType(source, R.id.original_task_name, "field 'originalTaskName'", TextView.class);
    target.originalFeedbackId = Utils.findRequiredViewAsType(source, R.id.original_feedback_id, "field 'originalFeedbackId'", TextView.class);
    target.logArticle = Utils.findRequiredViewAsType(source, R.id.log_article, "field 'logArticle'", TextView.class);
    target.fileRv = Utils.findRequiredViewAsType(source, R.id.file_rv, "field 'fileRv'", EmptyRecyclerView.class);
    // view is reused for every clickable lookup below. It holds the found view just long enough to
    // store it and attach a listener.
    View view;
    // btn_upload is found once, cast with castView to ShapeTextView for the field, and then the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", ShapeTextView.class);
    // The debouncing listener drops a click that arrives right after the previous one, so a quick
    // double tap on upload reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to earDownFrequency every view is only stored as a field, with no listener
    // attached in this class.
    target.mustId = Utils.findRequiredViewAsType(source, R.id.must_id, "field 'mustId'", TextView.class);
    target.mustContent = Utils.findRequiredViewAsType(source, R.id.must_content, "field 'mustContent'", TextView.class);
    target.mustLink = Utils.findRequiredViewAsType(source, R.id.must_link, "field 'mustLink'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.mustImage = Utils.findRequiredViewAsType(source, R.id.must_image, "field 'mustImage'", TextView.class);
    target.mustVideo = Utils.findRequiredViewAsType(source, R.id.must_video, "field 'mustVideo'", TextView.class);
    target.mustFile = Utils.findRequiredViewAsType(source, R.id.must_file, "field 'mustFile'", TextView.class);
    target.mustApp = Utils.findRequiredViewAsType(source, R.id.must_app, "field 'mustApp'", TextView.class);
    // layoutId, layoutContent and layoutLink are the LinearLayout containers around the three
    // inputs bound next.
    target.layoutId = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'layoutId'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutLink = Utils.findRequiredViewAsType(source, R.id.layout_link, "field 'layoutLink'", LinearLayout.class);
    // The feedback id, description and link inputs are plain EditText, while the earbud inputs
    // further down are AppCompatEditText, so the two groups need different field types.
    target.feedbackIdTextView = Utils.findRequiredViewAsType(source, R.id.feedback_id_textView, "field 'feedbackIdTextView'", EditText.class);
    target.contentDes = Utils.findRequiredViewAsType(source, R.id.content_des, "field 'contentDes'", EditText.class);
    target.contentLink = Utils.findRequiredViewAsType(source, R.id.content_link, "field 'contentLink'", EditText.class);
    // The radio group and the three reason chips get no listener in this binding.
    target.radioGroupResult = Utils.findRequiredViewAsType(source, R.id.radio_group_result, "field 'radioGroupResult'", RadioGroup.class);
    target.reason1 = Utils.findRequiredViewAsType(source, R.id.reason_1, "field 'reason1'", ShapeTextView.class);
    target.reason2 = Utils.findRequiredViewAsType(source, R.id.reason_2, "field 'reason2'", ShapeTextView.class);
    // reasonLayout is a HorizontalScrollView, so the field must be declared with that type or a
    // supertype.
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", HorizontalScrollView.class);
    target.reasonOther = Utils.findRequiredViewAsType(source, R.id.reason_other, "field 'reasonOther'", ShapeTextView.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", EditText.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.logLocationText = Utils.findRequiredViewAsType(source, R.id.log_location_text, "field 'logLocationText'", TextView.class);
    target.logKit = Utils.findRequiredViewAsType(source, R.id.log_kit, "field 'logKit'", AppCompatImageView.class);
    target.appLogTitle = Utils.findRequiredViewAsType(source, R.id.app_log_title, "field 'appLogTitle'", TextView.class);
    target.appLogLayout = Utils.findRequiredViewAsType(source, R.id.app_log_layout, "field 'appLogLayout'", LinearLayout.class);
    target.rootAppLogLayout = Utils.findRequiredViewAsType(source, R.id.root_app_log_layout, "field 'rootAppLogLayout'", LinearLayout.class);
    target.rootSysLogLayout = Utils.findRequiredViewAsType(source, R.id.root_sys_log_layout, "field 'rootSysLogLayout'", LinearLayout.class);
    // logTimeLayout is a ShapeLinearLayout, unlike the other layouts here, which are LinearLayout.
    target.logTimeLayout = Utils.findRequiredViewAsType(source, R.id.log_time_layout, "field 'logTimeLayout'", ShapeLinearLayout.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.log_time, "field 'logTime'", AppCompatTextView.class);
    target.rootEarLayout = Utils.findRequiredViewAsType(source, R.id.root_ear_layout, "field 'rootEarLayout'", LinearLayout.class);
    // The five earbud inputs from model to contact are AppCompatEditText.
    target.earModel = Utils.findRequiredViewAsType(source, R.id.ear_model, "field 'earModel'", AppCompatEditText.class);
    target.earMac = Utils.findRequiredViewAsType(source, R.id.ear_mac, "field 'earMac'", AppCompatEditText.class);
    target.earVersion = Utils.findRequiredViewAsType(source, R.id.ear_version, "field 'earVersion'", AppCompatEditText.class);
    target.earMobileType = Utils.findRequiredViewAsType(source, R.id.ear_mobile_type, "field 'earMobileType'", AppCompatEditText.class);
    target.earContact = Utils.findRequiredViewAsType(source, R.id.ear_contact, "field 'earContact'", AppCompatEditText.class);
    // The two ear-down views are AppCompatTextView, not input boxes like the five above.
    target.earDownTime = Utils.findRequiredViewAsType(source, R.id.ear_down_time, "field 'earDownTime'", AppCompatTextView.class);
    target.earDownFrequency = Utils.findRequiredViewAsType(source, R.id.ear_down_frequency, "field 'earDownFrequency'", AppCompatTextView.class);
    // The last five views only take clicks, and no field keeps them.
    view = Utils.findRequiredView(source, R.id.view_get_kit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back shares the one onClick with every other click target in this binding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_get_article, like view_get_kit, is a click target separate from the logArticle and
    // logKit views bound as fields above.
    view = Utils.findRequiredView(source, R.id.view_get_article, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_video takes clicks, while the videoRv list inside it is bound as a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // select_file_layout is bound last, so it gets its listener only if every earlier lookup has
    // succeeded.
    view = Utils.findRequiredView(source, R.id.select_file_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
