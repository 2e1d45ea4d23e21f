package com.heytap.ocsp.client.questionnaire;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.LevelView;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

/**
 * Assigns every view field of QuestionnaireActivity from the given source view; nothing else in
 * this class touches target.
 */
public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;

    /**
     * Each line pairs one field of target with a resource id, a quoted field name and the field's
     * class, so renaming or retyping a field means changing all three on its line. The fourteen
     * fields are set in this constructor only, so target can read them once it returns.
     */
    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
        this.target = target;
        target.questionnaireTitle = Utils.findRequiredViewAsType(source, 2131297908, "field 'questionnaireTitle'", AppCompatTextView.class);
        target.questionnaireDes = Utils.findRequiredViewAsType(source, 2131297905, "field 'questionnaireDes'", AppCompatTextView.class);
        target.progress = Utils.findRequiredViewAsType(source, 2131297883, "field 'progress'", LevelView.class);
        target.progressText = Utils.findRequiredViewAsType(source, 2131297887, "field 'progressText'", TextView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, 2131297885, "field 'progressLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.leftButton = Utils.findRequiredViewAsType(source, 2131297382, "field 'leftButton'", ShapeTextView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, 2131298072, "field 'rightButton'", ShapeTextView.class);
        target.lastNextLayout = Utils.findRequiredViewAsType(source, 2131297361, "field 'lastNextLayout'", LinearLayout.class);
        target.jiFenText = Utils.findRequiredViewAsType(source, 2131297320, "field 'jiFenText'", TextView.class);
        target.questionnaireText = Utils.findRequiredViewAsType(source, 2131297907, "field 'questionnaireText'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, 2131296661, "field 'check'", ShapeTextView.class);
        target.resultSuccessLayout = Utils.findRequiredViewAsType(source, 2131298029, "field 'resultSuccessLayout'", ShapeLinearLayout.class);
        target.successLayout = Utils.findRequiredViewAsType(source, 2131298336, "field 'successLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionnaireActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnaireTitle = null;
        target.questionnaireDes = null;
        target.progress = null;
        target.progressText = null;
        target.progressLayout = null;
        target.scrollView = null;
        target.leftButton = null;
        target.rightButton = null;
        target.lastNextLayout = null;
        target.jiFenText = null;
        target.questionnaireText = null;
        target.check = null;
        target.resultSuccessLayout = null;
        target.successLayout = null;
    }
}
