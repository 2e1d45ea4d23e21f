/*
 * Binds ArchitectureDataActivity's tab layout and pager fields to views found in a source view,
 * and unbind releases them. findRequiredViewAsType fails when no view has the id or the view is of
 * another type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.platform.oms.oauth.R;

public class ArchitectureDataActivity_ViewBinding implements Unbinder {
    private ArchitectureDataActivity target;

    public ArchitectureDataActivity_ViewBinding(ArchitectureDataActivity target, View source) {
        this.target = target;
        target.nearTabLayout = Utils.findRequiredViewAsType(source, R.id.id_0560, "field 'nearTabLayout'", NearTabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ArchitectureDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearTabLayout = null;
        target.viewPager2 = null;
    }
}
