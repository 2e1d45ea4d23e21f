/*
 * Copies the save-bug dialog's cancel, sure and title views into its holder as AppCompatTextView.
 * A missing id or a view of another type makes the lookup throw, and the message names the field.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaveBugDialog$ViewHolder_ViewBinding implements Unbinder {
    public SaveBugDialog$ViewHolder_ViewBinding(SaveBugDialog.ViewHolder viewHolder, View view) {
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", AppCompatTextView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
