/*
 * Binds RetrialApplyDetailActivity's list and apply-again button by id and fails with an exception
 * if either is missing or of the wrong type. unbind is empty, so both fields stay set.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class RetrialApplyDetailActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public RetrialApplyDetailActivity_ViewBinding(RetrialApplyDetailActivity target, View source) {
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.applyAgain = Utils.findRequiredViewAsType(source, R.id.apply_again, "field 'applyAgain'", ShapeTextView.class);
	}
}
