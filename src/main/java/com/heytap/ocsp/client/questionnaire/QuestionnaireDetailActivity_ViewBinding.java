/*
 * Connects the nine view fields of a QuestionnaireDetailActivity to its widgets, and releases them
 * again. The constructor finds each view by resource id with a required, type-checked lookup, so a
 * missing or mismatched view fails at once. unbind() clears the activity link and nulls every
 * field, and a second call throws.
 */
package com.heytap.ocsp.client.questionnaire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
    /**
     * A null value marks that unbind() has already run.
     */
    private QuestionnaireDetailActivity target;

    /**
     * Fills the fields that updateViews and the click handlers read. If any lookup fails,
     * construction stops with the lookup's exception.
     */
    public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target, View source) {
        this.target = target;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.taskParticipate = Utils.findRequiredViewAsType(source, R.id.id_0863, "field 'taskParticipate'", TextView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.id_00e3, "field 'appTitle'", TextView.class);
        target.taskNumber = Utils.findRequiredViewAsType(source, R.id.id_0862, "field 'taskNumber'", TextView.class);
        target.joinNumber = Utils.findRequiredViewAsType(source, R.id.id_042c, "field 'joinNumber'", TextView.class);
        target.surplusTime = Utils.findRequiredViewAsType(source, R.id.id_082b, "field 'surplusTime'", TextView.class);
        target.rewardNumber = Utils.findRequiredViewAsType(source, R.id.id_0715, "field 'rewardNumber'", TextView.class);
        target.ruleText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'ruleText'", TextView.class);
        target.joinText = Utils.findRequiredViewAsType(source, R.id.id_042e, "field 'joinText'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
        QuestionnaireDetailActivity target = this.target;
        // A repeat call ends here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's handlers must not use these views, because each one is now
        // null.
        target.head = null;
        target.taskParticipate = null;
        target.appTitle = null;
        target.taskNumber = null;
        target.joinNumber = null;
        target.surplusTime = null;
        target.rewardNumber = null;
        target.ruleText = null;
        target.joinText = null;
    }
}
