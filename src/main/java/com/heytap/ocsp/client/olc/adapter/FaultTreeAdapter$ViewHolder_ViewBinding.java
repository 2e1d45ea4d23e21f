/*
 * Binds a fault tree row's padding view, rounded container, title, child-name text and divider
 * line by id into FaultTreeAdapter.ViewHolder. Each lookup fails with an exception if the view is
 * missing or, for the typed ones, of the wrong class. unbind does nothing, so the fields stay
 * bound.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import butterknife.internal.Utils;

public class FaultTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public FaultTreeAdapter$ViewHolder_ViewBinding(FaultTreeAdapter.ViewHolder target, View source) {
		target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
		target.shapeLinearLayout = Utils.findRequiredViewAsType(source, R.id.shape_linear_layout, "field 'shapeLinearLayout'", ShapeLinearLayout.class);
		target.faultTreeTitle = Utils.findRequiredViewAsType(source, R.id.fault_tree_title, "field 'faultTreeTitle'", AppCompatTextView.class);
		target.faultTreeChild = Utils.findRequiredViewAsType(source, R.id.fault_tree_child, "field 'faultTreeChild'", AppCompatTextView.class);
		target.faultTreeLine = Utils.findRequiredView(source, R.id.fault_tree_line, "field 'faultTreeLine'");
	}
}
