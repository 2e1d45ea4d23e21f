/*
 * Holds the view binding that ButterKnife.bind looks up by name for
 * TaskDetailExecuteComplexActivity. Its constructor assigns each of the activity's 23 @BindView
 * fields by resource id with Utils.findRequiredViewAsType. That call checks both that the view
 * exists and that it has the expected class, and uses the quoted field name in its error message.
 */
package com.heytap.ocsp.client.task.activity.execute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class TaskDetailExecuteComplexActivity_ViewBinding implements Unbinder {

    public TaskDetailExecuteComplexActivity_ViewBinding(TaskDetailExecuteComplexActivity target, View source) {
       target. head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
       target. appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
       target. taskParticipate = Utils.findRequiredViewAsType(source, R.id.task_participate, "field 'taskParticipate'", TextView.class);
       target. taskNumber = Utils.findRequiredViewAsType(source, R.id.task_number, "field 'taskNumber'", TextView.class);
       target. joinNumber = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'joinNumber'", TextView.class);
       target. surplusTime = Utils.findRequiredViewAsType(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
       target. rewardNumber = Utils.findRequiredViewAsType(source, R.id.reward_number, "field 'rewardNumber'", TextView.class);
       target. blockingNumber = Utils.findRequiredViewAsType(source, R.id.blocking_number, "field 'blockingNumber'", TextView.class);
       target. seriousNumber = Utils.findRequiredViewAsType(source, R.id.serious_number, "field 'seriousNumber'", TextView.class);
       target. ordinaryNumber = Utils.findRequiredViewAsType(source, R.id.ordinary_number, "field 'ordinaryNumber'", TextView.class);
       target. slightNumber = Utils.findRequiredViewAsType(source, R.id.slight_number, "field 'slightNumber'", TextView.class);
       target. defectLayout = Utils.findRequiredViewAsType(source, R.id.defect_layout, "field 'defectLayout'", LinearLayout.class);
       target. highText = Utils.findRequiredViewAsType(source, R.id.high_text, "field 'highText'", TextView.class);
       target. middleText = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middleText'", TextView.class);
       target. lowText = Utils.findRequiredViewAsType(source, R.id.low_text, "field 'lowText'", TextView.class);
       target. demandLayout = Utils.findRequiredViewAsType(source, R.id.demand_layout, "field 'demandLayout'", LinearLayout.class);
       target. repeatNumber = Utils.findRequiredViewAsType(source, R.id.repeat_number, "field 'repeatNumber'", TextView.class);
       target. repeatText = Utils.findRequiredViewAsType(source, R.id.repeat_text, "field 'repeatText'", TextView.class);
       target. evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", AppCompatImageView.class);
       // viewPager2 and nearTabLayout must be bound here before setupViewPager attaches the
       // mediator to them.
       target. viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
       target. nearTabLayout = Utils.findRequiredViewAsType(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
       target. bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
       target. joinText = Utils.findRequiredViewAsType(source, R.id.join_text, "field 'joinText'", ShapeTextView.class);
    }

    /**
     * The body is empty, so the activity's view fields are not cleared and keep their references
     * after unbind.
     */
    @Override
    public void unbind() {
    }

}
