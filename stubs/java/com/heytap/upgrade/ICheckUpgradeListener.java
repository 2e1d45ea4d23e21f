package com.heytap.upgrade;

import com.heytap.upgrade.model.UpgradeInfo;

/**
 * Stand-in for the upgrade SDK's check listener (the maker's upgrade SDK, not to be had here).
 */
public interface ICheckUpgradeListener {
    void onStartCheck(int upgradeType);

    void onCompleteCheck(int upgradeType, boolean hasUpgrade, UpgradeInfo upgradeInfo);

    void onCheckError(int upgradeType, int errorCode);
}
