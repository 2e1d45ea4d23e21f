/*
 * Generated ButterKnife binding that sets the nextDay field of a NextDayViewHolder to the
 * ShapeTextView with id next_day in the item view. findRequiredViewAsType throws if the view is
 * missing or has the wrong type, and unbind leaves the field set.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class CalendarCheckInView$CalendarCheckInViewAdapter$NextDayViewHolder_ViewBinding implements Unbinder {

    public CalendarCheckInView$CalendarCheckInViewAdapter$NextDayViewHolder_ViewBinding(
                    CalendarCheckInView.CalendarCheckInViewAdapter.NextDayViewHolder target,
                    View source) {
        target.nextDay = Utils.findRequiredViewAsType(source, R.id.next_day, "field 'nextDay'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
