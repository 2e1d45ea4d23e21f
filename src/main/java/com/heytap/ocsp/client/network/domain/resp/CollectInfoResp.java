/*
 * Describes one kind of collected information: the channel it comes through, a count, a status
 * flag, and text for what it is, its purpose and where it is used. All fields are plain values
 * with no derivation between them. collectNum is not kept consistent with collectStatus, so a
 * count of 3 can sit beside a false status.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CollectInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String collectChannel;
    private int collectNum;
    private boolean collectStatus;
    private String info;
    private String usePurpose;
    private String useScenes;

    public String getCollectChannel() {
        return collectChannel;
    }

    public void setCollectChannel(String collectChannel) {
        this.collectChannel = collectChannel;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUsePurpose() {
        return usePurpose;
    }

    public void setUsePurpose(String usePurpose) {
        this.usePurpose = usePurpose;
    }

    public String getUseScenes() {
        return useScenes;
    }

    public void setUseScenes(String useScenes) {
        this.useScenes = useScenes;
    }
}
