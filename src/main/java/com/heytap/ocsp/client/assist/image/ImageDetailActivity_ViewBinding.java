/*
 * Assigns the five bound views of ImageDetailActivity from the root view by id when
 * ButterKnife.bind runs in onCreate. It resolves ids through the same R class that the activity
 * imports, and a missing or mistyped view throws before initViews runs.
 */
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
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", ShapeTextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", AppCompatImageView.class);
        target.sourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'sourceName'", TextView.class);
    }

    /**
     * unbind leaves the fields set.
     */
    @Override
    public void unbind() {
    }
}
