/*
 * Carries a supplement to an existing record identified by bugId: a text description plus four
 * separate lists of attachment entries, for general attachments, images, logs and videos. All four
 * lists share the nested entry type, so a caller builds entries, groups them by kind and passes
 * each list to its setter. The setters keep the list reference as given and the getters return
 * that same reference, so later changes to a list show up in the request. Lists that are never set
 * stay null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class OlcSupplementReq implements Serializable {
    private static final long serialVersionUID = 8985285964917957897L;
    /**
     * bugId is a long that defaults to 0 when never set, so an unset id looks the same as an
     * explicit 0.
     */
    private long bugId;
    private String des;
    /**
     * The four lists are independent; nothing here checks that an entry appears in only one of
     * them or that any list is non-empty.
     */
    private List<OlcAttachmentListBean> olcAttachmentList;
    private List<OlcAttachmentListBean> olcImgList;
    private List<OlcAttachmentListBean> olcLogList;
    private List<OlcAttachmentListBean> olcVideoList;


    /**
     * Describes one file by name, key, digest, position, size and duration; fields are plain
     * values with no validation, so 0 means either unset or a real zero.
     */
    public static class OlcAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 380495379572317284L;

        private String fileName;
        private String key;
        private String md5;
        /**
         * order is an int while fileSize and duration are long, so sizes above Integer.MAX_VALUE
         * fit but positions are limited to int range.
         */
        private int order;

        private long fileSize;
        private long duration;

        public long getDuration() {
            return duration;
        }

        public String getFileName() {
            return fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getKey() {
            return key;
        }

        public String getMd5() {
            return md5;
        }

        public int getOrder() {
            return order;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * Prints every field, including key and md5, so logging an entry records the key as is;
         * the outer request has no toString of its own.
         */
        @Override
        public String toString() {
            return "OlcAttachmentListBean{" +
                    "fileName='" + fileName + '\'' +
                    ", key='" + key + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", order=" + order +
                    ", fileSize=" + fileSize +
                    ", duration=" + duration +
                    '}';
        }
    }

    public long getBugId() {
        return bugId;
    }

    public String getDes() {
        return des;
    }

    public List<OlcAttachmentListBean> getOlcAttachmentList() {
        return olcAttachmentList;
    }

    public List<OlcAttachmentListBean> getOlcImgList() {
        return olcImgList;
    }

    public List<OlcAttachmentListBean> getOlcLogList() {
        return olcLogList;
    }

    public List<OlcAttachmentListBean> getOlcVideoList() {
        return olcVideoList;
    }

    public void setBugId(long bugId) {
        this.bugId = bugId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setOlcAttachmentList(List<OlcAttachmentListBean> olcAttachmentList) {
        this.olcAttachmentList = olcAttachmentList;
    }

    public void setOlcImgList(List<OlcAttachmentListBean> olcImgList) {
        this.olcImgList = olcImgList;
    }

    public void setOlcLogList(List<OlcAttachmentListBean> olcLogList) {
        this.olcLogList = olcLogList;
    }

    public void setOlcVideoList(List<OlcAttachmentListBean> olcVideoList) {
        this.olcVideoList = olcVideoList;
    }
}
