/*
 * Looks up the six views of a BusinessListAdapter list row in a source view and stores them in the
 * holder's fields. unbind clears those fields and drops the holder.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class BusinessListAdapter$BusinessListViewHolder_ViewBinding implements Unbinder {
    private BusinessListAdapter.BusinessListViewHolder target;

    public BusinessListAdapter$BusinessListViewHolder_ViewBinding(BusinessListAdapter.BusinessListViewHolder target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing from the row layout or names a view of another
        // type, so the row layout must contain all six ids.
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'rankNum'", AppCompatTextView.class);
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.screenings = Utils.findRequiredViewAsType(source, R.id.screenings, "field 'screenings'", AppCompatTextView.class);
        target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", AppCompatTextView.class);
        target.strip2 = Utils.findRequiredViewAsType(source, R.id.strip2, "field 'strip2'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BusinessListAdapter.BusinessListViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankNum = null;
        target.appIcon = null;
        target.appName = null;
        target.screenings = null;
        target.person = null;
        target.strip2 = null;
    }
}
