/*
 * Fills every view field of an AddressManagerAdapter.ContentViewHolder from the row view passed
 * in, one assignment per @BindView field the holder declares. The typed lookups also check each
 * view's class. Every lookup is a ButterKnife required-view helper, which fails with the quoted
 * field description when the layout lacks that id, so layout ids and field types must stay in step
 * with the holder.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class AddressManagerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public AddressManagerAdapter$ContentViewHolder_ViewBinding(AddressManagerAdapter.ContentViewHolder target, View source) {
        // topView and bottomView are declared as plain View, so the untyped lookup is enough and
        // no class check is made.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.addressParentLayout = Utils.findRequiredViewAsType(source, R.id.address_parent_layout, "field 'addressParentLayout'", ShapeLinearLayout.class);
        target.receiptAddress = Utils.findRequiredViewAsType(source, R.id.receipt_address, "field 'receiptAddress'", AppCompatTextView.class);
        target.receiptAddressDetail = Utils.findRequiredViewAsType(source, R.id.receipt_address_detail, "field 'receiptAddressDetail'", AppCompatTextView.class);
        target.receiptEdit = Utils.findRequiredViewAsType(source, R.id.receipt_edit, "field 'receiptEdit'", AppCompatImageView.class);
        target.receiptName = Utils.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", AppCompatTextView.class);
        target.receiptPhone = Utils.findRequiredViewAsType(source, R.id.receipt_phone, "field 'receiptPhone'", AppCompatTextView.class);
        target.defaultLabel = Utils.findRequiredViewAsType(source, R.id.default_label, "field 'defaultLabel'", ShapeTextView.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabel'", ShapeTextView.class);
    }

    /**
     * Nothing to release: the constructor only writes into the target, and this object keeps no
     * references of its own.
     */
    @Override
    public void unbind() {
    }
}
