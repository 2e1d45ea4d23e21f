/*
 * Connects the views of AutoCatchActivity's layout to the activity. Each required view is found by
 * id in source, cast to its declared type and stored on a field of the target, and many of them
 * also get a click listener. Every listener forwards to the single target.onClick(View), so that
 * method has to tell the views apart by their id. All the work happens in the constructor, in the
 * order shown. A missing id or a view of the wrong type throws and stops binding at that point,
 * leaving the later fields unset.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds no state of its own; all its work is done to target while the constructor runs.
 */
public class AutoCatchActivity_ViewBinding implements Unbinder {
  /**
   * source must contain every id bound below. The lookups go through source, not target, so each
   * field of target stays unset until its own line runs.
   */
  public AutoCatchActivity_ViewBinding(AutoCatchActivity target, View source) {
    super();
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", ScrollView.class);
    target.originalFeedbackId = Utils.findRequiredViewAsType(source, R.id.original_feedback_id, "field \'originalFeedbackId\'", AppCompatTextView.class);
    // findRequiredView is used instead of findRequiredViewAsType when the view also needs a
    // listener. The untyped View is kept in view1 for setOnClickListener, and the description
    // names both the field and onClick, so an error message covers both uses.
    View view1 = Utils.findRequiredView(source, R.id.olc_warm_reminder, "field \'olcWarmReminder\' and method \'onClick\'");
    // castView checks the found view against AppCompatTextView and throws with the field
    // description if it is of another type.
    target.olcWarmReminder = Utils.castView(view1, R.id.olc_warm_reminder, "field \'olcWarmReminder\'", AppCompatTextView.class);
    // DebouncingOnClickListener runs doClick for the first click and drops further clicks until it
    // re-enables itself on the main thread. As a result, a quick double tap reaches onClick only
    // once, and a tap on another bound view in that same moment is dropped too.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter, which the anonymous class can capture because it is
        // never reassigned. v is passed on unchanged, so onClick sees which view was tapped.
        target.onClick(v);
      }
    });
    // Views that need no listener are found and cast in a single call.
    target.phoneInfoLayout = Utils.findRequiredViewAsType(source, R.id.phone_info_layout, "field \'phoneInfoLayout\'", ShapeLinearLayout.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, R.id.operator_layout, "field \'operatorLayout\'", LinearLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field \'locationLayout\'", LinearLayout.class);
    // operatorGet repeats the find, cast and listener steps used for olcWarmReminder. Every
    // clickable view below follows the same three steps.
    View view2 = Utils.findRequiredView(source, R.id.operator_get, "field \'operatorGet\' and method \'onClick\'");
    target.operatorGet = Utils.castView(view2, R.id.operator_get, "field \'operatorGet\'", AppCompatTextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.location_get, "field \'locationGet\' and method \'onClick\'");
    target.locationGet = Utils.castView(view3, R.id.location_get, "field \'locationGet\'", AppCompatTextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneOperator = Utils.findRequiredViewAsType(source, R.id.phone_operator, "field \'phoneOperator\'", AppCompatTextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field \'operator\'", AppCompatEditText.class);
    target.phoneLocation = Utils.findRequiredViewAsType(source, R.id.phone_location, "field \'phoneLocation\'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field \'location\'", AppCompatEditText.class);
    // downTime here and downTimeLayout further down both forward to onClick, so that method is
    // reached through either view, each with its own id.
    View view4 = Utils.findRequiredView(source, R.id.downTime, "field \'downTime\' and method \'onClick\'");
    target.downTime = Utils.castView(view4, R.id.downTime, "field \'downTime\'", AppCompatTextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.frequency, "field \'frequency\' and method \'onClick\'");
    target.frequency = Utils.castView(view5, R.id.frequency, "field \'frequency\'", AppCompatTextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.app, "field \'app\' and method \'onClick\'");
    target.app = Utils.castView(view6, R.id.app, "field \'app\'", AppCompatTextView.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // logTimeLayout is a ShapeLinearLayout and is clickable, but the logTime view bound right
    // after it has no listener of its own.
    View view7 = Utils.findRequiredView(source, R.id.logTime_layout, "field \'logTimeLayout\' and method \'onClick\'");
    target.logTimeLayout = Utils.castView(view7, R.id.logTime_layout, "field \'logTimeLayout\'", ShapeLinearLayout.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logTime = Utils.findRequiredViewAsType(source, R.id.logTime, "field \'logTime\'", AppCompatTextView.class);
    // The field name and the id differ here: chooseLayout is the view with id fold_location.
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.fold_location, "field \'chooseLayout\'", LinearLayout.class);
    View view8 = Utils.findRequiredView(source, R.id.downTime_layout, "field \'downTimeLayout\' and method \'onClick\'");
    target.downTimeLayout = Utils.castView(view8, R.id.downTime_layout, "field \'downTimeLayout\'", LinearLayout.class);
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.frequency_layout, "field \'frequencyLayout\' and method \'onClick\'");
    target.frequencyLayout = Utils.castView(view9, R.id.frequency_layout, "field \'frequencyLayout\'", LinearLayout.class);
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mustAppLayout is the view with id view_task.
    target.mustAppLayout = Utils.findRequiredViewAsType(source, R.id.view_task, "field \'mustAppLayout\'", LinearLayout.class);
    target.threePartIsSelectTitle = Utils.findRequiredViewAsType(source, R.id.three_part_is_select_title, "field \'threePartIsSelectTitle\'", AppCompatTextView.class);
    // The RadioGroup and its two RadioButtons are bound separately. The group gets no listener
    // here, so any reaction to a choice must be set up by the activity itself.
    target.threePartIsSelect = Utils.findRequiredViewAsType(source, R.id.three_part_is_select, "field \'threePartIsSelect\'", RadioGroup.class);
    target.threePartYes = Utils.findRequiredViewAsType(source, R.id.three_part_yes, "field \'threePartYes\'", RadioButton.class);
    target.threePartNo = Utils.findRequiredViewAsType(source, R.id.three_part_no, "field \'threePartNo\'", RadioButton.class);
    View view10 = Utils.findRequiredView(source, R.id.app_layout, "field \'appLayout\' and method \'onClick\'");
    target.appLayout = Utils.castView(view10, R.id.app_layout, "field \'appLayout\'", LinearLayout.class);
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // appTitle is bound by the id id_00e3; only the description string ties that id to the field.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.id_00e3, "field \'appTitle\'", AppCompatTextView.class);
    target.appInfoRvLayout = Utils.findRequiredViewAsType(source, R.id.app_info_rv_layout, "field \'appInfoRvLayout\'", RelativeLayout.class);
    target.appInfoRv = Utils.findRequiredViewAsType(source, R.id.app_info_rv, "field \'appInfoRv\'", RecyclerView.class);
    View view11 = Utils.findRequiredView(source, R.id.scenes_layout, "field \'scenesLayout\' and method \'onClick\'");
    target.scenesLayout = Utils.castView(view11, R.id.scenes_layout, "field \'scenesLayout\'", LinearLayout.class);
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view12 = Utils.findRequiredView(source, R.id.scenes, "field \'scenes\' and method \'onClick\'");
    target.scenes = Utils.castView(view12, R.id.scenes, "field \'scenes\'", AppCompatTextView.class);
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scenesTitle = Utils.findRequiredViewAsType(source, R.id.scenes_title, "field \'scenesTitle\'", AppCompatTextView.class);
    target.downTimeTitle = Utils.findRequiredViewAsType(source, R.id.downTime_title, "field \'downTimeTitle\'", AppCompatTextView.class);
    target.frequencyTitle = Utils.findRequiredViewAsType(source, R.id.frequency_title, "field \'frequencyTitle\'", AppCompatTextView.class);
    // contentDes is the edit text with id content.
    target.contentDes = Utils.findRequiredViewAsType(source, R.id.content, "field \'contentDes\'", AppCompatEditText.class);
    target.textLimit = Utils.findRequiredViewAsType(source, R.id.text_limit, "field \'textLimit\'", AppCompatTextView.class);
    target.sourceRv = Utils.findRequiredViewAsType(source, R.id.source_rv, "field \'sourceRv\'", RecyclerView.class);
    View view13 = Utils.findRequiredView(source, R.id.image, "field \'image\' and method \'onClick\'");
    target.image = Utils.castView(view13, R.id.image, "field \'image\'", AppCompatImageView.class);
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view14 = Utils.findRequiredView(source, R.id.file, "field \'file\' and method \'onClick\'");
    target.file = Utils.castView(view14, R.id.file, "field \'file\'", AppCompatImageView.class);
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDes = Utils.findRequiredViewAsType(source, R.id.view_des, "field \'viewDes\'", AppCompatTextView.class);
    // Both the submit layout and olcSubmit forward to onClick, each through its own debounced
    // listener.
    View view15 = Utils.findRequiredView(source, R.id.olc_submit_layout, "field \'olcSubmitLayout\' and method \'onClick\'");
    target.olcSubmitLayout = Utils.castView(view15, R.id.olc_submit_layout, "field \'olcSubmitLayout\'", LinearLayout.class);
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view16 = Utils.findRequiredView(source, R.id.olc_submit, "field \'olcSubmit\' and method \'onClick\'");
    target.olcSubmit = Utils.castView(view16, R.id.olc_submit, "field \'olcSubmit\'", ShapeTextView.class);
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan names do not line up with their ids: scanQrCode holds the title view with id
    // scanQRCode_title, while the edit text with id scanQRCode is stored as qrCodeData below. When
    // changing either one, go by the id, not the field name.
    target.scanQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.scanQRCode_layout, "field \'scanQrCodeLayout\'", LinearLayout.class);
    target.scanQrCode = Utils.findRequiredViewAsType(source, R.id.scanQRCode_title, "field \'scanQrCode\'", AppCompatTextView.class);
    View view17 = Utils.findRequiredView(source, R.id.scan_qrCode_img, "field \'scanQrCodeImg\' and method \'onClick\'");
    target.scanQrCodeImg = Utils.castView(view17, R.id.scan_qrCode_img, "field \'scanQrCodeImg\'", AppCompatImageView.class);
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qrCodeData = Utils.findRequiredViewAsType(source, R.id.scanQRCode, "field \'qrCodeData\'", AppCompatEditText.class);
    // This view gets a click listener but no field, so the activity can react to it only through
    // onClick. Its description names just the method.
    Utils.findRequiredView(source, R.id.id_04c9, "method \'onClick\'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
