package com.heytap.ocsp.client.bean.other;

/**
 * A picked or uploaded video.
 */
public class VideoBean extends FileBean {

}
