/*
 * Finds the address list and the add button in the layout and stores them in the activity's
 * fields; the add button's click listener is set by the activity itself.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
        target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", AppCompatTextView.class);
    }

    /**
     * Unbinding does nothing, so both references stay set.
     */
    @Override
    public void unbind() {
    }
}
