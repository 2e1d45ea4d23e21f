/*
 * Event named EditSubmitEvent that carries a FeedbackDetailVo instead of a BugInfo, beside the
 * Context held by BaseEvent. The value is set once in the constructor and has no setter.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

public class EditSubmitEvent extends BaseEvent {
    private FeedbackDetailVo feedbackDetailVo;
    public FeedbackDetailVo getFeedbackDetailVo() {
        return this.feedbackDetailVo;
    }

    public EditSubmitEvent(Context context, FeedbackDetailVo feedbackDetailVo) {
        super(context, EditSubmitEvent.class);
        this.feedbackDetailVo = feedbackDetailVo;
    }
}
