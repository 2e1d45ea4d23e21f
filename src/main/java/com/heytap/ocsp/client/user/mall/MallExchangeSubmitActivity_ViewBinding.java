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

public class MallExchangeSubmitActivity_ViewBinding implements Unbinder {
    private MallExchangeSubmitActivity target;

    public MallExchangeSubmitActivity_ViewBinding(final MallExchangeSubmitActivity mallExchangeSubmitActivity, final View view) {
        this.target = mallExchangeSubmitActivity;
        mallExchangeSubmitActivity.statusLayout = Utils.findRequiredViewAsType(view, 2131298300, "field 'statusLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.goodsIcon = Utils.findRequiredViewAsType(view, 2131297161, "field 'goodsIcon'", AppCompatImageView.class);
        mallExchangeSubmitActivity.crashIcon = Utils.findRequiredViewAsType(view, 2131296819, "field 'crashIcon'", AppCompatImageView.class);
        mallExchangeSubmitActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        mallExchangeSubmitActivity.point = Utils.findRequiredViewAsType(view, 2131297834, "field 'point'", TextView.class);
        mallExchangeSubmitActivity.applyNumber = Utils.findRequiredViewAsType(view, 2131296495, "field 'applyNumber'", TextView.class);
        mallExchangeSubmitActivity.totalPoint = Utils.findRequiredViewAsType(view, 2131298519, "field 'totalPoint'", TextView.class);
        mallExchangeSubmitActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        mallExchangeSubmitActivity.joinText = Utils.findRequiredViewAsType(view, 2131297326, "field 'joinText'", ShapeTextView.class);
        mallExchangeSubmitActivity.addressParentLayout = Utils.findRequiredViewAsType(view, 2131296417, "field 'addressParentLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.receiptAddressDetail = Utils.findRequiredViewAsType(view, 2131297988, "field 'receiptAddressDetail'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptEditLayout = Utils.findRequiredViewAsType(view, 2131297990, "field 'receiptEditLayout'", LinearLayout.class);
        mallExchangeSubmitActivity.receiptEdit = Utils.findRequiredViewAsType(view, 2131297989, "field 'receiptEdit'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptName = Utils.findRequiredViewAsType(view, 2131297991, "field 'receiptName'", AppCompatTextView.class);
        mallExchangeSubmitActivity.receiptPhone = Utils.findRequiredViewAsType(view, 2131297992, "field 'receiptPhone'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MallExchangeSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
