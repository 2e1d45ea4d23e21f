package com.heytap.ocsp.client.defect.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.platform.oms.oauth.R;

public class AppChooseActivity_ViewBinding implements Unbinder {
    public AppChooseActivity_ViewBinding(AppChooseActivity target, View source) {
        target.searchEditText = Utils.findRequiredViewAsType(source, 2131298140, "field 'searchEditText'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, 2131297434, "field 'loadingLayout'", FrameLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, 2131297435, "field 'loadingView'", NearCircleProgressBar.class);
        target.loadText = Utils.findRequiredViewAsType(source, 2131297429, "field 'loadText'", TextView.class);
        target.delayText = Utils.findRequiredViewAsType(source, 2131296872, "field 'delayText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // 没有需要解除的绑定
    }
}
