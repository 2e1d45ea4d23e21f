/*
 * Holds an execution result code, a block reason and a list of attachment image entries. Each
 * nested AttachmentImgListBean carries only a url string.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskItemExecuteResultResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is kept by reference and is null until set; the getter returns this same list.
     */
    private List<AttachmentImgListBean> attachmentImgList;
    private String blockReason;
    private int executeResult;

    public List<AttachmentImgListBean> getAttachmentImgList() {
        return attachmentImgList;
    }

    public void setAttachmentImgList(List<AttachmentImgListBean> attachmentImgList) {
        this.attachmentImgList = attachmentImgList;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    /**
     * The class is static nested, so its instances exist without an outer response. The url is
     * stored as given and never checked.
     */
    public static class AttachmentImgListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
