package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

/**
 * Binds the five row views. paddingView and faultTreeLine are plain Views because the adapter only
 * changes their visibility. unbind is empty, so the fields stay assigned.
 */
public class FaultTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public FaultTreeAdapter$ViewHolder_ViewBinding(FaultTreeAdapter.ViewHolder target, View source) {
		target.paddingView = Utils.findRequiredView(source, 2131297762, "field 'paddingView'");
		target.shapeLinearLayout = Utils.findRequiredViewAsType(source, 2131298193, "field 'shapeLinearLayout'", ShapeLinearLayout.class);
		target.faultTreeTitle = Utils.findRequiredViewAsType(source, 2131297059, "field 'faultTreeTitle'", AppCompatTextView.class);
		target.faultTreeChild = Utils.findRequiredViewAsType(source, 2131297057, "field 'faultTreeChild'", AppCompatTextView.class);
		target.faultTreeLine = Utils.findRequiredView(source, 2131297058, "field 'faultTreeLine'");
	}
}
