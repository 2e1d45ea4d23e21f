/*
 * Fills each view field of an InternalHistoryAdapter.ViewHolder by finding its id in the inflated
 * item view and casting the result to the field's type, so the holder is ready before the adapter
 * binds any data.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

public class InternalHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public InternalHistoryAdapter$ViewHolder_ViewBinding(InternalHistoryAdapter.ViewHolder target, View source) {
        // findRequiredViewAsType throws when source has no view with this id or the view has
        // another type, and it names the field from the description string. The item layout must
        // therefore contain every id bound below.
        target.buildDate = Utils.findRequiredViewAsType(source, R.id.build_date, "field 'buildDate'", AppCompatTextView.class);
        target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", LinearLayout.class);
        target.buildTime = Utils.findRequiredViewAsType(source, R.id.build_time, "field 'buildTime'", AppCompatTextView.class);
        target.buildVersionTitle = Utils.findRequiredViewAsType(source, R.id.build_version_title, "field 'buildVersionTitle'", AppCompatTextView.class);
        target.buildVersion = Utils.findRequiredViewAsType(source, R.id.build_version, "field 'buildVersion'", AppCompatTextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.productStatus = Utils.findRequiredViewAsType(source, R.id.product_status, "field 'productStatus'", ShapeTextView.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", AppCompatTextView.class);
        target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", AppCompatTextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", AppCompatTextView.class);
        target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", AppCompatTextView.class);
        // The ids for baseInfo (contentLink) and install (id_0407) have names that differ from
        // their fields. The holder's BindView annotations use the same ids, so a change to one
        // must be made in both places.
        target.baseInfo = Utils.findRequiredViewAsType(source, R.id.contentLink, "field 'baseInfo'", AppCompatTextView.class);
        target.install = Utils.findRequiredViewAsType(source, R.id.id_0407, "field 'install'", ShapeTextView.class);
        // line is found as a plain View, so no type check applies. Its id comes from the R class
        // of another package, not the app's own R.
        target.line = Utils.findRequiredView(source, com.platform.oms.oauth.R.id.line, "field 'line'");
    }

    /**
     * unbind leaves every field of the target as it is.
     */
    @Override
    public void unbind() {
    }
}
