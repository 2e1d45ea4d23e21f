/*
 * Serializable detail record for one feedback item. It extends PhoneInfo and adds descriptions,
 * status and type codes, creation time, region, point text, flags and attachment lists.
 * Attachments are grouped into image, log, video and olc-log lists that all use the
 * AttachmentListBean shape. flow holds an ordered sequence of FlowBean steps, each listing its
 * UserBean entries. Every accessor stores or returns the value as given, so lists are shared with
 * callers rather than copied.
 */
package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.PhoneInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Whatever fields PhoneInfo declares are inherited, so an instance carries those values alongside
 * the ones declared here.
 */
public class DetailLiteResp extends PhoneInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The element type BizAppLogInfoBean differs from the attachment lists below, so log info and
     * log attachments are read through different classes.
     */
    private List<BizAppLogInfoBean> appxlogInfo;
    /**
     * Image, log and video attachments share one bean type. Only the list an attachment sits in
     * tells its kind, so a caller picks the list to know what it holds.
     */
    private List<DetailLiteResp.AttachmentListBean> attachmentImgList;
    private List<DetailLiteResp.AttachmentListBean> attachmentLogList;
    private List<DetailLiteResp.AttachmentListBean> attachmentVideoList;
    /**
     * The boolean flags complain, editSign, off and xlog default to false when never set, so false
     * also covers an absent value.
     */
    private boolean complain;
    private String createdAt;
    private CspBusinessAppInfoBean cspBusinessAppInfo;
    private String defaultReviewer;
    private String des;
    private String detailDes;
    private boolean editSign;
    private List<FlowBean> flow;
    /**
     * id and outId are both text and are stored independently; nothing here links one to the
     * other.
     */
    private String id;
    private boolean off;
    /**
     * olcDuration is a long with no unit stated in this class; when unset it reads 0.
     */
    private long olcDuration;
    /**
     * This is the same AttachmentListBean type as the lists above, written without the outer class
     * name because it is nested in this class.
     */
    private List<AttachmentListBean> olcLogAttachmentList;
    private String outId;
    /**
     * point is kept as text rather than a number, so arithmetic on it needs parsing first.
     */
    private String point;
    private String region;
    /**
     * status and type are raw int codes with no mapping here; when unset they read 0.
     */
    private int status;
    private String taskName;
    private int type;
    private boolean xlog;

    public List<BizAppLogInfoBean> getAppxlogInfo() {
        return appxlogInfo;
    }

    public void setAppxlogInfo(List<BizAppLogInfoBean> appxlogInfo) {
        this.appxlogInfo = appxlogInfo;
    }

    /**
     * Returns the stored list itself, which is null if no setter ran, so callers iterating it need
     * a null check.
     */
    public List<DetailLiteResp.AttachmentListBean> getAttachmentImgList() {
        return attachmentImgList;
    }

    public void setAttachmentImgList(List<DetailLiteResp.AttachmentListBean> attachmentImgList) {
        this.attachmentImgList = attachmentImgList;
    }

    public List<DetailLiteResp.AttachmentListBean> getAttachmentLogList() {
        return attachmentLogList;
    }

    public void setAttachmentLogList(List<DetailLiteResp.AttachmentListBean> attachmentLogList) {
        this.attachmentLogList = attachmentLogList;
    }

    public List<DetailLiteResp.AttachmentListBean> getAttachmentVideoList() {
        return attachmentVideoList;
    }

    public void setAttachmentVideoList(List<DetailLiteResp.AttachmentListBean> attachmentVideoList) {
        this.attachmentVideoList = attachmentVideoList;
    }

    public boolean isComplain() {
        return complain;
    }

    public void setComplain(boolean complain) {
        this.complain = complain;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CspBusinessAppInfoBean getCspBusinessAppInfo() {
        return cspBusinessAppInfo;
    }

    public void setCspBusinessAppInfo(CspBusinessAppInfoBean cspBusinessAppInfo) {
        this.cspBusinessAppInfo = cspBusinessAppInfo;
    }

    public String getDefaultReviewer() {
        return defaultReviewer;
    }

    public void setDefaultReviewer(String defaultReviewer) {
        this.defaultReviewer = defaultReviewer;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDetailDes() {
        return detailDes;
    }

    public void setDetailDes(String detailDes) {
        this.detailDes = detailDes;
    }

    public boolean isEditSign() {
        return editSign;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
    }

    public List<FlowBean> getFlow() {
        return flow;
    }

    public void setFlow(List<FlowBean> flow) {
        this.flow = flow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOff() {
        return off;
    }

    public void setOff(boolean off) {
        this.off = off;
    }

    public long getOlcDuration() {
        return olcDuration;
    }

    public void setOlcDuration(long olcDuration) {
        this.olcDuration = olcDuration;
    }

    public List<AttachmentListBean> getOlcLogAttachmentList() {
        return olcLogAttachmentList;
    }

    public void setOlcLogAttachmentList(List<AttachmentListBean> olcLogAttachmentList) {
        this.olcLogAttachmentList = olcLogAttachmentList;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isXlog() {
        return xlog;
    }

    public void setXlog(boolean xlog) {
        this.xlog = xlog;
    }

    /**
     * One step of the flow list: its time text, description, int type and the users attached to
     * that step.
     */
    public static class FlowBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * dateTime is text, so ordering flow steps by time relies on the list order as set, or on
         * parsing.
         */
        private String dateTime;
        private String des;
        private int type;
        /**
         * A list, so one step can name several users or none; it is null when never set.
         */
        private List<UserBean> user;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }
    }

    /**
     * Pairs a display name with a username. Both are plain strings, and no uniqueness is enforced
     * here.
     */
    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String username;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Shared shape for every attachment list in this class: file name, key, md5 text and url.
     */
    public static class AttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        /**
         * md5 is stored as the given text; this class never computes it or checks it against file
         * contents.
         */
        private String md5;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Icon url and name of the business app linked to the detail.
     */
    public static class CspBusinessAppInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String iconUrl;
        private String name;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
