/*
 * ButterKnife binding for AccountFragment.AccountViewHolder, filling its eight view fields from
 * the given root view. Each lookup takes a resource id, a field description used in the failure
 * message and the expected view class, and fails if the view is missing or has another type.
 * unbind works only once: it nulls the stored target first and then clears every field, so a
 * repeated call finds no target and throws.
 */
package com.heytap.ocsp.client.points.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class AccountFragment$AccountViewHolder_ViewBinding implements Unbinder {
    private AccountFragment.AccountViewHolder target;

    /**
     * Runs when the holder's constructor calls ButterKnife.bind, so all eight fields are set
     * before the fragment touches any of them.
     */
    public AccountFragment$AccountViewHolder_ViewBinding(AccountFragment.AccountViewHolder target, View source) {
        this.target = target;
        target.totalPoints = Utils.findRequiredViewAsType(source,
                R.id.totalPoints, "field 'totalPoints'", TextView.class);
        target.balancePoints = Utils.findRequiredViewAsType(source,
                R.id.balancePoints, "field 'balancePoints'", TextView.class);
        target.frozenPoints = Utils.findRequiredViewAsType(source,
                R.id.frozenPoints, "field 'frozenPoints'", TextView.class);
        target.balanceMoney = Utils.findRequiredViewAsType(source,
                R.id.balanceMoney, "field 'balanceMoney'", TextView.class);
        target.balanceMoneyLayout = Utils.findRequiredViewAsType(source,
                R.id.balanceMoneyLayout, "field 'balanceMoneyLayout'", LinearLayout.class);
        target.exchangeMoney = Utils.findRequiredViewAsType(source,
                R.id.exchangeMoney, "field 'exchangeMoney'", ShapeTextView.class);
        target.mail = Utils.findRequiredViewAsType(source,
                R.id.mail, "field 'mail'", ShapeTextView.class);
        target.tips = Utils.findRequiredViewAsType(source,
                R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountFragment.AccountViewHolder target = this.target;
        // Guards against a double unbind; the local copy lets the fields be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalPoints = null;
        target.balancePoints = null;
        target.frozenPoints = null;
        target.balanceMoney = null;
        target.balanceMoneyLayout = null;
        target.exchangeMoney = null;
        target.mail = null;
        target.tips = null;
    }
}
