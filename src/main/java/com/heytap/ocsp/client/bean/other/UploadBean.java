/*
 * Groups the media of one upload into three lists. Each setter keeps the caller's list by
 * reference, each getter returns it unchanged, and every list is null until set.
 */
package com.heytap.ocsp.client.bean.other;

import java.util.List;

/**
 * The images, videos and log files of one upload.
 */
public class UploadBean {

    private List<ImageBean> images;
    private List<VideoBean> videoUris;
    private List<FileBean> logList;

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public List<VideoBean> getVideoUris() {
        return videoUris;
    }

    public void setVideoUris(List<VideoBean> videoUris) {
        this.videoUris = videoUris;
    }

    public List<FileBean> getLogList() {
        return logList;
    }

    public void setLogList(List<FileBean> logList) {
        this.logList = logList;
    }
}
