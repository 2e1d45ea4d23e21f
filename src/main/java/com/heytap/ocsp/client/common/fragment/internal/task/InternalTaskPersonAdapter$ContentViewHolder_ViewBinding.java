/*
 * Finds the person-name and timestamp text views inside an item view and assigns them to the
 * holder's fields. Each lookup throws if its id is absent or the view is not an AppCompatTextView,
 * and unbind clears neither field.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class InternalTaskPersonAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public InternalTaskPersonAdapter$ContentViewHolder_ViewBinding(InternalTaskPersonAdapter.ContentViewHolder contentViewHolder, View view) {
        contentViewHolder.personName = Utils.findRequiredViewAsType(view, R.id.personName, "field 'personName'", AppCompatTextView.class);
        contentViewHolder.timeStamp = Utils.findRequiredViewAsType(view, R.id.timeStamp, "field 'timeStamp'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
