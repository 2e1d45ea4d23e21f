package com.heytap.upgrade;

import com.heytap.upgrade.model.UpgradeInfo;

import java.io.File;

/**
 * Stand-in for the upgrade SDK's download listener (the maker's upgrade SDK, not to be had here).
 */
public interface IUpgradeDownloadListener {
    void onStartDownload();

    void onPauseDownload();

    void onUpdateDownloadProgress(int progress, long totalSize);

    void onDownloadSuccess(File file);

    void onDownloadFail(int failReason);

    void onUpgradeCancel(UpgradeInfo upgradeInfo);
}
