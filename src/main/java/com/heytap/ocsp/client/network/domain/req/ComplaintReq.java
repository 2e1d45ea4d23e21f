/*
 * Request body for a complaint tied to a bug id. It holds a complaint type code, a description and
 * a list of files. Each FileListBean names one file by file name, key, md5, order and type, and
 * carries its own bugId.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplaintReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bugId;
    private int complainType;
    private String des;
    /**
     * Starts as an empty ArrayList, so callers can add entries through getFileList without first
     * calling setFileList.
     */
    private List<FileListBean> fileList = new ArrayList<>();

    public String getBugId() {
        return bugId;
    }

    public void setBugId(String bugId) {
        this.bugId = bugId;
    }

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Replaces the list reference outright. Entries added earlier through getFileList are dropped,
     * and passing null makes getFileList return null.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public static class FileListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Kept apart from the outer bugId; nothing here copies the outer value into each file.
         */
        private String bugId;
        private String fileName;
        private String key;
        private String md5;
        /**
         * Defaults to 0, so files whose order is never set all share 0.
         */
        private int order;
        private int type;

        public String getBugId() {
            return bugId;
        }

        public void setBugId(String bugId) {
            this.bugId = bugId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
