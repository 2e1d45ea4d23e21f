package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessListAdapter$BusinessListViewHolder_ViewBinding implements Unbinder {
    private BusinessListAdapter.BusinessListViewHolder target;

    public BusinessListAdapter$BusinessListViewHolder_ViewBinding(BusinessListAdapter.BusinessListViewHolder target, View source) {
        this.target = target;
        // The ids here must match the @BindView annotations on BusinessListViewHolder. Any missing
        // view fails when the row is created.
        target.rankNum = Utils.findRequiredViewAsType(source, 2131297935, "field 'rankNum'", AppCompatTextView.class);
        target.appIcon = Utils.findRequiredViewAsType(source, 2131296457, "field 'appIcon'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, 2131296474, "field 'appName'", AppCompatTextView.class);
        target.screenings = Utils.findRequiredViewAsType(source, 2131298125, "field 'screenings'", AppCompatTextView.class);
        target.person = Utils.findRequiredViewAsType(source, 2131297794, "field 'person'", AppCompatTextView.class);
        target.strip2 = Utils.findRequiredViewAsType(source, 2131298313, "field 'strip2'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BusinessListAdapter.BusinessListViewHolder target = this.target;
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
