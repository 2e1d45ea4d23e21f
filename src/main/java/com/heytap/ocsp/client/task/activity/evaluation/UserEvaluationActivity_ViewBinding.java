/*
 * Looks up each required view in source, stores it in the activity's fields, and forwards the
 * submit button's clicks to onClick.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

/**
 * Binds the rating screen's views into the activity's fields and routes the submit click to it.
 */
public class UserEvaluationActivity_ViewBinding implements Unbinder {

  public UserEvaluationActivity_ViewBinding(UserEvaluationActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up as soon as binding runs.
    target.evaluationRating = Utils.findRequiredViewAsType(source, R.id.evaluation_rating,
        "field 'evaluationRating'", RatingBar.class);
    target.evaluationContent = Utils.findRequiredViewAsType(source, R.id.evaluation_content,
        "field 'evaluationContent'", EditText.class);
    target.evaluationState = Utils.findRequiredViewAsType(source, R.id.evaluation_state,
        "field 'evaluationState'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.evaluation_submit,
        "field 'evaluationSubmit' and method 'onClick'");
    target.evaluationSubmit = Utils.castView(view, R.id.evaluation_submit, "field 'evaluationSubmit'", Button.class);
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Does nothing, so the fields and the click listener stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
