/*
 * Shows one remote image full screen in a zoomable PhotoView. The image is loaded with the header
 * details from the ImageHeaderBean in the "source" extra, and its file name appears in a top bar.
 * ButterKnife binds the views in onCreate before setupViews uses them. Tapping the image flips
 * controlsVisible and slides the bar away or back, and the back arrow finishes the activity.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.file.ImageHeaderBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import app.util.ImageLoadUtils;
import app.util.ImmersiveStatusBar;

@SuppressLint("NonConstantResourceId")
public class ImageHeaderDetailActivity extends BaseActivity {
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
        // Precondition: the launching intent must carry an ImageHeaderBean under "source", because
        // the bean is dereferenced without a check.
        ImageHeaderBean headerBean = (ImageHeaderBean) getIntent().getSerializableExtra("source");
        sourceName.setText(headerBean.getFileName());
        ImageLoadUtils.loadAuthenticatedImage(headerBean.getSourceUrl(), headerBean.getFileHeaderInfoBean(),
                imageView, R.drawable.bg_head_default);
        imageView.setOnClickListener(this::onImageClicked);
        goBack.setOnClickListener(this::onBackClicked);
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
     * The animator is built once, on the first toggle, and stays bound to that view; later calls
     * only reset its endpoints. For a 120 px bar, hiding runs translationY from 0 to -120 over 200
     * ms.
     */
    protected void slideTopLayout(View view) {
        if (imageAnimator == null) {
            imageAnimator = new ObjectAnimator();
            imageAnimator.setTarget(view);
            imageAnimator.setPropertyName("translationY");
            imageAnimator.setDuration(200);
        }
        // toggleControls has already flipped controlsVisible, so true here means the bar slides
        // back down into view.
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
