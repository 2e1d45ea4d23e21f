/*
 * Looks up the required address_text view under the given source view as an AppCompatTextView, for
 * a holder of type AddressSelectAdapter$ContentViewHolder. The lookup fails with the quoted field
 * description if the id is absent or has another class.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AddressSelectAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public AddressSelectAdapter$ContentViewHolder_ViewBinding(AddressSelectAdapter$ContentViewHolder target, View source) {
        AppCompatTextView addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", AppCompatTextView.class);
        throw null;
    }

    /**
     * Keeps no references of its own, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
