/*
 * Attaches FeedbackChooseWhichActivity.onViewClick to both feedback views through
 * DebouncingOnClickListener, which ignores a second tap that comes right after the first.
 * findRequiredView throws if either id is absent from the layout, and its message names the target
 * method; unbind releases nothing.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class FeedbackChooseWhichActivity_ViewBinding implements Unbinder {

    public FeedbackChooseWhichActivity_ViewBinding(FeedbackChooseWhichActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.id_0834, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_00e1, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
