package com.heytap.ocsp.client.questionnaire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import f0.c_2;

public class QuestionnaireDetailActivity_ViewBinding implements Unbinder {
    /**
     * Assigns the nine view fields of target from source. Each line's id, quoted name and class
     * belong to one field and change together; only head uses a named R.id constant.
     */
    public QuestionnaireDetailActivity_ViewBinding(QuestionnaireDetailActivity target, View source) {
        target.head = c_2.c(source, R.id.head, "field 'head'", ImageView.class);
        target.taskParticipate = c_2.c(source, 2131298403, "field 'taskParticipate'", TextView.class);
        target.appTitle = c_2.c(source, 2131296483, "field 'appTitle'", TextView.class);
        target.taskNumber = c_2.c(source, 2131298402, "field 'taskNumber'", TextView.class);
        target.joinNumber = c_2.c(source, 2131297324, "field 'joinNumber'", TextView.class);
        target.surplusTime = c_2.c(source, 2131298347, "field 'surplusTime'", TextView.class);
        target.rewardNumber = c_2.c(source, 2131298069, "field 'rewardNumber'", TextView.class);
        target.ruleText = c_2.c(source, 2131298106, "field 'ruleText'", TextView.class);
        target.joinText = c_2.c(source, 2131297326, "field 'joinText'", ShapeTextView.class);
    }
}
