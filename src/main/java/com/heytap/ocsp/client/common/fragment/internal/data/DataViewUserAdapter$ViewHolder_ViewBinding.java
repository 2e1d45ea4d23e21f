/*
 * Binds the four text views of a DataViewUserAdapter row to views found in the row view: rank,
 * name, valid count and total. Each lookup fails if the id is absent or names a view of another
 * type. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class DataViewUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DataViewUserAdapter.ViewHolder target;

    public DataViewUserAdapter$ViewHolder_ViewBinding(DataViewUserAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'rankNum'", AppCompatTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
        target.valid = Utils.findRequiredViewAsType(source, R.id.valid, "field 'valid'", AppCompatTextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DataViewUserAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankNum = null;
        target.name = null;
        target.valid = null;
        target.total = null;
    }
}
