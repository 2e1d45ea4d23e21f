package com.heytap.ocsp.client.common.fragment.internal.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.Utils;

/**
 * Gives every ViewHolder field its view from the inflated row, so each id must exist in that
 * layout. The quoted field names only label lookup failures.
 */
public class InternalHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public InternalHistoryAdapter$ViewHolder_ViewBinding(InternalHistoryAdapter.ViewHolder target, View source) {
        target.buildDate = Utils.findRequiredViewAsType(source, 2131296616, "field 'buildDate'", AppCompatTextView.class);
        target.levelLayout = Utils.findRequiredViewAsType(source, 2131297390, "field 'levelLayout'", LinearLayout.class);
        target.buildTime = Utils.findRequiredViewAsType(source, 2131296617, "field 'buildTime'", AppCompatTextView.class);
        target.buildVersionTitle = Utils.findRequiredViewAsType(source, 2131296619, "field 'buildVersionTitle'", AppCompatTextView.class);
        target.buildVersion = Utils.findRequiredViewAsType(source, 2131296618, "field 'buildVersion'", AppCompatTextView.class);
        // title and line use ids from other packages' R classes, so the row layout must use those
        // same ids.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.productStatus = Utils.findRequiredViewAsType(source, 2131297882, "field 'productStatus'", ShapeTextView.class);
        target.fileName = Utils.findRequiredViewAsType(source, 2131297089, "field 'fileName'", AppCompatTextView.class);
        target.packageName = Utils.findRequiredViewAsType(source, 2131297759, "field 'packageName'", AppCompatTextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, 2131298694, "field 'versionName'", AppCompatTextView.class);
        target.fileSize = Utils.findRequiredViewAsType(source, 2131297093, "field 'fileSize'", AppCompatTextView.class);
        target.baseInfo = Utils.findRequiredViewAsType(source, 2131296563, "field 'baseInfo'", AppCompatTextView.class);
        target.install = Utils.findRequiredViewAsType(source, 2131297287, "field 'install'", ShapeTextView.class);
        // line is looked up as a plain View with no type check, since only its visibility is
        // changed.
        target.line = Utils.findRequiredView(source, com.platform.oms.oauth.R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
    }
}
