/*
 * A mutable holder for one attached image: its source url, its file name and the header details
 * taken from the feedback detail response.
 */
package com.heytap.ocsp.client.bean.file;

import com.heytap.ocsp.client.network.domain.resp.OlcFeedbackDetailResp;
import java.io.Serializable;

/**
 * An attached image with its header details, shown on the image header page.
 */
public class ImageHeaderBean implements Serializable {

    private String sourceUrl;
    private String fileName;
    /**
     * Java serialization of this bean succeeds only if this nested type is Serializable too or the
     * field is null; otherwise it throws NotSerializableException.
     */
    private OlcFeedbackDetailResp.AttachListBean.FileBean.FileHeaderInfoBean fileHeaderInfoBean;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public OlcFeedbackDetailResp.AttachListBean.FileBean.FileHeaderInfoBean getFileHeaderInfoBean() {
        return fileHeaderInfoBean;
    }

    public void setFileHeaderInfoBean(OlcFeedbackDetailResp.AttachListBean.FileBean.FileHeaderInfoBean fileHeaderInfoBean) {
        this.fileHeaderInfoBean = fileHeaderInfoBean;
    }
}
