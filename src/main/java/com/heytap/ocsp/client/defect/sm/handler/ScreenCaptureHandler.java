/*
 * Records a screenshot against the bug being collected: it appends the event's image path to the
 * stored image list and saves it. It then confirms with a toast, plus a shutter sound when the
 * ringer allows it.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.util.Log;

import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.sm.event.ScreenCaptureEvent;
import app.util.ActivityStack;
import com.heytap.ocsp.client.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ScreenCaptureHandler extends BaseEventHandler<ScreenCaptureEvent> {
    private static final String TAG = "ScreenCaptureHandler";

    @Override
    void processEvent(ScreenCaptureEvent event) {
        Log.i(TAG, "received ScreenCaptureEvent event");

        String imageFile = event.getImageFile();
        // A null path means there is no capture file, so nothing is stored, shown or played.
        if (null != imageFile) {
            // Reloads the shared bug from the database instead of using the in-memory copy, so
            // images saved by earlier captures are kept; for example, a stored list of two paths
            // becomes three after this capture.
            BugInfo bugInfoDeep = DBManager.getDaoSession().getBugInfoDao().loadDeep(getBugInfo().getId());
            List<String> images = bugInfoDeep.getImages();
            // A bug with no images yet has a null list, so a new list is started.
            if (null == images) {
                images = new ArrayList<>();
            }

            images.add(imageFile);
            bugInfoDeep.setImages(images);
            DBManager.getDaoSession().getBugInfoDao().save(bugInfoDeep);

            for (String image : images) {
                Log.i(TAG, image);
            }

            CommonUtil.showToast(event.getContext(), "已截图");
            AudioManager audioManager = (AudioManager) ActivityStack.getInstance().getTopActivity().getSystemService(Context.AUDIO_SERVICE);
            // Silent and vibrate modes skip the sound.
            int ringerMode = audioManager.getRingerMode();
            // 如果为声音模式才播放
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);
            }

        }
    }
}
