package com.heytap.ocsp.client.assist.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.Utils;

public class ImageDetailActivity_ViewBinding implements Unbinder {
    public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.textView = Utils.findRequiredViewAsType(source, 2131298430, "field 'textView'", ShapeTextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, 2131298504, "field 'topLayout'", LinearLayout.class);
        target.goBack = Utils.findRequiredViewAsType(source, 2131297150, "field 'goBack'", AppCompatImageView.class);
        target.sourceName = Utils.findRequiredViewAsType(source, 2131298245, "field 'sourceName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
