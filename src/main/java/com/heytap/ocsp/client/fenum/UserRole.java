/*
 * Gives the role codes that appear in the userAccount list of the stored user role, and answers
 * role questions about the signed-in user. Every check reads GlobalVariable.getUserRole() at the
 * moment it is called. Every check returns false while no role data is stored.
 */
package com.heytap.ocsp.client.fenum;

import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;

/**
 * 用户角色（服务端 userAccount 里的权限）：互联网用户、试用用户；以及按角色的判断。
 */
public enum UserRole {
    INTERNET(1),
    TRIAL(2);

    public final int value;

    UserRole(int value) {
        this.value = value;
    }

    /**
     * Checks whether role.value is in the stored userAccount list. For example, TRIAL matches when
     * that list contains 2.
     */
    private static boolean hasRole(UserRole role) {
        UserAccountRoleResp userRole = GlobalVariable.getUserRole();
        return userRole != null && userRole.getUserAccount().contains(role.value);
    }

    public static boolean hasInternetUserRole() {
        return hasRole(INTERNET);
    }

    public static boolean hasTrialUserRole() {
        return hasRole(TRIAL);
    }

    public static boolean isAppSuperWhite() {
        UserAccountRoleResp userRole = GlobalVariable.getUserRole();
        return userRole != null && userRole.isAppSuperWhite();
    }

    /**
     * 业务线权限只有耳机和/或手表（没有网络业务线）
     */
    public static boolean onlyEarOrWatch() {
        UserAccountRoleResp userRole = GlobalVariable.getUserRole();
        if (userRole == null || userRole.getUserBizList().isEmpty()) {
            return false;
        }
        // An empty list has already returned false, so true means at least one id, with every id
        // equal to EAR or WATCH. A null id, or any other id, returns false at once.
        for (Long bizId : userRole.getUserBizList()) {
            if (bizId == null || (bizId != BusinessTypeEnum.EAR.type && bizId != BusinessTypeEnum.WATCH.type)) {
                return false;
            }
        }
        return true;
    }
}
