/*
 * Opens a screen with a VideoView and a normal title bar showing the assist title, and reads a
 * VideoBean from the "videoBean" extra.
 */
package com.heytap.ocsp.client.assist.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

/**
 * @Description: 视频播放
 */
@SuppressLint("NonConstantResourceId")
public class PlayActivity extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        // titleView is looked up after setContentView, because before the layout is inflated
        // findViewById has no include_title view to return.
        titleView = findViewById(R.id.include_title);
        VideoBean bean = (VideoBean) getIntent().getSerializableExtra("videoBean");
        setTitleRes(R.string.assist_top_title, TitleBarEnum.NORMAL);
    }



}
