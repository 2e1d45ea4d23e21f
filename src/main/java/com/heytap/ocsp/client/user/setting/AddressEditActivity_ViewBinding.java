/*
 * Connects every bound field of AddressEditActivity to its view in the layout, and routes clicks
 * on the rough region text, the locate button, the use-location button and the save button to the
 * activity's single onClick, which switches on the view id. Each listener is a
 * DebouncingOnClickListener, which ignores a second tap that arrives before the first one has been
 * handled. Required lookups fail with the quoted field or method name when a view is missing or
 * has another type.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressEditActivity_ViewBinding implements Unbinder {
    public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", AppCompatEditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", AppCompatEditText.class);
        target.manualLocationAccurateEdit = Utils.findRequiredViewAsType(source, R.id.manual_location_accurate_edit, "field 'manualLocationAccurateEdit'", AppCompatEditText.class);

        // Views that have both a field and a click method are looked up once as a plain View and
        // then cast, so the listener goes on the same instance that the field holds.
        View l1 = Utils.findRequiredView(source, R.id.manual_location_rough, "field 'manualLocationRough' and method 'onClick'");
        target.manualLocationRough = Utils.castView(l1, R.id.manual_location_rough, "field 'manualLocationRough'", AppCompatTextView.class);
        l1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View l2 = Utils.findRequiredView(source, R.id.auto_location, "field 'autoLocation' and method 'onClick'");
        target.autoLocation = Utils.castView(l2, R.id.auto_location, "field 'autoLocation'", AppCompatTextView.class);
        l2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three views have no listener; the activity reads their tags when the use button is
        // tapped.
        target.autoLocationTips = Utils.findRequiredViewAsType(source, R.id.auto_location_tips, "field 'autoLocationTips'", ShapeLinearLayout.class);
        target.autoLocationAccurate = Utils.findRequiredViewAsType(source, R.id.auto_location_accurate, "field 'autoLocationAccurate'", AppCompatTextView.class);
        target.autoLocationRough = Utils.findRequiredViewAsType(source, R.id.auto_location_rough, "field 'autoLocationRough'", AppCompatTextView.class);

        View l3 = Utils.findRequiredView(source, R.id.auto_location_used, "field 'autoLocationUsed' and method 'onClick'");
        target.autoLocationUsed = Utils.castView(l3, R.id.auto_location_used, "field 'autoLocationUsed'", ShapeTextView.class);
        l3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.nearSwitch = Utils.findRequiredViewAsType(source, R.id.addr_switch, "field 'nearSwitch'", NearSwitch.class);
        target.spareEdit1 = Utils.findRequiredViewAsType(source, R.id.spare_edit1, "field 'spareEdit1'", AppCompatEditText.class);
        target.spareEdit2 = Utils.findRequiredViewAsType(source, R.id.spare_edit2, "field 'spareEdit2'", AppCompatEditText.class);

        // The save button has no field, so it is only looked up to attach the listener.
        View l4 = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        l4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Unbinding does nothing, so fields and click listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
