/*
 * Connects each bound field of MallExchangeResultActivity to its view under a given root. The
 * constructor looks up every id inside source and assigns the view, cast to the field's type,
 * straight into the activity's package-private fields; that is why both classes share this
 * package. findRequiredViewAsType fails when an id is missing or has the wrong type and names the
 * field in its message, so a layout without any one of these views stops binding. unbind clears
 * nothing, so the activity keeps its view references.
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

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

public class MallExchangeResultActivity_ViewBinding implements Unbinder {

    /**
     * Each of the activity's 23 annotated fields gets exactly one lookup here. Once the
     * constructor returns, every field that onCreate reads afterwards is assigned.
     */
    public MallExchangeResultActivity_ViewBinding(MallExchangeResultActivity target, View source) {
        // The lookups are independent of each other, so their order does not matter.
        target.successLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successLayout'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", ShapeTextView.class);
        target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", AppCompatImageView.class);
        target.crashIcon = Utils.findRequiredViewAsType(source, R.id.crash_icon, "field 'crashIcon'", AppCompatImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.personalIncomeTax = Utils.findRequiredViewAsType(source, R.id.personal_income_tax, "field 'personalIncomeTax'", TextView.class);
        target.personalIncomeReal = Utils.findRequiredViewAsType(source, R.id.personal_income_real, "field 'personalIncomeReal'", TextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
        target.applyNumber = Utils.findRequiredViewAsType(source, R.id.apply_number, "field 'applyNumber'", TextView.class);
        target.totalPoint = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'totalPoint'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.goodsCardLayout = Utils.findRequiredViewAsType(source, R.id.goods_card_layout, "field 'goodsCardLayout'", LinearLayout.class);
        target.goodsOrderIdLayout = Utils.findRequiredViewAsType(source, R.id.goods_order_id_layout, "field 'goodsOrderIdLayout'", LinearLayout.class);
        target.goodsOrderId = Utils.findRequiredViewAsType(source, R.id.goods_order_id, "field 'goodsOrderId'", TextView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
        target.voucherTips = Utils.findRequiredViewAsType(source, R.id.voucher_tips, "field 'voucherTips'", TextView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", ShapeTextView.class);
        target.addressParentLayout = Utils.findRequiredViewAsType(source, R.id.address_parent_layout, "field 'addressParentLayout'", LinearLayout.class);
        target.receiptAddressDetail = Utils.findRequiredViewAsType(source, R.id.receipt_address_detail, "field 'receiptAddressDetail'", AppCompatTextView.class);
        target.receiptEdit = Utils.findRequiredViewAsType(source, R.id.receipt_edit, "field 'receiptEdit'", AppCompatTextView.class);
        target.receiptName = Utils.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", AppCompatTextView.class);
        target.receiptPhone = Utils.findRequiredViewAsType(source, R.id.receipt_phone, "field 'receiptPhone'", AppCompatTextView.class);
    }

    /**
     * Does not null the fields or remove listeners, so calling it leaves the activity's views
     * reachable.
     */
    @Override
    public void unbind() {
        // 没有需要释放的绑定
    }
}
