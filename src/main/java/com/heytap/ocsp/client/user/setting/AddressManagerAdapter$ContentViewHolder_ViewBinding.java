package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AddressManagerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public AddressManagerAdapter$ContentViewHolder_ViewBinding(AddressManagerAdapter.ContentViewHolder target, View source) {
        // topView and bottomView are declared as plain View, so they are looked up without a type.
        target.topView = Utils.findRequiredView(source, 2131298507, "field 'topView'");
        target.bottomView = Utils.findRequiredView(source, 2131296581, "field 'bottomView'");
        target.addressParentLayout = Utils.findRequiredViewAsType(source, 2131296417, "field 'addressParentLayout'", ShapeLinearLayout.class);
        target.receiptAddress = Utils.findRequiredViewAsType(source, 2131297987, "field 'receiptAddress'", AppCompatTextView.class);
        target.receiptAddressDetail = Utils.findRequiredViewAsType(source, 2131297988, "field 'receiptAddressDetail'", AppCompatTextView.class);
        target.receiptEdit = Utils.findRequiredViewAsType(source, 2131297989, "field 'receiptEdit'", AppCompatImageView.class);
        target.receiptName = Utils.findRequiredViewAsType(source, 2131297991, "field 'receiptName'", AppCompatTextView.class);
        target.receiptPhone = Utils.findRequiredViewAsType(source, 2131297992, "field 'receiptPhone'", AppCompatTextView.class);
        target.defaultLabel = Utils.findRequiredViewAsType(source, 2131296863, "field 'defaultLabel'", ShapeTextView.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, 2131296415, "field 'addressLabel'", ShapeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
