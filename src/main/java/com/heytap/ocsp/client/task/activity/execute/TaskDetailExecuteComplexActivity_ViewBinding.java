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

import f0.c_2;

public class TaskDetailExecuteComplexActivity_ViewBinding implements Unbinder {

    public TaskDetailExecuteComplexActivity_ViewBinding(TaskDetailExecuteComplexActivity target, View source) {
       // Fields are assigned directly from this class, so the activity fields must stay
       // non-private and in the same package. Adding a bound field means adding a line here.
       target. head = c_2.c(source, R.id.head, "field 'head'", ImageView.class);
       target. appTitle = c_2.c(source, R.id.app_title, "field 'appTitle'", TextView.class);
       target. taskParticipate = c_2.c(source, R.id.task_participate, "field 'taskParticipate'", TextView.class);
       target. taskNumber = c_2.c(source, R.id.task_number, "field 'taskNumber'", TextView.class);
       target. joinNumber = c_2.c(source, R.id.join_number, "field 'joinNumber'", TextView.class);
       target. surplusTime = c_2.c(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
       target. rewardNumber = c_2.c(source, R.id.reward_number, "field 'rewardNumber'", TextView.class);
       target. blockingNumber = c_2.c(source, R.id.blocking_number, "field 'blockingNumber'", TextView.class);
       target. seriousNumber = c_2.c(source, R.id.serious_number, "field 'seriousNumber'", TextView.class);
       target. ordinaryNumber = c_2.c(source, R.id.ordinary_number, "field 'ordinaryNumber'", TextView.class);
       target. slightNumber = c_2.c(source, R.id.slight_number, "field 'slightNumber'", TextView.class);
       target. defectLayout = c_2.c(source, R.id.defect_layout, "field 'defectLayout'", LinearLayout.class);
       target. highText = c_2.c(source, R.id.high_text, "field 'highText'", TextView.class);
       target. middleText = c_2.c(source, R.id.middle_text, "field 'middleText'", TextView.class);
       target. lowText = c_2.c(source, R.id.low_text, "field 'lowText'", TextView.class);
       target. demandLayout = c_2.c(source, R.id.demand_layout, "field 'demandLayout'", LinearLayout.class);
       target. repeatNumber = c_2.c(source, R.id.repeat_number, "field 'repeatNumber'", TextView.class);
       target. repeatText = c_2.c(source, R.id.repeat_text, "field 'repeatText'", TextView.class);
       target. evaluation = c_2.c(source, R.id.evaluation, "field 'evaluation'", AppCompatImageView.class);
       target. viewPager2 = c_2.c(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
       target. nearTabLayout = c_2.c(source, R.id.nearTabLayout, "field 'nearTabLayout'", NearTabLayout.class);
       target. bottomLayout = c_2.c(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
       target. joinText = c_2.c(source, R.id.join_text, "field 'joinText'", ShapeTextView.class);
    }

    /**
     * Nothing is released here. The bound fields stay set on the activity after this call.
     */
    @Override
    public void unbind() {
    }

}
