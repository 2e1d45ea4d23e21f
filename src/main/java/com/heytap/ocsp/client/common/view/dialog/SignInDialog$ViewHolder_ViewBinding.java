/*
 * Copies the sign-in dialog's title, info, icon, cancel and sure views into its holder, and each
 * lookup throws with the field name if the view is missing or of another type. line is fetched
 * with findRequiredView as a plain View, so only its presence is checked, and its id comes from
 * com.platform.oms.oauth.R.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignInDialog$ViewHolder_ViewBinding implements Unbinder {
    public SignInDialog$ViewHolder_ViewBinding(SignInDialog.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.info = Utils.findRequiredViewAsType(view, R.id.info, "field 'info'", TextView.class);
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        viewHolder.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewHolder.sure = Utils.findRequiredViewAsType(view, R.id.id_0824, "field 'sure'", TextView.class);
        viewHolder.line = Utils.findRequiredView(view, com.platform.oms.oauth.R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
