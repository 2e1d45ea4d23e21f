/*
 * Binds InternalTaskDetailActivity's view fields to its content view and releases them again. The
 * constructor looks up each field's id in the source view, checks its type and assigns the result
 * directly to the activity's package-visible field. unbind nulls every one of those fields and
 * drops the target, so a binding can be cleared only once.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this) in the activity finds this class by its name and calls the constructor
 * with the window's decor view as the source.
 */
public class InternalTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private InternalTaskDetailActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the source or the
   * view has a different type. A layout that drops or retypes one of these views therefore fails
   * at bind time rather than at first use.
   */
  public InternalTaskDetailActivity_ViewBinding(InternalTaskDetailActivity target, View source) {
      this.target = target;
    // Header views that bindTaskInfo fills from the loaded task.
    target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.downloadNum = Utils.findRequiredViewAsType(source, R.id.download_num, "field 'downloadNum'", AppCompatTextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", AppCompatTextView.class);
    target.subscriptionImage = Utils.findRequiredViewAsType(source, R.id.subscription_image, "field 'subscriptionImage'", AppCompatImageView.class);
    target.drawerImage = Utils.findRequiredViewAsType(source, R.id.drawer_image, "field 'drawerImage'", AppCompatImageView.class);
    target.downloadPersonNum = Utils.findRequiredViewAsType(source, R.id.download_person_num, "field 'downloadPersonNum'", TextView.class);
    target.feedbackPerson = Utils.findRequiredViewAsType(source, R.id.feedback_person, "field 'feedbackPerson'", TextView.class);
    target.feedbackNum = Utils.findRequiredViewAsType(source, R.id.feedback_num, "field 'feedbackNum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // Containers that receive click handlers in bindListeners.
    target.downloadPersonNumLayout = Utils.findRequiredViewAsType(source, R.id.download_person_num_layout, "field 'downloadPersonNumLayout'", LinearLayout.class);
    target.feedbackPersonLayout = Utils.findRequiredViewAsType(source, R.id.feedback_person_layout, "field 'feedbackPersonLayout'", LinearLayout.class);
    target.feedbackNumLayout = Utils.findRequiredViewAsType(source, R.id.feedback_num_layout, "field 'feedbackNumLayout'", LinearLayout.class);
    // Reward labels, padded and filled only when the task carries bug reward data.
    target.slightNumber = Utils.findRequiredViewAsType(source, R.id.slight_number, "field 'slightNumber'", TextView.class);
    target.ordinaryNumber = Utils.findRequiredViewAsType(source, R.id.ordinary_number, "field 'ordinaryNumber'", TextView.class);
    target.seriousNumber = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'seriousNumber'", TextView.class);
    target.blockingNumber = Utils.findRequiredViewAsType(source, R.id.blocking_number, "field 'blockingNumber'", TextView.class);
    target.repeatNumber = Utils.findRequiredViewAsType(source, R.id.repeat_number, "field 'repeatNumber'", TextView.class);
    target.highText = Utils.findRequiredViewAsType(source, R.id.high_text, "field 'highText'", TextView.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middleText'", TextView.class);
    target.lowText = Utils.findRequiredViewAsType(source, R.id.low_text, "field 'lowText'", TextView.class);
    target.repeatText = Utils.findRequiredViewAsType(source, R.id.repeat_text, "field 'repeatText'", TextView.class);
    // Drawer and its panel, sized and locked by setupDrawer.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    target.historyTaskLayout = Utils.findRequiredViewAsType(source, R.id.history_task_layout, "field 'historyTaskLayout'", LinearLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", LinearLayout.class);
    // Pager and tab strip, linked by setupTabs.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.near_tab_layout, "field 'nearTabLayout'", NearTabLayout.class);
  }

  @Override
  public void unbind() {
      // The target is read and cleared before any field is nulled, so a second call hits the check
      // and throws instead of nulling twice.
      InternalTaskDetailActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields drops the activity's references to the views once the binding is
      // released.
      target.appImage = null;
      target.appName = null;
      target.time = null;
      target.downloadNum = null;
      target.version = null;
      target.subscriptionImage = null;
      target.drawerImage = null;
      target.downloadPersonNum = null;
      target.feedbackPerson = null;
      target.feedbackNum = null;
      target.title = null;
      target.downloadPersonNumLayout = null;
      target.feedbackPersonLayout = null;
      target.feedbackNumLayout = null;
      target.slightNumber = null;
      target.ordinaryNumber = null;
      target.seriousNumber = null;
      target.blockingNumber = null;
      target.repeatNumber = null;
      target.highText = null;
      target.middleText = null;
      target.lowText = null;
      target.repeatText = null;
      target.drawerLayout = null;
      target.drawerContent = null;
      target.historyTaskLayout = null;
      target.feedbackLayout = null;
      target.personLayout = null;
      target.viewPager2 = null;
      target.nearTabLayout = null;
  }
}
