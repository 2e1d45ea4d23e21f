/*
 * Generic LinearLayout base for one question view: it holds the question object of type T and an
 * optional listener that subclasses notify whenever the answer's completeness changes.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseQuestionLayout<T> extends LinearLayout {

    /**
     * Null until setCanNextCallBack is called; the subclasses shown return early from their
     * completion checks while it is null, so nothing is reported.
     */
    protected CanNextListener canNextListener;

    protected T question;

    public BaseQuestionLayout(Context context) {
        super(context);
    }

    public T getQuestion() {
        return question;
    }

    public void setCanNextCallBack(CanNextListener canNextListener) {
        this.canNextListener = canNextListener;

    }

    public void setQuestion(T question) {
        this.question = question;
    }


    public BaseQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseQuestionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives true when the current answer lets the user proceed and false when it does not.
     */
    public interface CanNextListener {
        void onCanNextChanged(boolean canNext);
    }
}
