/*
 * Assigns each view field of MallExchangeSubmitActivity from an inflated view by id, and clears
 * those fields again on unbind. ButterKnife.bind in the activity's onCreate reaches this class.
 * After that, every view the activity touches, from the address rows to the join button, refers to
 * what this constructor found.
 */
package com.heytap.ocsp.client.user.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

/**
 * Holds the activity only until unbind, so a bound activity is referenced from here just while its
 * views are in use.
 */
public class MallExchangeSubmitActivity_ViewBinding implements Unbinder {
    private MallExchangeSubmitActivity target;

    public MallExchangeSubmitActivity_ViewBinding(final MallExchangeSubmitActivity mallExchangeSubmitActivity, final View view) {
        this.target = mallExchangeSubmitActivity;
        mallExchangeSubmitActivity.statusLayout = Utils.findRequiredViewAsType(view, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.goodsIcon = Utils.findRequiredViewAsType(view, R.id.id_0389, "field 'goodsIcon'", AppCompatImageView.class);
        mallExchangeSubmitActivity.crashIcon = Utils.findRequiredViewAsType(view, R.id.crash_icon, "field 'crashIcon'", AppCompatImageView.class);
        mallExchangeSubmitActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        mallExchangeSubmitActivity.point = Utils.findRequiredViewAsType(view, R.id.id_062a, "field 'point'", TextView.class);
        mallExchangeSubmitActivity.applyNumber = Utils.findRequiredViewAsType(view, R.id.apply_number, "field 'applyNumber'", TextView.class);
        mallExchangeSubmitActivity.totalPoint = Utils.findRequiredViewAsType(view, R.id.total_point, "field 'totalPoint'", TextView.class);
        mallExchangeSubmitActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        mallExchangeSubmitActivity.joinText = Utils.findRequiredViewAsType(view, R.id.id_042e, "field 'joinText'", ShapeTextView.class);
        mallExchangeSubmitActivity.addressParentLayout = Utils.findRequiredViewAsType(view, R.id.address_parent_layout, "field 'addressParentLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.receiptAddressDetail = Utils.findRequiredViewAsType(view, R.id.receipt_address_detail, "field 'receiptAddressDetail'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptEditLayout = Utils.findRequiredViewAsType(view, R.id.receipt_edit_layout, "field 'receiptEditLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.receiptEdit = Utils.findRequiredViewAsType(view, R.id.receipt_edit, "field 'receiptEdit'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptName = Utils.findRequiredViewAsType(view, R.id.receipt_name, "field 'receiptName'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptPhone = Utils.findRequiredViewAsType(view, R.id.receipt_phone, "field 'receiptPhone'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MallExchangeSubmitActivity target = this.target;
        // A second unbind is rejected, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset, so the activity keeps no views after
        // unbinding.
        target.statusLayout = null;
        target.goodsIcon = null;
        target.crashIcon = null;
        target.content = null;
        target.point = null;
        target.applyNumber = null;
        target.totalPoint = null;
        target.scrollView = null;
        target.joinText = null;
        target.addressParentLayout = null;
        target.receiptAddressDetail = null;
        target.receiptEditLayout = null;
        target.receiptEdit = null;
        target.receiptName = null;
        target.receiptPhone = null;
    }
}
