/*
 * Looks up the required label_name view in the source view as an AppCompatTextView when a
 * LabelChooseAdapter$ViewHolder is bound; unbind does nothing.
 */
package com.heytap.ocsp.client.olc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class LabelChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {}
	public LabelChooseAdapter$ViewHolder_ViewBinding(LabelChooseAdapter$ViewHolder target, View source) {
		AppCompatTextView labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", AppCompatTextView.class);
		throw null;
	}
}
