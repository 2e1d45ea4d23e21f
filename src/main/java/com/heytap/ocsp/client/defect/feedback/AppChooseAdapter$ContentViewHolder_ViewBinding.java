/*
 * Assigns a ContentViewHolder's icon, name and description views by looking each up by id in the
 * item view.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.heytap.ocsp.client.R;

public class AppChooseAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing or wrongly typed view throws with the field name, so the app-tile layout must
     * provide all three ids.
     */
    public AppChooseAdapter$ContentViewHolder_ViewBinding(AppChooseAdapter.ContentViewHolder target, View source) {
        target.appImage = Utils.findRequiredViewAsType(source, R.id.app_image, "field 'appImage'", AppCompatImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", AppCompatTextView.class);
        target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'appDesc'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // 没有需要解除的绑定
    }
}
