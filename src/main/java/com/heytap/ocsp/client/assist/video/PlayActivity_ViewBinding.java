package com.heytap.ocsp.client.assist.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.c_2;

public class PlayActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        target.videoView = c_2.c(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }
}
