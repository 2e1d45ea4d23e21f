package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import app.binding.ViewFinder;

/**
 * Fills recyclerView and applyAgain from source. unbind is empty, so both fields keep their views
 * afterwards.
 */
public class RetrialApplyDetailActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public RetrialApplyDetailActivity_ViewBinding(RetrialApplyDetailActivity target, View source) {
		target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.applyAgain = ViewFinder.findRequiredViewAsType(source, 2131296491, "field 'applyAgain'", ShapeTextView.class);
	}
}
