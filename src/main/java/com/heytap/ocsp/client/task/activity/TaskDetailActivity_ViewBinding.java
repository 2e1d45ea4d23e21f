/*
 * Connects TaskDetailActivity's annotated fields and click handler to the views found under a root
 * view. The constructor looks up each id through Utils, which throws if a view is missing or has
 * the wrong type, assigns the activity's fields, and routes both buttons to the activity's
 * onClick. unbind clears all of this and may be called only once.
 */
package com.heytap.ocsp.client.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
   /**
    * Kept so that unbind can null the activity's view fields; it becomes null once unbind has run.
    */
   private TaskDetailActivity target;

   /**
    * The button views are kept so that unbind can remove their click listeners.
    */
   private View btnStartView;

   private View btnCancelView;

   public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
      // Uses the window's decor view as the root, so every id is searched across the whole
      // activity layout.
      this(target, target.getWindow().getDecorView());
   }

   public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
      this.target = target;

      View view;
      target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
      target.tvTaskItemNum = Utils.findRequiredViewAsType(source, R.id.tv_task_item_num, "field 'tvTaskItemNum'", TextView.class);
      target.tvTaskEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_task_enroll_num, "field 'tvTaskEnrollNum'", TextView.class);
      target.tvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_task_end_time, "field 'tvTaskEndTime'", TextView.class);
      target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
      target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_rule, "field 'tvTaskDesc'", TextView.class);
      // The description string is used only in the error message when the view is missing.
      view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
      target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
      btnStartView = view;
      // The debouncing listener filters rapid repeated clicks before calling the activity's
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
      target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.llApk = Utils.findRequiredViewAsType(source, R.id.ll_apk, "field 'llApk'", LinearLayout.class);
      target.tvTaskApkLayout = Utils.findRequiredViewAsType(source, R.id.tv_task_apk_layout, "field 'tvTaskApkLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      TaskDetailActivity target = this.target;
      // A second unbind call throws because the target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTaskName = null;
      target.tvTaskItemNum = null;
      target.tvTaskEnrollNum = null;
      target.tvTaskEndTime = null;
      target.tvTaskPoints = null;
      target.tvTaskDesc = null;
      target.btnStart = null;
      target.btnCancel = null;
      target.llApk = null;
      target.tvTaskApkLayout = null;

      // Removing the listeners stops the buttons from calling back into the activity after
      // unbinding.
      btnStartView.setOnClickListener(null);
      btnStartView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
   }
}
