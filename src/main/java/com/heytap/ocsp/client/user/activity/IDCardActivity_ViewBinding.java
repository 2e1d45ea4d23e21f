/*
 * Wires the activity's bound views for ButterKnife. The constructor finds each required view in
 * source, casts it to its field type and stores it in the activity. Each view that onClick handles
 * also gets a DebouncingOnClickListener that forwards the tap to IDCardActivity.onClick. Ten views
 * get listeners, while facadeImage, reverseImage, agreeCheckBox and photoLayout are only assigned,
 * all once when ButterKnife.bind runs in onCreate.
 */
package com.heytap.ocsp.client.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so that ButterKnife.bind can return it to the caller.
 */
public class IDCardActivity_ViewBinding implements Unbinder {
    /**
     * For an activity target, ButterKnife passes the window's decor view as source, so every id is
     * looked up in the whole content layout.
     */
    public IDCardActivity_ViewBinding(IDCardActivity target, View source) {
        // findRequiredViewAsType throws an IllegalStateException that quotes this description when
        // the id is not in the layout. It throws the same way when the view has another type.
        target.facadeImage = Utils.findRequiredViewAsType(source, R.id.facade_image, "field 'facadeImage'", CustomAngleImageView.class);
        // Clickable views are found and cast in two steps, so the plain View reference can take
        // the listener.
        View view1 = Utils.findRequiredView(source, R.id.facade_tips_text, "field 'facadeTipsText' and method 'onClick'");
        target.facadeTipsText = Utils.castView(view1, R.id.facade_tips_text, "field 'facadeTipsText'", AppCompatTextView.class);
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so a quick double tap calls onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.facade_again, "field 'facadeAgain' and method 'onClick'");
        target.facadeAgain = Utils.castView(view2, R.id.facade_again, "field 'facadeAgain'", AppCompatTextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.facade_result, "field 'facadeResult' and method 'onClick'");
        target.facadeResult = Utils.castView(view3, R.id.facade_result, "field 'facadeResult'", AppCompatTextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.reverseImage = Utils.findRequiredViewAsType(source, R.id.reverse_image, "field 'reverseImage'", CustomAngleImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.reverse_tips_text, "field 'reverseTipsText' and method 'onClick'");
        target.reverseTipsText = Utils.castView(view4, R.id.reverse_tips_text, "field 'reverseTipsText'", AppCompatTextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.reverse_again, "field 'reverseAgain' and method 'onClick'");
        target.reverseAgain = Utils.castView(view5, R.id.reverse_again, "field 'reverseAgain'", AppCompatTextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.reverse_result, "field 'reverseResult' and method 'onClick'");
        target.reverseResult = Utils.castView(view6, R.id.reverse_result, "field 'reverseResult'", AppCompatTextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button is wired the same way and reaches submitAuthentication through
        // onClick.
        View view7 = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onClick'");
        target.authentication = Utils.castView(view7, R.id.authentication, "field 'authentication'", ShapeTextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The check box itself gets no listener here; taps on its label toggle it through onClick.
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agree_checkBox, "field 'agreeCheckBox'", CheckBox.class);
        View view8 = Utils.findRequiredView(source, R.id.agree_checkBox_text, "field 'agreeCheckBoxText' and method 'onClick'");
        target.agreeCheckBoxText = Utils.castView(view8, R.id.agree_checkBox_text, "field 'agreeCheckBoxText'", AppCompatTextView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.example_image, "field 'exampleImage' and method 'onClick'");
        target.exampleImage = Utils.castView(view9, R.id.example_image, "field 'exampleImage'", AppCompatImageView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FrameLayout.class);
        // The zoomable example image: a tap on it goes to onClick, which hides photoLayout again.
        View view10 = Utils.findRequiredView(source, R.id.photo_view, "field 'photoView' and method 'onClick'");
        target.photoView = Utils.castView(view10, R.id.photo_view, "field 'photoView'", PhotoView.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
