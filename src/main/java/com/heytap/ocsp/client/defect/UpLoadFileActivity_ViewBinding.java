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

public class UpLoadFileActivity_ViewBinding implements Unbinder {
    /**
     * Binds each field by resource ID. findRequiredView throws when a view is missing from the
     * layout, so this must run after setContentView has inflated it.
     */
    public UpLoadFileActivity_ViewBinding(UpLoadFileActivity target, View source) {
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, 2131296760, "field 'imageRecyclerView'", ImageRecyclerView.class);
        View view = Utils.findRequiredView(source, 2131296768, "field 'imgVideoFile' and method 'onClick'");
        target.imgVideoFile = Utils.castView(view, 2131296768, "field 'imgVideoFile'", ScaleAnimatorImageView.class);
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // then forwards to the shared onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.videoList = Utils.findRequiredViewAsType(source, 2131297600, "field 'videoList'", EmptyRecyclerView.class);
        target.logArticle = Utils.findRequiredViewAsType(source, 2131296898, "field 'logArticle'", TextView.class);
        View view2 = Utils.findRequiredView(source, 2131296766, "field 'imgLogFile' and method 'onClick'");
        target.imgLogFile = Utils.castView(view2, 2131296766, "field 'imgLogFile'", ScaleAnimatorImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.logList = Utils.findRequiredViewAsType(source, 2131296899, "field 'logList'", EmptyRecyclerView.class);
        View view3 = Utils.findRequiredView(source, 2131296472, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view3, 2131296472, "field 'btnUpload'", ShapeTextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mustId = Utils.findRequiredViewAsType(source, 2131296988, "field 'mustId'", TextView.class);
        target.mustContent = Utils.findRequiredViewAsType(source, 2131296986, "field 'mustContent'", TextView.class);
        target.mustLink = Utils.findRequiredViewAsType(source, 2131296990, "field 'mustLink'", TextView.class);
        target.mustImage = Utils.findRequiredViewAsType(source, 2131296989, "field 'mustImage'", TextView.class);
        target.mustVideo = Utils.findRequiredViewAsType(source, 2131296991, "field 'mustVideo'", TextView.class);
        target.mustFile = Utils.findRequiredViewAsType(source, 2131296987, "field 'mustFile'", TextView.class);
        target.layoutId = Utils.findRequiredViewAsType(source, 2131296834, "field 'layoutId'", LinearLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, 2131296833, "field 'layoutContent'", LinearLayout.class);
        target.layoutLink = Utils.findRequiredViewAsType(source, 2131296835, "field 'layoutLink'", LinearLayout.class);
        target.feedbackId = Utils.findRequiredViewAsType(source, 2131296673, "field 'feedbackId'", EditText.class);
        target.contentDes = Utils.findRequiredViewAsType(source, 2131296561, "field 'contentDes'", EditText.class);
        target.contentLink = Utils.findRequiredViewAsType(source, 2131296563, "field 'contentLink'", EditText.class);
    }

    /**
     * Leaves all field references in place, because nothing is cleared here.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
