/*
 * Generated ButterKnife binding that sets the week field of a WeekViewHolder to the ShapeTextView
 * with id week in the item view. findRequiredViewAsType throws if the view is missing or has the
 * wrong type, and unbind leaves the field set.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class CalendarCheckInView$CalendarCheckInViewAdapter$WeekViewHolder_ViewBinding implements Unbinder {

    public CalendarCheckInView$CalendarCheckInViewAdapter$WeekViewHolder_ViewBinding(
                    CalendarCheckInView.CalendarCheckInViewAdapter.WeekViewHolder target,
                    View source) {
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
