/*
 * Fills the eighteen view fields of the BusinessListAdapter header holder from its inflated view.
 * These are the three slot containers and, for each of the three slots, an icon, a name, a task
 * count, a count text and a suffix text. unbind gives the holder back by nulling every field and
 * the stored target, so a repeated unbind throws IllegalStateException.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

public class BusinessListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private BusinessListAdapter.HeadViewHolder target;

    public BusinessListAdapter$HeadViewHolder_ViewBinding(BusinessListAdapter.HeadViewHolder target, View source) {
        this.target = target;
        // The three container layouts are the views the adapter shows or hides according to how
        // many entries there are. The remaining lookups feed bindHeadItem one slot at a time.
        target.rank1Layout = Utils.findRequiredViewAsType(source, R.id.rank1_layout, "field 'rank1Layout'", ShapeLinearLayout.class);
        target.rank2Layout = Utils.findRequiredViewAsType(source, R.id.rank2_layout, "field 'rank2Layout'", ShapeLinearLayout.class);
        target.rank3Layout = Utils.findRequiredViewAsType(source, R.id.rank3_layout, "field 'rank3Layout'", ShapeLinearLayout.class);
        // Slot 2 views are looked up before slot 1 and slot 3. The order makes no difference,
        // because each id is found independently in source.
        target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", ImageView.class);
        target.appName2 = Utils.findRequiredViewAsType(source, R.id.app_name2, "field 'appName2'", AppCompatTextView.class);
        target.screenings2 = Utils.findRequiredViewAsType(source, R.id.screenings2, "field 'screenings2'", AppCompatTextView.class);
        target.person2 = Utils.findRequiredViewAsType(source, R.id.person2, "field 'person2'", AppCompatTextView.class);
        target.strip2 = Utils.findRequiredViewAsType(source, R.id.strip2, "field 'strip2'", AppCompatTextView.class);
        target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", ImageView.class);
        target.appName1 = Utils.findRequiredViewAsType(source, R.id.app_name1, "field 'appName1'", AppCompatTextView.class);
        target.screenings1 = Utils.findRequiredViewAsType(source, R.id.screenings1, "field 'screenings1'", AppCompatTextView.class);
        target.person1 = Utils.findRequiredViewAsType(source, R.id.person1, "field 'person1'", AppCompatTextView.class);
        target.strip1 = Utils.findRequiredViewAsType(source, R.id.strip1, "field 'strip1'", AppCompatTextView.class);
        // Slot 3 lookups complete the set. A header layout that lacks any of these ids makes the
        // constructor fail, even when fewer than three entries will be shown.
        target.head3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'head3'", ImageView.class);
        target.appName3 = Utils.findRequiredViewAsType(source, R.id.app_name3, "field 'appName3'", AppCompatTextView.class);
        target.screenings3 = Utils.findRequiredViewAsType(source, R.id.screenings3, "field 'screenings3'", AppCompatTextView.class);
        target.person3 = Utils.findRequiredViewAsType(source, R.id.person3, "field 'person3'", AppCompatTextView.class);
        target.strip3 = Utils.findRequiredViewAsType(source, R.id.strip3, "field 'strip3'", AppCompatTextView.class);
    }

    /**
     * Every field filled in the constructor is cleared here, and calling unbind again afterwards
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BusinessListAdapter.HeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rank1Layout = null;
        target.rank2Layout = null;
        target.rank3Layout = null;
        target.head2 = null;
        target.appName2 = null;
        target.screenings2 = null;
        target.person2 = null;
        target.strip2 = null;
        target.head1 = null;
        target.appName1 = null;
        target.screenings1 = null;
        target.person1 = null;
        target.strip1 = null;
        target.head3 = null;
        target.appName3 = null;
        target.screenings3 = null;
        target.person3 = null;
        target.strip3 = null;
    }
}
