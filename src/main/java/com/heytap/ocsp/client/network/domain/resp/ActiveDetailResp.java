/*
 * Describes one activity as the client receives it: schedule strings, participation counts, point
 * figures, status codes, the user's own answer record and short summaries of the previous and next
 * activities. Three nested types carry these sub-records. The previous and next summaries have the
 * same eight fields but are separate classes, so code that handles both needs two paths. Every
 * accessor only stores or returns a field, with no parsing of time strings and no check between
 * related numbers. When nothing sets them, nested references are null, ints are zero and booleans
 * are false.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class ActiveDetailResp implements Serializable {

    /**
     * Null when no answer record was set; callers must check for null before reading its fields.
     */
    private AnswerDetailBean answerDetail;
    /**
     * answerStatus appears here and in each summary record; the values are stored separately and
     * are not kept in step between levels.
     */
    private int answerStatus;
    /**
     * Read through isCanJoin() rather than getCanJoin(), following the boolean getter naming
     * convention.
     */
    private boolean canJoin;
    /**
     * All time fields in this class are plain strings; to compare or sort them the caller must
     * parse them, because string order matches time order only for fixed-width formats.
     */
    private String createTime;
    private int createUid;
    private int days;
    private String description;
    /**
     * dividedPoints, initPoints, needPoints and totalPoints are independent ints; no arithmetic
     * among them is done or enforced here.
     */
    private int dividedPoints;
    private String endTime;
    private String endedTime;
    /**
     * failNum, finishNum and joinNum are stored separately, so a caller deriving a ratio must
     * guard the divisor: finishNum 3 with joinNum left at its default 0 makes 3 / 0 throw
     * ArithmeticException.
     */
    private int failNum;
    private int finishNum;
    private int groupId;
    private String iconUrl;
    /**
     * ids and uids here are int, so they are limited to int range, unlike the long ids in the
     * request classes.
     */
    private int id;
    private int initPoints;
    private int joinNum;
    /**
     * Summary of the activity before this one; null when absent.
     */
    private LastActiveInfoBean lastActiveInfo;
    private String name;
    private int needFeedbackNum;
    private int needPoints;
    /**
     * Summary of the activity after this one; null when absent.
     */
    private NextActiveInfoBean nextActiveInfo;
    private String pointsRule;
    private String startTime;
    private String startedTime;
    /**
     * This is the activity's own status; AnswerDetailBean keeps a separate status for the answer
     * record.
     */
    private int status;
    /**
     * taskId is a String here and in AnswerDetailBean, unlike the numeric ids, so leading zeros
     * and non-digit characters are kept unchanged.
     */
    private String taskId;
    private int totalPoints;
    private int type;
    private String updateTime;
    private int updateUid;
    /**
     * userMode and type are raw int codes; this class defines no mapping for them.
     */
    private int userMode;

    public AnswerDetailBean getAnswerDetail() {
        return answerDetail;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUid() {
        return createUid;
    }

    public int getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public int getDividedPoints() {
        return dividedPoints;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndedTime() {
        return endedTime;
    }

    public int getFailNum() {
        return failNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getInitPoints() {
        return initPoints;
    }

    public int getJoinNum() {
        return joinNum;
    }

    /**
     * Returns the stored reference itself, so changing the result also changes this response.
     */
    public LastActiveInfoBean getLastActiveInfo() {
        return lastActiveInfo;
    }

    public String getName() {
        return name;
    }

    public int getNeedFeedbackNum() {
        return needFeedbackNum;
    }

    public int getNeedPoints() {
        return needPoints;
    }

    public NextActiveInfoBean getNextActiveInfo() {
        return nextActiveInfo;
    }

    public String getPointsRule() {
        return pointsRule;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartedTime() {
        return startedTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUid() {
        return updateUid;
    }

    public int getUserMode() {
        return userMode;
    }

    /**
     * Returns false whenever canJoin was never set, since that is the boolean default.
     */
    public boolean isCanJoin() {
        return canJoin;
    }

    /**
     * Replaces the nested answer record reference; passing null clears it.
     */
    public void setAnswerDetail(AnswerDetailBean answerDetail) {
        this.answerDetail = answerDetail;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDividedPoints(int dividedPoints) {
        this.dividedPoints = dividedPoints;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndedTime(String endedTime) {
        this.endedTime = endedTime;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitPoints(int initPoints) {
        this.initPoints = initPoints;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setLastActiveInfo(LastActiveInfoBean lastActiveInfo) {
        this.lastActiveInfo = lastActiveInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedFeedbackNum(int needFeedbackNum) {
        this.needFeedbackNum = needFeedbackNum;
    }

    public void setNeedPoints(int needPoints) {
        this.needPoints = needPoints;
    }

    /**
     * Stores the reference as given, so one NextActiveInfoBean set on two responses is shared by
     * both.
     */
    public void setNextActiveInfo(NextActiveInfoBean nextActiveInfo) {
        this.nextActiveInfo = nextActiveInfo;
    }

    public void setPointsRule(String pointsRule) {
        this.pointsRule = pointsRule;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartedTime(String startedTime) {
        this.startedTime = startedTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(int updateUid) {
        this.updateUid = updateUid;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    /**
     * The user's answer record for the activity: its own id, the activity and item it refers to,
     * answer text, a status, a delivery-info code, a task id and the user id. Its activeId is
     * stored independently and is never checked against the enclosing activity's id.
     */
    public static class AnswerDetailBean implements Serializable {

        private int activeId;
        /**
         * This answerDetail is a String, while the enclosing class uses the same name for its
         * AnswerDetailBean field, so getAnswerDetail() returns a different type depending on the
         * object it is called on.
         */
        private String answerDetail;
        private String createTime;
        private String description;
        private int id;
        /**
         * itemDeliveryInfo is an int code, not a structured object.
         */
        private int itemDeliveryInfo;
        private int itemId;
        private int status;
        private String taskId;
        private int userId;

        public int getActiveId() {
            return activeId;
        }

        public String getAnswerDetail() {
            return answerDetail;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getItemDeliveryInfo() {
            return itemDeliveryInfo;
        }

        public int getItemId() {
            return itemId;
        }

        public int getStatus() {
            return status;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getUserId() {
            return userId;
        }

        public void setActiveId(int activeId) {
            this.activeId = activeId;
        }

        public void setAnswerDetail(String answerDetail) {
            this.answerDetail = answerDetail;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemDeliveryInfo(int itemDeliveryInfo) {
            this.itemDeliveryInfo = itemDeliveryInfo;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Eight-field summary of a neighbouring activity. It has the same fields and accessors as
     * NextActiveInfoBean, but the two types share no supertype, so one cannot be passed where the
     * other is expected.
     */
    public static class LastActiveInfoBean implements Serializable {

        private int answerStatus;
        private int dividedPoints;
        private String endTime;
        private int finishNum;
        private int id;
        private String name;
        private int needPoints;
        private String startTime;

        public int getAnswerStatus() {
            return answerStatus;
        }

        public int getDividedPoints() {
            return dividedPoints;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNeedPoints() {
            return needPoints;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public void setDividedPoints(int dividedPoints) {
            this.dividedPoints = dividedPoints;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedPoints(int needPoints) {
            this.needPoints = needPoints;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Same field layout as LastActiveInfoBean; a field added to one class does not appear in the
     * other.
     */
    public static class NextActiveInfoBean implements Serializable {

        private int answerStatus;
        private int dividedPoints;
        private String endTime;
        private int finishNum;
        private int id;
        private String name;
        private int needPoints;
        private String startTime;

        public int getAnswerStatus() {
            return answerStatus;
        }

        public int getDividedPoints() {
            return dividedPoints;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNeedPoints() {
            return needPoints;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public void setDividedPoints(int dividedPoints) {
            this.dividedPoints = dividedPoints;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedPoints(int needPoints) {
            this.needPoints = needPoints;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
