package com.heytap.ocsp.client.common.fragment.organization;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f0.c_2;

public class AppProcessActivity_ViewBinding implements Unbinder {

    public AppProcessActivity_ViewBinding(AppProcessActivity target, View source) {
        target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.smartRefreshLayout = c_2.c(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.qrcodeRecyclerView = c_2.c(source, R.id.qrcode_recycler, "field 'qrcodeRecyclerView'", RecyclerView.class);
        target.closeImage = c_2.c(source, R.id.close_image, "field 'closeImage'", AppCompatImageView.class);
        target.qrCodeLayout = c_2.c(source, R.id.qrcode_layout, "field 'qrCodeLayout'", FrameLayout.class);
    }

    /**
     * Does nothing. The bound fields keep their views after unbind.
     */
    public void unbind() {
    }
}
