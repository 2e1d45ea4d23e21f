/*
 * Assigns a TypeViewHolder's header label by looking it up by id in the item view.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AppChooseAdapter$TypeViewHolder_ViewBinding implements Unbinder {
    /**
     * Throws, naming the field, when the header layout has no AppCompatTextView with id type.
     */
    public AppChooseAdapter$TypeViewHolder_ViewBinding(AppChooseAdapter.TypeViewHolder target, View source) {
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // 没有需要解除的绑定
    }
}
