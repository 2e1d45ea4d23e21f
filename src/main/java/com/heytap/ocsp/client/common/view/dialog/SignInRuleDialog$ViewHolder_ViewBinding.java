/*
 * Looks up the required title view into a local variable and then throws a NullPointerException,
 * so constructing this binding never completes and stores nothing in the holder.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignInRuleDialog$ViewHolder_ViewBinding implements Unbinder {
    public SignInRuleDialog$ViewHolder_ViewBinding(SignInRuleDialog$ViewHolder viewHolder, View view) {
        TextView title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
