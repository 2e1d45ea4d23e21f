/*
 * Builds up one feedback submission as mutable properties: contact details, app and package data,
 * task and category IDs, badcase text fields, and attachments given both as key lists and as
 * nested attachment beans. Every accessor passes its value through unchanged, so no field is
 * validated, copied or derived from another. Related fields, such as a key list and its matching
 * bean list, stay in step only if the caller keeps them so. Primitive fields read 0 or false until
 * set, while strings, lists and the Long feedbackTypeId read null.
 */
package com.heytap.ocsp.client.network.domain.req;

import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;

import java.io.Serializable;
import java.util.List;

public class RaiseFeedbackReqVo implements Serializable {
    /**
     * Held at 1 so that adding a field keeps older serialized submissions readable. Default
     * serialization matches fields by name, so a renamed field's value is dropped when such a
     * submission is read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * contact and contactType are independent; setting the text does not set its type, which stays
     * 0 until assigned.
     */
    private String contact;
    private String feedbackTemplate;
    /**
     * imgAttachmentList and imgKeyList are separate lists with no syncing, so a key added to one
     * is not reflected in the other; the screencap pair below works the same way.
     */
    private List<ImgAttachmentListBean> imgAttachmentList;
    private List<String> imgKeyList;
    /**
     * A list of beans, while logKey below is a single string, and the two are filled
     * independently.
     */
    private List<LogAttachmentListBean> logAttachmentList;
    private String logKey;
    /**
     * Shares LogAttachmentListBean with logAttachmentList, so the element type does not tell the
     * two apart; only the list that holds an entry does.
     */
    private List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList;
    private List<ScreencapAttachmentListBean> screencapAttachmentList;
    private List<String> screencapKeyList;
    /**
     * An int on the outer request, independent of the type field inside LogAttachmentListBean.
     */
    private int type;
    private String uuid;
    /**
     * Primitive booleans default to false, so an unset flag cannot be told apart from an explicit
     * false.
     */
    private boolean inner;
    private boolean other;
    /**
     * A plain int that reads 0 until set and has no range check.
     */
    private int from;
    private String hlink;
    private String appName;
    private String region;
    private int contactType;
    /**
     * A primitive long defaulting to 0. version below is a separate string, and neither is derived
     * from the other.
     */
    private long appVerCode;
    private String version;
    private String packageName;
    private int rate;
    private String packageTime;
    /**
     * taskId is a long while taskItemId is an int, so an item ID beyond the int range cannot be
     * stored; both read 0 when unset.
     */
    private long taskId;
    private int taskItemId;
    private String des;
    private String detailDes;
    /**
     * Boxed so that null can mean no type given, whereas the primitive feedbackCategoryId below
     * reads 0 when unset.
     */
    private Long feedbackTypeId;
    private long feedbackCategoryId;
    /**
     * The four badcase strings are stored verbatim and independently; none is required here or
     * checked against another.
     */
    private String badcaseQuery;
    private String badcaseActualResult;
    private String badcaseExpectedResult;
    private String badcasePrecondition;
    /**
     * Any int is accepted, including 0, which is also the unset value.
     */
    private int severity;
    private String feedbackId;
    private long olcDuration;
    /**
     * Holds BizAppLogInfoBean entries by reference; the list and its elements pass through
     * unchanged.
     */
    private List<BizAppLogInfoBean> appxlogInfo;
    private String appIcon;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change this request; every list
     * getter here behaves the same way.
     */
    public List<ImgAttachmentListBean> getImgAttachmentList() {
        return imgAttachmentList;
    }

    public void setImgAttachmentList(List<ImgAttachmentListBean> imgAttachmentList) {
        this.imgAttachmentList = imgAttachmentList;
    }

    public List<String> getImgKeyList() {
        return imgKeyList;
    }

    public void setImgKeyList(List<String> imgKeyList) {
        this.imgKeyList = imgKeyList;
    }

    public List<LogAttachmentListBean> getLogAttachmentList() {
        return logAttachmentList;
    }

    public void setLogAttachmentList(List<LogAttachmentListBean> logAttachmentList) {
        this.logAttachmentList = logAttachmentList;
    }

    public String getLogKey() {
        return logKey;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public List<RaiseFeedbackReqVo.LogAttachmentListBean> getOlcLogAttachmentList() {
        return olcLogAttachmentList;
    }

    public void setOlcLogAttachmentList(List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList) {
        this.olcLogAttachmentList = olcLogAttachmentList;
    }

    public List<ScreencapAttachmentListBean> getScreencapAttachmentList() {
        return screencapAttachmentList;
    }

    public void setScreencapAttachmentList(List<ScreencapAttachmentListBean> screencapAttachmentList) {
        this.screencapAttachmentList = screencapAttachmentList;
    }

    public List<String> getScreencapKeyList() {
        return screencapKeyList;
    }

    public void setScreencapKeyList(List<String> screencapKeyList) {
        this.screencapKeyList = screencapKeyList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Named isInner rather than getInner, the JavaBeans form for a boolean, so introspection
     * reports the property as inner; isOther follows the same rule.
     */
    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public long getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(long appVerCode) {
        this.appVerCode = appVerCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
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

    public Long getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public void setFeedbackTypeId(Long feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public long getFeedbackCategoryId() {
        return feedbackCategoryId;
    }

    public void setFeedbackCategoryId(long feedbackCategoryId) {
        this.feedbackCategoryId = feedbackCategoryId;
    }

    public String getBadcaseQuery() {
        return badcaseQuery;
    }

    public void setBadcaseQuery(String badcaseQuery) {
        this.badcaseQuery = badcaseQuery;
    }

    public String getBadcaseActualResult() {
        return badcaseActualResult;
    }

    public void setBadcaseActualResult(String badcaseActualResult) {
        this.badcaseActualResult = badcaseActualResult;
    }

    public String getBadcaseExpectedResult() {
        return badcaseExpectedResult;
    }

    public void setBadcaseExpectedResult(String badcaseExpectedResult) {
        this.badcaseExpectedResult = badcaseExpectedResult;
    }

    public String getBadcasePrecondition() {
        return badcasePrecondition;
    }

    public void setBadcasePrecondition(String badcasePrecondition) {
        this.badcasePrecondition = badcasePrecondition;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public long getOlcDuration() {
        return olcDuration;
    }

    public void setOlcDuration(long olcDuration) {
        this.olcDuration = olcDuration;
    }

    public List<BizAppLogInfoBean> getAppxlogInfo() {
        return appxlogInfo;
    }

    public void setAppxlogInfo(List<BizAppLogInfoBean> appxlogInfo) {
        this.appxlogInfo = appxlogInfo;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * One log attachment entry. md5 is stored as given and never computed or checked against the
     * file here, and order is a plain int that nothing in this class sorts entries by.
     */
    public static class LogAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * channel and type are ints with no range checks, and both read 0 until set.
         */
        private int channel;
        private String fileName;
        private String key;
        private String md5;
        private int order;
        private int type;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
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

    /**
     * Has the same four fields as ScreencapAttachmentListBean but is a distinct type, so instances
     * of one cannot be placed in the other's list.
     */
    public static class ImgAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;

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
    }

    /**
     * Screencap entry with the same fields and pass-through accessors as ImgAttachmentListBean;
     * its order value is stored but not used for sorting anywhere in this class.
     */
    public static class ScreencapAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;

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
    }
}
