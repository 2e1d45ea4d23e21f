package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.network.domain.vo.TaskScenarioVo;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> allowBrands;
    private boolean allowJoin;
    private String allowJoinFalseMsg;
    private List<AllowVersionsBean> allowVersions;
    private boolean answerAuditResult;
    private int answerAuditStatus;
    private List<TaskApk> apkList;
    private String appIconUrl;
    private List<TaskAttachmentResp> attachList;
    private long bizId;
    private long businessId;
    private boolean canFd;
    private String canFdMsg;
    private String childrenNum;
    private String description;
    private String endTime;
    private String enrollNum;
    private int executeStatus;
    private String feedbackInvalid;
    private String feedbackProcessing;
    private String feedbackTemplate;
    private String feedbackToAudit;
    private String feedbackValid;
    private boolean fromStore;
    private String id;
    private InternalTestTaskBean innerTaskVo;
    private int itemNum;
    private boolean joinAccess;
    private List<TaskInfo.LadderRewardsListBean> ladderRewardsList;
    private String limitExplain;
    private String logBaseDir;
    private String name;
    private boolean participate;
    private String points;
    private String ranks;
    private int requireAudio;
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitid;
    private int requireLogorzip;
    private int requireVideo;
    private int rewardedPoints;
    private boolean showFd;
    private String startTime;
    private int status;
    private String surveyAuditMsg;
    private int surveyAuditStatus;
    private String surveyId;
    private String surveyName;
    private List<TaskInfo.TagVo> tagList;
    private List<TaskApk> taskApkVoList;
    private TaskScenarioVo taskScenario;
    private int type;

    public List<String> getAllowBrands() {
        return allowBrands;
    }

    public void setAllowBrands(List<String> allowBrands) {
        this.allowBrands = allowBrands;
    }

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public String getAllowJoinFalseMsg() {
        return allowJoinFalseMsg;
    }

    public void setAllowJoinFalseMsg(String allowJoinFalseMsg) {
        this.allowJoinFalseMsg = allowJoinFalseMsg;
    }

    public List<AllowVersionsBean> getAllowVersions() {
        return allowVersions;
    }

    public void setAllowVersions(List<AllowVersionsBean> allowVersions) {
        this.allowVersions = allowVersions;
    }

    public boolean isAnswerAuditResult() {
        return answerAuditResult;
    }

    public void setAnswerAuditResult(boolean answerAuditResult) {
        this.answerAuditResult = answerAuditResult;
    }

    public int getAnswerAuditStatus() {
        return answerAuditStatus;
    }

    public void setAnswerAuditStatus(int answerAuditStatus) {
        this.answerAuditStatus = answerAuditStatus;
    }

    public List<TaskApk> getApkList() {
        return apkList;
    }

    public void setApkList(List<TaskApk> apkList) {
        this.apkList = apkList;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public List<TaskAttachmentResp> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<TaskAttachmentResp> attachList) {
        this.attachList = attachList;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public boolean isCanFd() {
        return canFd;
    }

    public void setCanFd(boolean canFd) {
        this.canFd = canFd;
    }

    public String getCanFdMsg() {
        return canFdMsg;
    }

    public void setCanFdMsg(String canFdMsg) {
        this.canFdMsg = canFdMsg;
    }

    public String getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(String childrenNum) {
        this.childrenNum = childrenNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public String getFeedbackInvalid() {
        return feedbackInvalid;
    }

    public void setFeedbackInvalid(String feedbackInvalid) {
        this.feedbackInvalid = feedbackInvalid;
    }

    public String getFeedbackProcessing() {
        return feedbackProcessing;
    }

    public void setFeedbackProcessing(String feedbackProcessing) {
        this.feedbackProcessing = feedbackProcessing;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    public String getFeedbackToAudit() {
        return feedbackToAudit;
    }

    public void setFeedbackToAudit(String feedbackToAudit) {
        this.feedbackToAudit = feedbackToAudit;
    }

    public String getFeedbackValid() {
        return feedbackValid;
    }

    public void setFeedbackValid(String feedbackValid) {
        this.feedbackValid = feedbackValid;
    }

    public boolean isFromStore() {
        return fromStore;
    }

    public void setFromStore(boolean fromStore) {
        this.fromStore = fromStore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InternalTestTaskBean getInnerTaskVo() {
        return innerTaskVo;
    }

    public void setInnerTaskVo(InternalTestTaskBean innerTaskVo) {
        this.innerTaskVo = innerTaskVo;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public boolean isJoinAccess() {
        return joinAccess;
    }

    public void setJoinAccess(boolean joinAccess) {
        this.joinAccess = joinAccess;
    }

    public List<TaskInfo.LadderRewardsListBean> getLadderRewardsList() {
        return ladderRewardsList;
    }

    public void setLadderRewardsList(List<TaskInfo.LadderRewardsListBean> ladderRewardsList) {
        this.ladderRewardsList = ladderRewardsList;
    }

    public String getLimitExplain() {
        return limitExplain;
    }

    public void setLimitExplain(String limitExplain) {
        this.limitExplain = limitExplain;
    }

    public String getLogBaseDir() {
        return logBaseDir;
    }

    public void setLogBaseDir(String logBaseDir) {
        this.logBaseDir = logBaseDir;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isParticipate() {
        return participate;
    }

    public void setParticipate(boolean participate) {
        this.participate = participate;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getRanks() {
        return ranks;
    }

    public void setRanks(String ranks) {
        this.ranks = ranks;
    }

    public int getRequireAudio() {
        return requireAudio;
    }

    public void setRequireAudio(int requireAudio) {
        this.requireAudio = requireAudio;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireImg() {
        return requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireLogkitid() {
        return requireLogkitid;
    }

    public void setRequireLogkitid(int requireLogkitid) {
        this.requireLogkitid = requireLogkitid;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public int getRewardedPoints() {
        return rewardedPoints;
    }

    public void setRewardedPoints(int rewardedPoints) {
        this.rewardedPoints = rewardedPoints;
    }

    public boolean isShowFd() {
        return showFd;
    }

    public void setShowFd(boolean showFd) {
        this.showFd = showFd;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurveyAuditMsg() {
        return surveyAuditMsg;
    }

    public void setSurveyAuditMsg(String surveyAuditMsg) {
        this.surveyAuditMsg = surveyAuditMsg;
    }

    public int getSurveyAuditStatus() {
        return surveyAuditStatus;
    }

    public void setSurveyAuditStatus(int surveyAuditStatus) {
        this.surveyAuditStatus = surveyAuditStatus;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public List<TaskInfo.TagVo> getTagList() {
        return tagList;
    }

    public void setTagList(List<TaskInfo.TagVo> tagList) {
        this.tagList = tagList;
    }

    public List<TaskApk> getTaskApkVoList() {
        return taskApkVoList;
    }

    public void setTaskApkVoList(List<TaskApk> taskApkVoList) {
        this.taskApkVoList = taskApkVoList;
    }

    public TaskScenarioVo getTaskScenario() {
        return taskScenario;
    }

    public void setTaskScenario(TaskScenarioVo taskScenario) {
        this.taskScenario = taskScenario;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class LadderRewardsListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String leftTime;
        private String points;
        private String rightTime;

        public String getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getRightTime() {
            return rightTime;
        }

        public void setRightTime(String rightTime) {
            this.rightTime = rightTime;
        }
    }

    public static class TagVo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class AllowVersionsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String brand;
        private List<String> versions;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public List<String> getVersions() {
            return versions;
        }

        public void setVersions(List<String> versions) {
            this.versions = versions;
        }
    }
}
