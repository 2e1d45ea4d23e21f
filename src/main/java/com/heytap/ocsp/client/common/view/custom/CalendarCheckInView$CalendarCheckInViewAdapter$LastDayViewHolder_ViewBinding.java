/*
 * Generated ButterKnife binding that sets the lastDay field of a LastDayViewHolder to the
 * ShapeTextView with id last_day in the item view. findRequiredViewAsType throws if the view is
 * missing or has the wrong type, and unbind leaves the field set.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class CalendarCheckInView$CalendarCheckInViewAdapter$LastDayViewHolder_ViewBinding implements Unbinder {

    public CalendarCheckInView$CalendarCheckInViewAdapter$LastDayViewHolder_ViewBinding(
                    CalendarCheckInView.CalendarCheckInViewAdapter.LastDayViewHolder target,
                    View source) {
        target.lastDay = Utils.findRequiredViewAsType(source, R.id.last_day, "field 'lastDay'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
