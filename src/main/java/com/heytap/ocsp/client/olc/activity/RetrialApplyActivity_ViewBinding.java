/*
 * Binds RetrialApplyActivity's views by id, using R from the com.platform.oms.oauth package, and
 * routes clicks on the image, file and id_0383 views to the activity's single onClick method,
 * which must tell them apart by the clicked view. Each lookup fails with an exception if the view
 * is missing or of the wrong type. unbind leaves every field and listener in place.
 */
package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetrialApplyActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public RetrialApplyActivity_ViewBinding(RetrialApplyActivity target, View source) {
		target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
		target.applyTypeSpinner = Utils.findRequiredViewAsType(source, R.id.apply_type_spinner, "field 'applyTypeSpinner'", Spinner.class);
		target.contentDes = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentDes'", AppCompatEditText.class);
		target.textLimit = Utils.findRequiredViewAsType(source, R.id.text_limit, "field 'textLimit'", AppCompatTextView.class);
		target.sourceRv = Utils.findRequiredViewAsType(source, R.id.source_rv, "field 'sourceRv'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
		target.image = Utils.castView(view, R.id.image, "field 'image'", AppCompatImageView.class);
		// DebouncingOnClickListener ignores further clicks until the current one has been
		// dispatched, so a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onClick'");
		target.file = Utils.castView(view, R.id.file, "field 'file'", AppCompatImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// This view is looked up only to attach the click listener; no field receives it.
		view = Utils.findRequiredView(source, R.id.id_0383, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}
}
