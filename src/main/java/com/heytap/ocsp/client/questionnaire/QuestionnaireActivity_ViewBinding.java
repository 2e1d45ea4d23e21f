/*
 * Connects each view field of a QuestionnaireActivity to its widget in the given layout, and lets
 * the caller release those references again. The constructor looks up all fourteen views by
 * resource id and casts each to the field's type. unbind() is the only exit path: it drops the
 * link to the activity and nulls every field, and it can run just once.
 */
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

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind(), which is what marks
     * this binding as released.
     */
    private QuestionnaireActivity target;

    /**
     * Each lookup is required and checked by type, so a missing id or a widget of the wrong class
     * fails here, before the activity uses any field. The quoted field name appears only in that
     * failure's message.
     */
    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
        this.target = target;
        target.questionnaireTitle = Utils.findRequiredViewAsType(source, R.id.questionnaire_title, "field 'questionnaireTitle'", AppCompatTextView.class);
        target.questionnaireDes = Utils.findRequiredViewAsType(source, R.id.questionnaire_des, "field 'questionnaireDes'", AppCompatTextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.id_065b, "field 'progress'", LevelView.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.id_065d, "field 'progressLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.leftButton = Utils.findRequiredViewAsType(source, R.id.id_0466, "field 'leftButton'", ShapeTextView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", ShapeTextView.class);
        target.lastNextLayout = Utils.findRequiredViewAsType(source, R.id.last_next_layout, "field 'lastNextLayout'", LinearLayout.class);
        target.jiFenText = Utils.findRequiredViewAsType(source, R.id.ji_fen_text, "field 'jiFenText'", TextView.class);
        target.questionnaireText = Utils.findRequiredViewAsType(source, R.id.id_0673, "field 'questionnaireText'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ShapeTextView.class);
        target.resultSuccessLayout = Utils.findRequiredViewAsType(source, R.id.result_success_layout, "field 'resultSuccessLayout'", ShapeLinearLayout.class);
        target.successLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionnaireActivity target = this.target;
        // A second call finds target already null and throws, so calls must be paired one to one
        // with construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder holds no link to the activity
        // even while the nulling runs.
        this.target = null;

        // After this the activity must not touch any bound view, because every field below is
        // null.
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
