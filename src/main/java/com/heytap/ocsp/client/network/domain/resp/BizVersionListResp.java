/*
 * Describes one business version entry and the APKs installable under it, together with a set of
 * require flags and a type. The outer object owns a list of nested ApkListBean entries through
 * apkList. Both levels keep their own isNew, stableCheckStatus and createTime, and nothing here
 * keeps those in step. Every accessor is a plain store or return, so the objects are mutable, and
 * a list handed to setApkList is kept by reference rather than copied.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class BizVersionListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean expand;
    private String iconUrl;
    private String name;
    private boolean isNew;
    private int stableCheckStatus;
    private String createTime;
    private String description;
    /**
     * Written with the BizVersionListResp qualifier because BusinessTypeResp declares its own
     * ApkListBean with different fields. The two are separate types and cannot be mixed in one
     * list.
     */
    private List<BizVersionListResp.ApkListBean> apkList;
    /**
     * The six require fields are ints, not booleans. This class gives no meaning to their values,
     * and each reads 0 when never set.
     */
    private int requireHlink;
    private int requireDesc;
    private int requireImg;
    private int requireVideo;
    private int requireLogorzip;
    private int requireLogkitLog;
    /**
     * id is a String here, while ApkListBean.id is an int, so an outer id and an APK id cannot be
     * compared without conversion.
     */
    private String id;
    private String taskItemId;
    private int type;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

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

    /**
     * Reads the same isNew field that setNew writes. Under JavaBeans naming, this getter yields a
     * property called isNew and the setter one called new, so renaming either one changes how
     * name-based tools pair them.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getStableCheckStatus() {
        return stableCheckStatus;
    }

    public void setStableCheckStatus(int stableCheckStatus) {
        this.stableCheckStatus = stableCheckStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object. It is null until set.
     */
    public List<BizVersionListResp.ApkListBean> getApkList() {
        return apkList;
    }

    public void setApkList(List<BizVersionListResp.ApkListBean> apkList) {
        this.apkList = apkList;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireImg() {
        return requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireLogkitLog() {
        return requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One installable APK within the version. It implements Serializable because serializing the
     * outer object also serializes every entry in apkList.
     */
    public static class ApkListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String apkDesc;
        private String apkFileName;
        private String apkUrl;
        private String apkVersion;
        private boolean canInstall;
        private String createTime;
        /**
         * An int, unlike the outer class's String id.
         */
        private int id;
        private String packageDisplayName;
        private String packageName;
        private String qrcode;
        private boolean isNew;
        private int stableCheckStatus;
        private String xlogActivity;
        private String apkLogDir;

        public String getApkDesc() {
            return apkDesc;
        }

        public void setApkDesc(String apkDesc) {
            this.apkDesc = apkDesc;
        }

        public String getApkFileName() {
            return apkFileName;
        }

        public void setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public void setApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
        }

        /**
         * isCanInstall and getCanInstall both read canInstall, so either naming style finds the
         * same value.
         */
        public boolean isCanInstall() {
            return canInstall;
        }

        public boolean getCanInstall() {
            return canInstall;
        }

        public void setCanInstall(boolean canInstall) {
            this.canInstall = canInstall;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPackageDisplayName() {
            return packageDisplayName;
        }

        public void setPackageDisplayName(String packageDisplayName) {
            this.packageDisplayName = packageDisplayName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        /**
         * Unlike the outer class, this pair is named isNew and setNew, so both accessors map to
         * one property called new.
         */
        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        public int getStableCheckStatus() {
            return stableCheckStatus;
        }

        public void setStableCheckStatus(int stableCheckStatus) {
            this.stableCheckStatus = stableCheckStatus;
        }

        public String getXlogActivity() {
            return xlogActivity;
        }

        public void setXlogActivity(String xlogActivity) {
            this.xlogActivity = xlogActivity;
        }

        public String getApkLogDir() {
            return apkLogDir;
        }

        public void setApkLogDir(String apkLogDir) {
            this.apkLogDir = apkLogDir;
        }
    }
}
