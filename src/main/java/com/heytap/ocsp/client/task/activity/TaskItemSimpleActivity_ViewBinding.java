/*
 * Fills the tab strip, view pager and statistics label fields of TaskItemSimpleActivity from its
 * inflated layout; ButterKnife throws IllegalStateException naming the field if an id is missing
 * or its view has another type.
 */
package com.heytap.ocsp.client.task.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;

public class TaskItemSimpleActivity_ViewBinding implements Unbinder {

  public TaskItemSimpleActivity_ViewBinding(TaskItemSimpleActivity activity,
      View source) {
    activity.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.NearTabLayout,
        "field 'nearTabLayout'", NearTabLayout.class);
    activity.viewpager2 = Utils.findRequiredViewAsType(source, R.id.ViewPager2,
        "field 'viewpager2'", ViewPager2.class);
    activity.statisticsText = Utils.findRequiredViewAsType(source, R.id.statistics_text,
        "field 'statisticsText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
