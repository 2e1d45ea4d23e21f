/*
 * Shows, through Glide, the image whose path or URL arrives in the "imageFile" intent extra, and
 * closes as soon as the image is tapped. initViews must bind imageView before loadImage hands it
 * to Glide as the target.
 */
package com.heytap.ocsp.client.defect.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

public class ImageDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ImageDetailActivity";
    private String imageFile;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocsp_activity_image_detail);
        initViews();
        loadImage();
    }

    private void initViews() {
        imageView = (ImageView) findViewById(R.id.image_detail);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_detail:
                finish();
                break;
            default:
                break;
        }
    }

    public void loadImage() {
        imageFile = (String) getIntent().getSerializableExtra("imageFile");
        Glide.with(this).load(imageFile).into(imageView);
    }
}
