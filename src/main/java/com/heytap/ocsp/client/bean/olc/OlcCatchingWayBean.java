/*
 * Serializable record of a capture under way: an int way value plus either a uuid or an upload
 * file bean, picked by which two-argument constructor is used, with the other field left null. The
 * no-argument constructor leaves everything at defaults for filling through setters. Because the
 * class is Serializable, a non-null UpLoadFileBean held here must itself be serializable for the
 * whole object to serialize.
 */
package com.heytap.ocsp.client.bean.olc;

import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import java.io.Serializable;

/**
 * 正在进行的抓取方式（存于 SP olc_catching_way），userWay 取 OlcCatchWayEnum
 */
public class OlcCatchingWayBean implements Serializable {

    private int userWay;
    private String uuid;
    private UpLoadFileBean upLoadFileBean;

    public OlcCatchingWayBean() {
    }

    public OlcCatchingWayBean(int userWay, String uuid) {
        this.userWay = userWay;
        this.uuid = uuid;
    }

    public OlcCatchingWayBean(int userWay, UpLoadFileBean upLoadFileBean) {
        this.userWay = userWay;
        this.upLoadFileBean = upLoadFileBean;
    }

    public UpLoadFileBean getUpLoadFileBean() {
        return upLoadFileBean;
    }

    public int getUserWay() {
        return userWay;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUpLoadFileBean(UpLoadFileBean upLoadFileBean) {
        this.upLoadFileBean = upLoadFileBean;
    }

    public void setUserWay(int userWay) {
        this.userWay = userWay;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
