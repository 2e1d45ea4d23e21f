/*
 * Assigns the title, description and check text views of a UserGrowthAdapter.MyViewHolder from its
 * item view, and throws when a view is absent or is not a TextView; unbind keeps these references.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserGrowthAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public UserGrowthAdapter$MyViewHolder_ViewBinding(UserGrowthAdapter.MyViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
