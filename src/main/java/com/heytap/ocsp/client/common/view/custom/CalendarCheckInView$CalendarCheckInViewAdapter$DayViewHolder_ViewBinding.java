/*
 * Generated ButterKnife binding that sets the day field of a DayViewHolder to the TextView with id
 * day inside the item view. findRequiredViewAsType throws if that view is missing or has the wrong
 * type, and unbind clears nothing.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

public class CalendarCheckInView$CalendarCheckInViewAdapter$DayViewHolder_ViewBinding implements Unbinder {

    public CalendarCheckInView$CalendarCheckInViewAdapter$DayViewHolder_ViewBinding(
                    CalendarCheckInView.CalendarCheckInViewAdapter.DayViewHolder target,
                    View source) {
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
