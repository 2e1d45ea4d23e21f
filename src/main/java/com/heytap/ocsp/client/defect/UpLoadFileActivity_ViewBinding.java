/*
 * Connects the activity's annotated fields and click handler to views in the inflated layout, and
 * ButterKnife.bind(this) in onCreate creates it with the target and its root view. Each required
 * lookup puts the field name in its error message, so a layout missing one of these ids fails
 * during binding and names the field. The three clickable views imgVideoFile, imgLogFile and
 * btnUpload get debouncing listeners that all forward to the activity's onClick, which switches on
 * the view id.
 */
package com.heytap.ocsp.client.defect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ScaleAnimatorImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

/**
 * Keeps no fields of its own. The constructor writes straight into the target's fields, which
 * therefore cannot be private in the activity.
 */
public class UpLoadFileActivity_ViewBinding implements Unbinder {
    /**
     * titleBar is not bound here; onCreate looks that view up itself after binding.
     */
    public UpLoadFileActivity_ViewBinding(UpLoadFileActivity target, View source) {
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", ImageRecyclerView.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType, because
        // the untyped view is also needed to attach the click listener.
        View view = Utils.findRequiredView(source, R.id.imgVideoFile, "field 'imgVideoFile' and method 'onClick'");
        target.imgVideoFile = Utils.castView(view, R.id.imgVideoFile, "field 'imgVideoFile'", ScaleAnimatorImageView.class);
        // The debouncing listener guards against rapid repeat taps, so a quick double tap on a
        // picker or on btnUpload reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.videoList = Utils.findRequiredViewAsType(source, R.id.videoList, "field 'videoList'", EmptyRecyclerView.class);
        target.logArticle = Utils.findRequiredViewAsType(source, R.id.logArticle, "field 'logArticle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.imgLogFile, "field 'imgLogFile' and method 'onClick'");
        target.imgLogFile = Utils.castView(view2, R.id.imgLogFile, "field 'imgLogFile'", ScaleAnimatorImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.logList = Utils.findRequiredViewAsType(source, R.id.logList, "field 'logList'", EmptyRecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view3, R.id.btnUpload, "field 'btnUpload'", ShapeTextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The must labels and row layouts are bound here so that updateMustLabels can change their
        // visibility.
        target.mustId = Utils.findRequiredViewAsType(source, R.id.mustId, "field 'mustId'", TextView.class);
        target.mustContent = Utils.findRequiredViewAsType(source, R.id.mustContent, "field 'mustContent'", TextView.class);
        target.mustLink = Utils.findRequiredViewAsType(source, R.id.mustLink, "field 'mustLink'", TextView.class);
        target.mustImage = Utils.findRequiredViewAsType(source, R.id.mustImage, "field 'mustImage'", TextView.class);
        target.mustVideo = Utils.findRequiredViewAsType(source, R.id.mustVideo, "field 'mustVideo'", TextView.class);
        target.mustFile = Utils.findRequiredViewAsType(source, R.id.mustFile, "field 'mustFile'", TextView.class);
        target.layoutId = Utils.findRequiredViewAsType(source, R.id.layoutId, "field 'layoutId'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.layoutLink = Utils.findRequiredViewAsType(source, R.id.layoutLink, "field 'layoutLink'", LinearLayout.class);
        // These inputs are what validateInput reads when checking required text.
        target.feedbackId = Utils.findRequiredViewAsType(source, R.id.feedbackId, "field 'feedbackId'", EditText.class);
        target.contentDes = Utils.findRequiredViewAsType(source, R.id.contentDes, "field 'contentDes'", EditText.class);
        target.contentLink = Utils.findRequiredViewAsType(source, R.id.contentLink, "field 'contentLink'", EditText.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
