package com.heytap.ocsp.client.bean.other;

/**
 * A picked or uploaded image.
 */
public class ImageBean extends FileBean {

}
