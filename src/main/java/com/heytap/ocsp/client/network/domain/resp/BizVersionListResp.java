package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BizVersionListResp implements Serializable {
    private static final long serialVersionUID = 1L;


    public static class ApkListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String apkDesc;
        private String apkFileName;
        private String apkUrl;
        private String apkVersion;
        private boolean canInstall;
        private String createTime;
        private long id;
        private String packageDisplayName;
        private String packageName;
        private String qrcode;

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

        public long getId() {
            return id;
        }

        public void setId(long id) {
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
    }
}
