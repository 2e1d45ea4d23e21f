/*
 * Binds TaskItemActivity's views and button clicks by id, as ButterKnife.bind does for the
 * activity after setContentView. The constructor looks up each bound view under a root view,
 * stores it into the activity's fields, and routes both buttons to target.onClick through
 * debouncing listeners. unbind reverses this: it clears the fields and detaches the two listeners,
 * and it may run only once.
 */
package com.heytap.ocsp.client.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.R;

public class TaskItemActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the bound fields; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private TaskItemActivity target;

    /**
     * The button views are kept only so that unbind can remove their click listeners.
     */
    private View btnPrevView;
    private View btnNextView;

    public TaskItemActivity_ViewBinding(TaskItemActivity target) {
        // Uses the window's decor view as root, so it finds views only after setContentView has
        // set the layout.
        this(target, target.getWindow().getDecorView());
    }

    public TaskItemActivity_ViewBinding(final TaskItemActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name in its message when the id is absent or the
        // view has another type.
        target.tvTaskItemNum = Utils.findRequiredViewAsType(source, R.id.tv_task_item_num, "field 'tvTaskItemNum'", TextView.class);
        target.tvTaskItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_item_status, "field 'tvTaskItemStatus'", TextView.class);
        target.tvItemCostTime = Utils.findRequiredViewAsType(source, R.id.tv_item_cost_time, "field 'tvItemCostTime'", TextView.class);
        target.tvTaskItemName = Utils.findRequiredViewAsType(source, R.id.tv_task_item_name, "field 'tvTaskItemName'", TextView.class);
        target.tvItemPoints = Utils.findRequiredViewAsType(source, R.id.tv_item_points, "field 'tvItemPoints'", TextView.class);
        target.tvTaskItemPrerequisite = Utils.findRequiredViewAsType(source, R.id.tv_task_item_prerequisite, "field 'tvTaskItemPrerequisite'", TextView.class);
        target.tvTaskItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_item_desc, "field 'tvTaskItemDesc'", TextView.class);
        target.tvTaskItemCurrentOrder = Utils.findRequiredViewAsType(source, R.id.tv_task_item_current_order, "field 'tvTaskItemCurrentOrder'", TextView.class);
        // Buttons are found as plain views first, so the same view can both fill the field and
        // take the click listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
        target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", Button.class);
        btnPrevView = view;
        // Both buttons go to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tlTaskItemAnswer = Utils.findRequiredViewAsType(source, R.id.task_item_answer_layout, "field 'tlTaskItemAnswer'", TabLayout.class);
        target.vpTaskItemAnswer = Utils.findRequiredViewAsType(source, R.id.task_item_answer_viewpager, "field 'vpTaskItemAnswer'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TaskItemActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskItemNum = null;
        target.tvTaskItemStatus = null;
        target.tvItemCostTime = null;
        target.tvTaskItemName = null;
        target.tvItemPoints = null;
        target.tvTaskItemPrerequisite = null;
        target.tvTaskItemDesc = null;
        target.tvTaskItemCurrentOrder = null;
        target.btnPrev = null;
        target.btnNext = null;
        target.tlTaskItemAnswer = null;
        target.vpTaskItemAnswer = null;

        // The listeners are detached so that the views no longer call back into the activity.
        btnPrevView.setOnClickListener(null);
        btnPrevView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
