/*
 * Assigns the taskName text of the plain submit row to FeedbackSubmitAdapter.OtherViewHolder,
 * failing if that id is absent or is not an AppCompatTextView; unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class FeedbackSubmitAdapter$OtherViewHolder_ViewBinding implements Unbinder {

    public FeedbackSubmitAdapter$OtherViewHolder_ViewBinding(FeedbackSubmitAdapter.OtherViewHolder target, View source) {
        target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
