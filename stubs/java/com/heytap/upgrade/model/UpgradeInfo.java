package com.heytap.upgrade.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the upgrade SDK's version record (the maker's upgrade SDK, not to be had here):
 * what the upgrade server publishes about the newest version. upgradeFlag 2 means a forced upgrade.
 */
public class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public int upgradeFlag;
    public String upgradeComment;
    public String downloadUrl;
    public long fileSize;
    public String md5;

    public long getDownloadFileSize() {
        return fileSize;
    }

    public static UpgradeInfo fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        UpgradeInfo info = new UpgradeInfo();
        info.versionCode = o.optInt("versionCode");
        info.versionName = o.optString("versionName", null);
        info.upgradeFlag = o.optInt("upgradeFlag");
        info.upgradeComment = o.optString("upgradeComment", null);
        info.downloadUrl = o.optString("downloadUrl", null);
        info.fileSize = o.optLong("fileSize");
        info.md5 = o.optString("md5", null);
        return info;
    }

    public String toJson() {
        try {
            return new JSONObject().put("versionCode", versionCode).put("versionName", versionName)
                    .put("upgradeFlag", upgradeFlag).put("upgradeComment", upgradeComment)
                    .put("downloadUrl", downloadUrl).put("fileSize", fileSize).put("md5", md5).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return "UpgradeInfo" + toJson();
    }
}
