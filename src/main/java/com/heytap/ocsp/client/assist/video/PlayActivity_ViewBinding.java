/*
 * Binds PlayActivity's VideoView by the id video_view. Construction fails if the layout lacks that
 * id or holds another view type there.
 */
package com.heytap.ocsp.client.assist.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.Utils;

public class PlayActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }
}
