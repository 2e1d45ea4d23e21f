/*
 * Shows an image from local storage full screen in a zoomable PhotoView, with its name in a top
 * bar. The file path, the name and a load status arrive as intent extras, and only status 2 loads
 * the file. Every other status shows the default header drawable. Views are bound by ButterKnife
 * in onCreate before setupViews reads them. A tap on the image slides the bar away or back, and
 * the back arrow finishes the activity.
 */
package com.heytap.ocsp.client.assist.image;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.github.chrisbanes.photoview.PhotoView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import app.util.ImmersiveStatusBar;

import java.io.File;

@SuppressLint("NonConstantResourceId")
public class LocalImageDetailActivity extends BaseActivity {
    @BindView(R.id.full_screen_image)
    PhotoView imageView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.header_source)
    TextView sourceName;
    @BindView(R.id.go_back)
    AppCompatImageView goBack;
    ObjectAnimator imageAnimator;
    private boolean controlsVisible = true;

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        String imageFilePath = getIntent().getStringExtra("imageFilePath");
        String imageFileName = getIntent().getStringExtra("imageFileName");
        // If the extra is missing, the status defaults to 0, which takes the default-drawable
        // branch below.
        int imageLoadStatus = getIntent().getIntExtra("imageLoadStatus", 0);

        sourceName.setText(imageFileName);
        imageView.setOnClickListener(this::onImageClicked);
        goBack.setOnClickListener(this::onBackClicked);

        // Status 2 needs a non-null imageFilePath, since new File(null) throws. If no file exists
        // at the path, nothing is loaded at all, and the placeholder shows only while an existing
        // file loads.
        if (imageLoadStatus == 2) {
            File file = new File(imageFilePath);
            if (file.exists()) {
                ((RequestBuilder<?>) Glide.with(this)
                        .load(file)
                        .placeholder(R.drawable.bg_head_default))
                        .into(imageView);
            }
        } else {
            Glide.with(this)
                    .load(R.drawable.bg_head_default)
                    .into(imageView);
        }
    }

    private void onImageClicked(View view) {
        toggleControls();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void toggleControls() {
        controlsVisible = !controlsVisible;
        slideTopLayout(topLayout);
    }

    /**
     * The translationY animator is created lazily and reused for the view it was first given. Each
     * call only sets new endpoints, so a 96 px bar moves from -96 to 0 when shown and from 0 to
     * -96 when hidden, over 200 ms.
     */
    protected void slideTopLayout(View view) {
        if (imageAnimator == null) {
            imageAnimator = new ObjectAnimator();
            imageAnimator.setTarget(view);
            imageAnimator.setPropertyName("translationY");
            imageAnimator.setDuration(200);
        }
        // controlsVisible was flipped just before this call, so true means slide back into place.
        if (controlsVisible)
            imageAnimator.setFloatValues(-view.getHeight(), 0);
        else
            imageAnimator.setFloatValues(0, -view.getHeight());
        imageAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveStatusBar.applyLegacyImmersiveLayout(this);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        setupViews();
    }
}
