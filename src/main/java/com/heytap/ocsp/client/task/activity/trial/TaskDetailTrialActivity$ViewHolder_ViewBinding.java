/*
 * Finds the rule text view in the inflated rule panel and assigns it to the panel holder's field,
 * throwing with the field name if the id is missing or is not an AppCompatTextView; unbind
 * releases nothing.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class TaskDetailTrialActivity$ViewHolder_ViewBinding implements Unbinder {

    public TaskDetailTrialActivity$ViewHolder_ViewBinding(final TaskDetailTrialActivity.ViewHolder target,
                                                          final View source) {
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.tv_rule_text, "field 'ruleText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
