/*
 * Holds a single entry for myPoints, a list of entries of the same type, a numeric show status,
 * and title and message texts. Every member is a plain getter or setter. The one exception is the
 * list getter, which swaps a null list for a new empty one. myPoints has no such fallback and
 * reads null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMonthRankingResp {

    private UserPointsListBean myPoints;
    /**
     * An int code with no checks here; 0 is both the unset value and a possible real value.
     */
    private int showStatus;
    private String title;
    private String userMsg;
    private List<UserPointsListBean> userPointsList;

    public UserPointsListBean getMyPoints() {
        return myPoints;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUserMsg() {
        return userMsg;
    }

    /**
     * Returns a fresh empty list each time the field is null, so elements added to that result are
     * not kept.
     */
    public List<UserPointsListBean> getUserPointsList() {
       return userPointsList == null ? new ArrayList<>() : userPointsList;
    }

    public void setMyPoints(UserPointsListBean myPoints) {
        this.myPoints = myPoints;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public void setUserPointsList(List<UserPointsListBean> userPointsList) {
        this.userPointsList = userPointsList;
    }

    /**
     * Serializable but with no serialVersionUID, so the runtime derives one from the class shape,
     * and adding, removing or renaming a field makes older serialized copies unreadable.
     */
    public static class UserPointsListBean implements Serializable {

        private String avatar;
        /**
         * Numbers come in pairs, fdNum with fdNumStr and points with pointsStr; the setters are
         * independent, so updating a number leaves its string form as it was.
         */
        private int fdNum;
        private String fdNumStr;
        private String name;
        private int parentGroup;
        private int points;
        private String pointsStr;
        private String rankName;
        /**
         * Stored as given; nothing here sorts userPointsList by it or checks that positions are
         * unique.
         */
        private int ranking;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public int getFdNum() {
            return fdNum;
        }

        public String getFdNumStr() {
            return fdNumStr;
        }

        public String getName() {
            return name;
        }

        public int getParentGroup() {
            return parentGroup;
        }

        public int getPoints() {
            return points;
        }

        public String getPointsStr() {
            return pointsStr;
        }

        public String getRankName() {
            return rankName;
        }

        public int getRanking() {
            return ranking;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFdNum(int fdNum) {
            this.fdNum = fdNum;
        }

        public void setFdNumStr(String fdNumStr) {
            this.fdNumStr = fdNumStr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentGroup(int parentGroup) {
            this.parentGroup = parentGroup;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setPointsStr(String pointsStr) {
            this.pointsStr = pointsStr;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
