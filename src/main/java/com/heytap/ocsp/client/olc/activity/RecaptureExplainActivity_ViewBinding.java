package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import app.binding.ViewFinder;

/**
 * Assigns both views of RecaptureExplainActivity from source. unbind is empty, so the fields keep
 * their views afterwards.
 */
public class RecaptureExplainActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public RecaptureExplainActivity_ViewBinding(RecaptureExplainActivity target, View source) {
		target.recaptureInfo = ViewFinder.findRequiredViewAsType(source, 2131297985, "field 'recaptureInfo'", AppCompatTextView.class);
		target.recapture = ViewFinder.findRequiredViewAsType(source, 2131297982, "field 'recapture'", ShapeTextView.class);
	}
}
