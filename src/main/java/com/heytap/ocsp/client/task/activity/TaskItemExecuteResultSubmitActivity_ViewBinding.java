/*
 * Wires the views of the execution-result submit screen into fields of
 * TaskItemExecuteResultSubmitActivity and routes their clicks back to it. The constructor looks up
 * each view in source by id, casts it to the field's type and stores it on the target. The three
 * option rows and the three reason labels send taps to onClick, while the image-upload icon and
 * the join label send them to onClick2. Lookups run in constructor order, so a missing id or a
 * wrong view type stops binding at that view, with ButterKnife's exception naming the field.
 */
package com.heytap.ocsp.client.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class TaskItemExecuteResultSubmitActivity_ViewBinding implements Unbinder {

  /**
   * Source must be the inflated layout of the target. Each findRequiredView or
   * findRequiredViewAsType call throws IllegalStateException with the quoted description when the
   * id is absent, and castView throws when the view is not of the requested class.
   */
  public TaskItemExecuteResultSubmitActivity_ViewBinding(
      TaskItemExecuteResultSubmitActivity target, View source) {
    target.successIcon = Utils.findRequiredViewAsType(source, R.id.success_icon,
        "field 'successIcon'", ImageView.class);
    // The single local view is reused for each clickable control: it is fetched once, cast into
    // the field, then given the listener, so the field and the listener refer to the same view.
    View view = Utils.findRequiredView(source, R.id.success, "field 'success' and method 'onClick'");
    target.success = Utils.castView(view, R.id.success, "field 'success'", LinearLayout.class);
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a rapid double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.failIcon = Utils.findRequiredViewAsType(source, R.id.fail_icon, "field 'failIcon'",
        ImageView.class);
    view= Utils.findRequiredView(source, R.id.fail, "field 'fail' and method 'onClick'");
    target.fail = Utils.castView(view, R.id.fail, "field 'fail'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noIcon = Utils.findRequiredViewAsType(source, R.id.no_icon, "field 'noIcon'",
        ImageView.class);
    view= Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout,
        "field 'reasonLayout'", HorizontalScrollView.class);
    view= Utils.findRequiredView(source, R.id.reason1,
        "field 'reason1' and method 'onClick'");
    target.reason1 = Utils.castView(view, R.id.reason1, "field 'reason1'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.reason2,
        "field 'reason2' and method 'onClick'");
    target.reason2 = Utils.castView(view, R.id.reason2, "field 'reason2'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.reason_other,
        "field 'reasonOther' and method 'onClick'");
    target.reasonOther = Utils.castView(view, R.id.reason_other, "field 'reasonOther'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText,
        "field 'reasonText'", EditText.class);
    // The upload controls go to onClick2 rather than onClick, so the activity handles them apart
    // from the result and reason choices.
    view= Utils.findRequiredView(source, R.id.image_upload,
        "field 'imageUpload' and method 'onClick2'");
    target.imageUpload = Utils.castView(view, R.id.image_upload, "field 'imageUpload'",
        ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    view= Utils.findRequiredView(source, R.id.join_text, "field 'joinText' and method 'onClick2'");
    target.joinText = Utils.castView(view, R.id.join_text, "field 'joinText'",
        ShapeTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout,
        "field 'uploadLayout'", LinearLayout.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerview,
        "field 'imageRecyclerView'", ImageRecyclerView.class);
    // coverView is kept as a plain View, with no cast and no listener applied.
    target.coverView = Utils.findRequiredView(source, R.id.cover_view,
        "field 'coverView'");
  }

  @Override
  public void unbind() {
  }
}
