/*
 * Copies the questionnaire dialog's three text views, btnCamera among them, into its holder's
 * fields. Each required lookup throws, naming the field, if its id is missing or the view has
 * another type.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class QuestionnaireDialog$ViewHolder_ViewBinding implements Unbinder {
    public QuestionnaireDialog$ViewHolder_ViewBinding(QuestionnaireDialog.ViewHolder viewHolder, View view) {
        viewHolder.btnCamera = Utils.findRequiredViewAsType(view, R.id.btn_camera, "field 'btnCamera'", TextView.class);
        viewHolder.abandon = Utils.findRequiredViewAsType(view, R.id.abandon, "field 'abandon'", TextView.class);
        viewHolder.goon = Utils.findRequiredViewAsType(view, R.id.goon, "field 'goon'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
