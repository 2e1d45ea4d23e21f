/*
 * Binds the five view fields of AppProcessActivity from the given root by id and type.
 * ButterKnife.bind(this) in the activity locates this class by name and calls the constructor with
 * the window's decor view.
 */
package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class AppProcessActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so binding in onCreate fails if the layout lacks one of these ids
     * or gives it an incompatible type.
     */
    public AppProcessActivity_ViewBinding(AppProcessActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.qrcodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.qrcode_recycler, "field 'qrcodeRecyclerView'", RecyclerView.class);
        target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", AppCompatImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrCodeLayout'", FrameLayout.class);
    }

    /**
     * The body is empty, so the fields keep their views after unbind.
     */
    public void unbind() {
    }
}
