/*
 * Looks up the reward detail screen's views in a given root view and stores each one in the
 * matching field of the activity, so the activity needs no findViewById calls of its own. All
 * lookups run in the constructor, one per field. Each goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an IllegalStateException naming the field when the id
 * is absent or the view has another type. The activity's fields therefore cannot be private, and
 * the source view must contain every id listed here.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class TaskDetailTrialChildRewardActivity_ViewBinding implements Unbinder {

    /**
     * Binding happens during construction. A failure on any id stops the constructor, so the
     * fields after that one stay unassigned.
     */
    public TaskDetailTrialChildRewardActivity_ViewBinding(TaskDetailTrialChildRewardActivity target, View source) {
        target.head = Utils.findRequiredViewAsType(source,R.id.head,"field 'head'", CustomAngleImageView.class);
        target.appTitle = Utils.findRequiredViewAsType(source,R.id.app_title,"field 'appTitle'", TextView.class);
        target.itemPoint = Utils.findRequiredViewAsType(source,R.id.item_point,"field 'itemPoint'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source,R.id.end_time,"field 'endTime'", TextView.class);
        target.finishStatus = Utils.findRequiredViewAsType(source,R.id.finish_status,"field 'finishStatus'", TextView.class);
        target.finishStatus2 = Utils.findRequiredViewAsType(source,R.id.finish_status2,"field 'finishStatus2'", TextView.class);
        target.commonRewardsParentLayout = Utils.findRequiredViewAsType(source,R.id.commonRewards_parent_layout,"field 'commonRewardsParentLayout'", LinearLayout.class);
        target.ladderRewardsParentLayout = Utils.findRequiredViewAsType(source,R.id.ladderRewards_parent_layout,"field 'ladderRewardsParentLayout'", LinearLayout.class);
        target.ladderRewardsLayout = Utils.findRequiredViewAsType(source,R.id.ladderRewards_layout,"field 'ladderRewardsLayout'", LinearLayout.class);
        target.ruleText = Utils.findRequiredViewAsType(source,R.id.rule_text,"field 'ruleText'", TextView.class);
        target.taskApkLayout = Utils.findRequiredViewAsType(source,R.id.task_apk_layout,"field 'taskApkLayout'", LinearLayout.class);
        target.llApk = Utils.findRequiredViewAsType(source,R.id.ll_apk,"field 'llApk'", LinearLayout.class);
        target.viewTask = Utils.findRequiredViewAsType(source,R.id.view_task,"field 'viewTask'", ShapeTextView.class);
        target.loadImage = Utils.findRequiredViewAsType(source,R.id.load_image,"field 'loadImage'", ImageView.class);
        // The load_image, loading_view, load_text and loading_layout ids are also required by
        // TaskTrialChildListActivity_ViewBinding, so both screens' layouts must carry the same
        // loading block.
        target.loadingView = Utils.findRequiredViewAsType(source,R.id.loading_view,"field 'loadingView'", NearCircleProgressBar.class);
        target.loadText = Utils.findRequiredViewAsType(source,R.id.load_text,"field 'loadText'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source,R.id.loading_layout,"field 'loadingLayout'", LinearLayout.class);
        target.taskIcon = Utils.findRequiredViewAsType(source,R.id.task_icon,"field 'taskIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
