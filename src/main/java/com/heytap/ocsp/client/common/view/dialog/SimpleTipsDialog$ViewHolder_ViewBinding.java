/*
 * Copies the tips dialog's text view and sure button into its holder as AppCompatTextView. A
 * lookup throws, naming the field, when an id is missing or a view has another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class SimpleTipsDialog$ViewHolder_ViewBinding implements Unbinder {
    public SimpleTipsDialog$ViewHolder_ViewBinding(SimpleTipsDialog.ViewHolder viewHolder, View view) {
        viewHolder.tipsText = Utils.findRequiredViewAsType(view, R.id.tips_text, "field 'tipsText'", AppCompatTextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
