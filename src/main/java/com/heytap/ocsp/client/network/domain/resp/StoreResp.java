/*
 * Wraps one RenewConfigBean record about a release as plain serializable fields with getters and
 * setters. Two getters derive values instead of returning a field: getAndroidCodeValue parses the
 * androidCode string into an int with 0 as the fallback, and getVarName renders the numeric
 * varCode as a dotted three-part version string.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class StoreResp implements Serializable {

    private RenewConfigBean renewConfig;

    public RenewConfigBean getRenewConfig() {
        return renewConfig;
    }

    public void setRenewConfig(RenewConfigBean renewConfig) {
        this.renewConfig = renewConfig;
    }

    public static class RenewConfigBean implements Serializable{
        private String androidCode;
        private String createTime;
        private int createUid;
        private String des;
        private int forceUpdate;
        private int id;
        private int releaseStatus;
        private String releaseTime;
        private int releaseUid;
        private long varCode;

        public String getAndroidCode() {
            return androidCode;
        }

        /**
         * Any parse failure is caught and gives 0: a null, empty or non-numeric androidCode, or
         * one outside int range. A caller therefore cannot tell a bad value from a real "0".
         */
        public int getAndroidCodeValue(){
            int value;
            try{
                value = Integer.parseInt(androidCode);
            }catch(Exception e){
                value = 0;
            }
            return value;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUid() {
            return createUid;
        }

        public String getDes() {
            return des;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public int getId() {
            return id;
        }

        public int getReleaseStatus() {
            return releaseStatus;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public int getReleaseUid() {
            return releaseUid;
        }

        public long getVarCode() {
            return varCode;
        }

        // varCode packs the version as major * 1000000 + minor * 10000 + patch
        public String getVarName() {
            // Worked example: varCode 1020304 gives major 1, then the remainder 20304 gives minor
            // 2 and patch 304, so the result is "1.2.304". For non-negative input, minor is always
            // 0 to 99 and patch 0 to 9999. A negative varCode such as -1 yields "0.0.-1", because
            // long division truncates toward zero.
            long allVersion = varCode;
            long major = allVersion / 1_000_000;
            long minor = (allVersion - major * 1_000_000) / 10_000;
            long patch = allVersion - major * 1_000_000 - minor * 10_000;
            return "" + major + "." + minor + "." + patch;
        }

        public void setAndroidCode(String androidCode) {
            this.androidCode = androidCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUid(int createUid) {
            this.createUid = createUid;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReleaseStatus(int releaseStatus) {
            this.releaseStatus = releaseStatus;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setReleaseUid(int releaseUid) {
            this.releaseUid = releaseUid;
        }

        public void setVarCode(long varCode) {
            this.varCode = varCode;
        }

    }
}
