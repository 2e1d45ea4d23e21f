/*
 * Binds RecaptureExplainActivity's two views by id from the source view and fails with an
 * exception if either is missing or of the wrong type. unbind does nothing, so the fields keep
 * their views.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class RecaptureExplainActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public RecaptureExplainActivity_ViewBinding(RecaptureExplainActivity target, View source) {
		target.recaptureInfo = Utils.findRequiredViewAsType(source, R.id.recapture_info, "field 'recaptureInfo'", AppCompatTextView.class);
		target.recapture = Utils.findRequiredViewAsType(source, R.id.recapture, "field 'recapture'", ShapeTextView.class);
	}
}
