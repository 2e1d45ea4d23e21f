/*
 * Fills the child list screen's ten view fields from the activity's content view when
 * ButterKnife.bind(this) runs in onCreate. Every id must exist in task_trial_child_list, or
 * findRequiredViewAsType throws an IllegalStateException naming the field.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TaskTrialChildListActivity_ViewBinding implements Unbinder {

    public TaskTrialChildListActivity_ViewBinding(TaskTrialChildListActivity target, View source) {
        target.tipsText = Utils.findRequiredViewAsType(source,R.id.tips_text,"field 'tipsText'", TextView.class);
        target.taskNumber = Utils.findRequiredViewAsType(source,R.id.task_number,"field 'taskNumber'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source,R.id.progress,"field 'progress'", TextView.class);
        target.reward = Utils.findRequiredViewAsType(source,R.id.reward,"field 'reward'", TextView.class);
        // The view must actually be an EmptyRecyclerView, since the lookup checks the view's class
        // against that type.
        target.childTaskRecyclerView = Utils.findRequiredViewAsType(source,R.id.child_task_recyclerView,"field 'childTaskRecyclerView'", EmptyRecyclerView.class);
        // initListeners later attaches the refresh and load-more listener to this layout, so it
        // must be bound first.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.swipeRefreshLayout,"field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.loadImage = Utils.findRequiredViewAsType(source,R.id.load_image,"field 'loadImage'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source,R.id.loading_view,"field 'loadingView'", NearCircleProgressBar.class);
        target.loadText = Utils.findRequiredViewAsType(source,R.id.load_text,"field 'loadText'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source,R.id.loading_layout,"field 'loadingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }

}
