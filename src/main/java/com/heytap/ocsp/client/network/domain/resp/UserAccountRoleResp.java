/*
 * Holds an Integer list, a Long list, a list of menu entries and one boolean flag, and joins the
 * menu ids and the Long values into comma-separated strings. The three list getters never return
 * null, and both joining methods read through them. So an unset list yields an empty string
 * instead of an exception.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAccountRoleResp implements Serializable {
    private static final long serialVersionUID = -6584812030819839084L;
    private boolean appSuperWhite;
    private List<Integer> userAccount; // 用户权限
    /**
     * Package access, so same-package code can read this raw field while it is null; only the
     * getter supplies the empty fallback.
     */
    List<Long> userBizList; // 业务线权限
    private List<UserMenuBean> userMenu; // 用户可用菜单

    /**
     * Joins ids in list order, putting a comma before every element but the first: ids 3, 7, 12
     * give "3,7,12" and a single id 5 gives "5".
     */
    public String getMenu() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < getUserMenu().size(); i++) {
            if (i > 0) result.append(",");
            result.append(getUserMenu().get(i).getId());
        }
        return result.toString();
    }

    /**
     * The fallback is a new list on each call and is not stored, so adding to it while the field
     * is null changes nothing here.
     */
    public List<Integer> getUserAccount() {
        return userAccount == null ? new ArrayList<>() : userAccount;
    }

    public String getUserBiz() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < getUserBizList().size(); i++) {
            if (i > 0) result.append(",");
            result.append(getUserBizList().get(i));
        }
        return result.toString();
    }

    public List<Long> getUserBizList() {
        return userBizList == null ? new ArrayList<>() : userBizList;
    }

    public List<UserMenuBean> getUserMenu() {
        return userMenu == null ? new ArrayList<>() : userMenu;
    }

    public boolean isAppSuperWhite() {
        return appSuperWhite;
    }

    public void setAppSuperWhite(boolean appSuperWhite) {
        this.appSuperWhite = appSuperWhite;
    }

    public void setUserAccount(List<Integer> userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserBizList(List<Long> userBizList) {
        this.userBizList = userBizList;
    }

    public void setUserMenu(List<UserMenuBean> userMenu) {
        this.userMenu = userMenu;
    }

    /**
     * Prints only userMenu and userAccount from the raw fields, so unset lists show as null.
     */
    @Override
    public String toString() {
        return "UserAccountRoleResp{" +
                "userMenu=" + userMenu +
                ", userAccount=" + userAccount +
                '}';
    }

    public static class UserMenuBean implements Serializable {
        private static final long serialVersionUID = 5853802492920790390L;
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "UserMenuBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
