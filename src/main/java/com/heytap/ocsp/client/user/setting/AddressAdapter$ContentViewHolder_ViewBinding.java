/*
 * Finds the address icon and the address text inside an item row and stores them in the holder's
 * fields; a required view that is absent or of another type raises an error naming the field.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;

public class AddressAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public AddressAdapter$ContentViewHolder_ViewBinding(AddressAdapter.ContentViewHolder target, View source) {
        target.addressImg = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'addressImg'", AppCompatImageView.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", AppCompatTextView.class);
    }

    /**
     * Unbinding does nothing, so the holder keeps both view references.
     */
    @Override
    public void unbind() {
    }
}
