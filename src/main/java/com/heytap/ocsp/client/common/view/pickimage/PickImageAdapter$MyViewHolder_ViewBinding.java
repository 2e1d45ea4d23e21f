/*
 * Looks up the pickImage ImageView for PickImageAdapter$MyViewHolder inside a view tree, using
 * ButterKnife.
 */
package com.heytap.ocsp.client.common.view.pickimage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class PickImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public PickImageAdapter$MyViewHolder_ViewBinding(final PickImageAdapter$MyViewHolder target, View source) {
        // The view is read from the filterSure id. If it is absent or not an ImageView, the lookup
        // fails with the quoted field name.
        ImageView pickImage = Utils.findRequiredViewAsType(source, R.id.filterSure, "field 'pickImage'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
