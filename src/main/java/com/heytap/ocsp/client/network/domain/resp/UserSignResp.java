/*
 * Holds a set of int counters and codes plus two lists, one of SignInfoListBean day records and
 * one of ProgressBarListBean steps. Fields are plain values behind matching getters and setters.
 * Neither list getter has an empty fallback, so both read null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class UserSignResp implements Serializable {
    /**
     * Changing this value stops earlier serialized instances from deserializing, by the standard
     * Java serialization rule.
     */
    private static final long serialVersionUID = 799025510439128412L;
    /**
     * 当前进行中的活动ID
     **/
    private int activityId;
    /**
     * 连续签到
     **/
    private int continuitySign;
    /**
     * An int rather than a boolean, read through getIsOpen; the class sets no allowed values, and
     * an unset field reads 0.
     */
    private int isOpen;
    /**
     * 总积分
     **/
    private int points;
    /**
     * 是否可用补签卡
     **/
    private int repairCard;
    /**
     * 补签卡
     **/
    private int repairNum;
    /**
     * 补签卡所需对应积分
     **/
    private int repairPoints;
    /**
     * 签到奖励
     **/
    private int signPoint;
    private List<SignInfoListBean> signInfoList;/**签到进度*/
    private List<ProgressBarListBean> progressBarList;

    /**
     * Builds the text from raw fields, so a null list prints as null, and a filled list prints
     * each element through its own toString, e.g.
     * progressBarList=[ProgressBarListBean{ladderDay=7, signPoint=10, isComplete=0}].
     */
    @Override
    public String toString() {
        return "UserSignResp{" +
                "activityId=" + activityId +
                ", continuitySign=" + continuitySign +
                ", isOpen=" + isOpen +
                ", points=" + points +
                ", repairCard=" + repairCard +
                ", repairNum=" + repairNum +
                ", repairPoints=" + repairPoints +
                ", signPoint=" + signPoint +
                ", signInfoList=" + signInfoList +
                ", progressBarList=" + progressBarList +
                '}';
    }

    public int getActivityId() {
        return activityId;
    }

    public int getContinuitySign() {
        return continuitySign;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Returns the stored list or null, with no empty fallback like the one in
     * UserMonthRankingResp.getUserPointsList.
     */
    public List<ProgressBarListBean> getProgressBarList() {
        return progressBarList;
    }

    public int getRepairCard() {
        return repairCard;
    }

    public int getRepairNum() {
        return repairNum;
    }

    public int getRepairPoints() {
        return repairPoints;
    }

    public List<SignInfoListBean> getSignInfoList() {
        return signInfoList;
    }

    public int getSignPoint() {
        return signPoint;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setContinuitySign(int continuitySign) {
        this.continuitySign = continuitySign;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProgressBarList(List<ProgressBarListBean> progressBarList) {
        this.progressBarList = progressBarList;
    }

    public void setRepairCard(int repairCard) {
        this.repairCard = repairCard;
    }

    public void setRepairNum(int repairNum) {
        this.repairNum = repairNum;
    }

    public void setRepairPoints(int repairPoints) {
        this.repairPoints = repairPoints;
    }

    public void setSignInfoList(List<SignInfoListBean> signInfoList) {
        this.signInfoList = signInfoList;
    }

    public void setSignPoint(int signPoint) {
        this.signPoint = signPoint;
    }

    /**
     * One step of the progress list, held as boxed Integers so each value can be null; its getters
     * sit before its fields, which changes nothing in Java.
     */
    public static class ProgressBarListBean {
        public Integer getIsComplete() {
            return isComplete;
        }

        public Integer getLadderDay() {
            return ladderDay;
        }

        /**
         * Returns an Integer, so assigning it to an int while null throws NullPointerException;
         * int p = bar.getSignPoint() fails on a fresh instance that was never given a value.
         */
        public Integer getSignPoint() {
            return signPoint;
        }

        public void setIsComplete(Integer isComplete) {
            this.isComplete = isComplete;
        }

        public void setLadderDay(Integer ladderDay) {
            this.ladderDay = ladderDay;
        }

        public void setSignPoint(Integer signPoint) {
            this.signPoint = signPoint;
        }

        /**
         * The only field here with a starting value: a new instance reports 0 for it while
         * signPoint and ladderDay read null, though setIsComplete(null) can still make it null.
         */
        private Integer isComplete = 0;

        /**
         * 阶梯积分
         * */
        private Integer signPoint;
        /**
         * 阶梯天数
         * */
        private Integer ladderDay;

        @Override
        public String toString() {
            return "ProgressBarListBean{" +
                    "ladderDay=" + ladderDay +
                    ", signPoint=" + signPoint +
                    ", isComplete=" + isComplete +
                    '}';
        }
    }

    /**
     * One day record whose values are ints, so unset fields read 0 rather than null, unlike the
     * Integer ladderDay and signPoint of ProgressBarListBean.
     */
    public static class SignInfoListBean {
        /**
         * Like every flag here it is an int, and the class does not limit it to 0 or 1.
         */
        private int canSign;
        /**
         * 是否为阶梯签到
         **/
        private int isLadder;
        /**
         * 是否为补签
         **/
        private int isRepairSign;
        /**
         * 已经签到
         **/
        private int isSign;
        /**
         * 是否为今天
         * */
        private int isToday;
        /**
         * 阶梯天数
         **/
        private int ladderDay;
        /**
         * 阶梯积分
         **/
        private int signPoint;
        /**
         * 签到时间
         **/
        private String signTime;

        public int getCanSign() {
            return canSign;
        }

        public int getIsLadder() {
            return isLadder;
        }

        public int getIsRepairSign() {
            return isRepairSign;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getIsToday() {
            return isToday;
        }

        public int getLadderDay() {
            return ladderDay;
        }

        public int getSignPoint() {
            return signPoint;
        }

        /**
         * A raw string with no parsing here; any date handling is left to the caller.
         */
        public String getSignTime() {
            return signTime;
        }

        public void setCanSign(int canSign) {
            this.canSign = canSign;
        }

        public void setIsLadder(int isLadder) {
            this.isLadder = isLadder;
        }

        public void setIsRepairSign(int isRepairSign) {
            this.isRepairSign = isRepairSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public void setLadderDay(int ladderDay) {
            this.ladderDay = ladderDay;
        }

        public void setSignPoint(int signPoint) {
            this.signPoint = signPoint;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        /**
         * Prints isToday after signPoint rather than in field order, and wraps signTime in single
         * quotes, so a null time appears as 'null'.
         */
        @Override
        public String toString() {
            return "SignInfoListBean{" +
                    "canSign=" + canSign +
                    ", isLadder=" + isLadder +
                    ", isRepairSign=" + isRepairSign +
                    ", isSign=" + isSign +
                    ", ladderDay=" + ladderDay +
                    ", signPoint=" + signPoint +
                    ", isToday=" + isToday +
                    ", signTime='" + signTime + '\'' +
                    '}';
        }
    }
}
