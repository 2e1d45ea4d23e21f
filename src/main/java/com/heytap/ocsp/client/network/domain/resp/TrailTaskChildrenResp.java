/*
 * Carries one trial task with its times, counters, feedback requirement settings, points and
 * survey fields. It also holds lists of package entries, tags and child tasks, and an optional
 * scenario with a reward breakdown. Fields are plain getter and setter pairs with no validation,
 * so unset ints read as 0, booleans as false, and objects and lists as null. The class and its
 * nested types implement Serializable, so an instance can be written whole through Java
 * serialization as long as the objects held in its list and scenario fields are serializable too.
 * toString builds a one-line dump that includes the nested types' own toString output.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TrailTaskChildrenResp implements Serializable {

    /**
     * Fixed stream version id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6367992882684321839L;

    private boolean allowJoin;
    private String appIconUrl;
    private int businessId;
    private boolean canFd;
    private int childrenNum;
    private int createUid;
    private String description;
    /**
     * startTime and endTime are unparsed strings, and no ordering between them is checked here, so
     * any time comparison needs the caller to parse them first.
     */
    private String endTime;
    private int enrollNum;
    private int executeStatus;
    /**
     * feedbackInvalid, feedbackToAudit and feedbackValid are separate stored counts, with no sum
     * or consistency check against each other or against enrollNum.
     */
    private int feedbackInvalid;
    private String feedbackTemplate;
    private int feedbackToAudit;
    private int feedbackValid;
    /**
     * id is held as a String while parentId is an int, so matching one against the other needs a
     * conversion.
     */
    private String id;
    /**
     * These two field names keep the is prefix, which is why each of these flags has two getter
     * and two setter spellings further down.
     */
    private boolean isEffectiveness;
    private boolean isParticipate;
    private int isTrial;
    private int itemNum;
    private String name;
    private int parentId;
    /**
     * points and rewardedPoints are stored separately; rewardedPoints is not computed from points
     * or from the scenario's reward values.
     */
    private int points;
    /**
     * The require fields are ints, not booleans; this class gives no meaning to their values and
     * passes them through unchanged.
     */
    private int requireAudio;
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitid;
    private int requireLogorzip;
    private int requireVideo;
    private int rewardedPoints;
    private String startTime;
    private int status;
    private String surveyId;
    /**
     * A separate int kept alongside the String surveyId; the two are stored independently and
     * never checked against each other.
     */
    private int surveyIdId;
    private String surveyName;

    /**
     * Optional scenario that is null when not set, so callers must check it before reading its
     * bugReward.
     */
    private TaskScenarioBean taskScenario;
    private int type;

    private List<ApkListBean> apkList;

    /**
     * Child tasks as TaskInfo objects. childrenNum is a separately stored count and is not derived
     * from or checked against this list's size.
     */
    private List<TaskInfo> children;

    private List<TagListBean> tagList;

    public List<ApkListBean> getApkList() {
        return apkList;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public int getBusinessId() {
        return businessId;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object.
     */
    public List<TaskInfo> getChildren() {
        return children;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public int getCreateUid() {
        return createUid;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public int getFeedbackInvalid() {
        return feedbackInvalid;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public int getFeedbackToAudit() {
        return feedbackToAudit;
    }

    public int getFeedbackValid() {
        return feedbackValid;
    }

    public String getId() {
        return id;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPoints() {
        return points;
    }

    public int getRequireAudio() {
        return requireAudio;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public int getRequireImg() {
        return requireImg;
    }

    public int getRequireLogkitid() {
        return requireLogkitid;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public int getRewardedPoints() {
        return rewardedPoints;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public int getSurveyIdId() {
        return surveyIdId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public TaskScenarioBean getTaskScenario() {
        return taskScenario;
    }

    public int getType() {
        return type;
    }

    public boolean isAllowJoin() {
        return allowJoin;
    }

    public boolean isCanFd() {
        return canFd;
    }

    /**
     * isEffectiveness and isIsEffectiveness both read the same field, and setEffectiveness and
     * setIsEffectiveness both write it, so either naming gives the same value. A change to one
     * spelling's behavior has to be repeated in the other.
     */
    public boolean isEffectiveness() {
        return isEffectiveness;
    }

    public boolean isIsEffectiveness() {
        return isEffectiveness;
    }

    /**
     * isIsParticipate and isParticipate, like setIsParticipate and setParticipate, all share the
     * single isParticipate field.
     */
    public boolean isIsParticipate() {
        return isParticipate;
    }

    public boolean isParticipate() {
        return isParticipate;
    }

    public void setAllowJoin(boolean allowJoin) {
        this.allowJoin = allowJoin;
    }

    public void setApkList(List<ApkListBean> apkList) {
        this.apkList = apkList;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setCanFd(boolean canFd) {
        this.canFd = canFd;
    }

    public void setChildren(List<TaskInfo> children) {
        this.children = children;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveness(boolean effectiveness) {
        isEffectiveness = effectiveness;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public void setFeedbackInvalid(int feedbackInvalid) {
        this.feedbackInvalid = feedbackInvalid;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    public void setFeedbackToAudit(int feedbackToAudit) {
        this.feedbackToAudit = feedbackToAudit;
    }

    public void setFeedbackValid(int feedbackValid) {
        this.feedbackValid = feedbackValid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEffectiveness(boolean isEffectiveness) {
        this.isEffectiveness = isEffectiveness;
    }

    public void setIsParticipate(boolean isParticipate) {
        this.isParticipate = isParticipate;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParticipate(boolean participate) {
        isParticipate = participate;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRequireAudio(int requireAudio) {
        this.requireAudio = requireAudio;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public void setRequireLogkitid(int requireLogkitid) {
        this.requireLogkitid = requireLogkitid;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public void setRewardedPoints(int rewardedPoints) {
        this.rewardedPoints = rewardedPoints;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyIdId(int surveyIdId) {
        this.surveyIdId = surveyIdId;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public void setTaskScenario(TaskScenarioBean taskScenario) {
        this.taskScenario = taskScenario;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The output leaves out canFd, requireLogkitid and surveyName, and it wraps the int values
        // executeStatus and status in single quotes, so any code reading this text must expect
        // that. String concatenation calls each nested object's toString, and a null field prints
        // as "null".
        return "TrailTaskChildrenResp{" +
                "allowJoin=" + allowJoin +
                ", appIconUrl='" + appIconUrl + '\'' +
                ", businessId=" + businessId +
                ", childrenNum=" + childrenNum +
                ", createUid=" + createUid +
                ", description='" + description + '\'' +
                ", endTime='" + endTime + '\'' +
                ", enrollNum=" + enrollNum +
                ", executeStatus='" + executeStatus + '\'' +
                ", feedbackInvalid=" + feedbackInvalid +
                ", feedbackTemplate='" + feedbackTemplate + '\'' +
                ", feedbackToAudit=" + feedbackToAudit +
                ", feedbackValid=" + feedbackValid +
                ", id=" + id +
                ", isEffectiveness=" + isEffectiveness +
                ", isParticipate=" + isParticipate +
                ", isTrial=" + isTrial +
                ", itemNum=" + itemNum +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", points=" + points +
                ", requireAudio=" + requireAudio +
                ", requireDesc=" + requireDesc +
                ", requireHlink=" + requireHlink +
                ", requireImg=" + requireImg +
                ", requireLogorzip=" + requireLogorzip +
                ", requireVideo=" + requireVideo +
                ", rewardedPoints=" + rewardedPoints +
                ", startTime='" + startTime + '\'' +
                ", status='" + status + '\'' +
                ", surveyId='" + surveyId + '\'' +
                ", surveyIdId=" + surveyIdId +
                ", taskScenario=" + taskScenario +
                ", type=" + type +
                ", apkList=" + apkList +
                ", children=" + children +
                ", tagList=" + tagList +
                '}';
    }

    /**
     * A tag as an id and a name; its toString is used when tagList is printed as part of the outer
     * toString.
     */
    public static class TagListBean implements Serializable {

        private static final long serialVersionUID = 3637036881406808135L;
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "TagListBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One package entry. apkVersion is a String that is not parsed or compared here, and apkUrl
     * and apkFileName are stored independently with no link enforced between them.
     */
    public static class ApkListBean implements Serializable {

        private static final long serialVersionUID = 8998419279084271890L;
        private String apkDesc;
        private String apkFileName;
        private String apkUrl;
        private String apkVersion;
        private int id;

        public String getApkDesc() {
            return apkDesc;
        }

        public String getApkFileName() {
            return apkFileName;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public int getId() {
            return id;
        }

        public void setApkDesc(String apkDesc) {
            this.apkDesc = apkDesc;
        }

        public void setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "ApkListBean{" +
                    "apkDesc='" + apkDesc + '\'' +
                    ", apkFileName='" + apkFileName + '\'' +
                    ", apkUrl='" + apkUrl + '\'' +
                    ", apkVersion='" + apkVersion + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

    /**
     * Scenario attached to a task, holding a name, a description and an optional BugRewardBean.
     * bugReward is null when never set and then prints as null in toString.
     */
    public static class TaskScenarioBean implements Serializable {

        private static final long serialVersionUID = 7099887542979015289L;

            private BugRewardBean bugReward;

            private String description;
            private int id;
            private String name;

            public BugRewardBean getBugReward() {
                return bugReward;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setBugReward(BugRewardBean bugReward) {
                this.bugReward = bugReward;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "TaskScenarioBean{" +
                        "bugReward=" + bugReward +
                        ", description='" + description + '\'' +
                        ", id=" + id +
                        ", name='" + name + '\'' +
                        '}';
            }

            /**
             * Eight int values, including its own id, all defaulting to 0. It declares no
             * serialVersionUID, so Java derives one from the class structure; adding or removing
             * fields changes that id, and data serialized with the old shape will no longer load.
             */
            public static class BugRewardBean implements Serializable {
                private int block;
                private int critical;
                private int high;
                private int id;
                private int low;
                private int medium;
                private int minor;
                private int ordinary;

                public int getBlock() {
                    return block;
                }

                public int getCritical() {
                    return critical;
                }

                public int getHigh() {
                    return high;
                }

                public int getId() {
                    return id;
                }

                public int getLow() {
                    return low;
                }

                public int getMedium() {
                    return medium;
                }

                public int getMinor() {
                    return minor;
                }

                public int getOrdinary() {
                    return ordinary;
                }

                public void setBlock(int block) {
                    this.block = block;
                }

                public void setCritical(int critical) {
                    this.critical = critical;
                }

                public void setHigh(int high) {
                    this.high = high;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLow(int low) {
                    this.low = low;
                }

                public void setMedium(int medium) {
                    this.medium = medium;
                }

                public void setMinor(int minor) {
                    this.minor = minor;
                }

                public void setOrdinary(int ordinary) {
                    this.ordinary = ordinary;
                }

                @Override
                public String toString() {
                    // Prints all eight fields, and TaskScenarioBean.toString embeds this text
                    // through its bugReward value.
                    return "BugRewardBean{" +
                            "block=" + block +
                            ", critical=" + critical +
                            ", high=" + high +
                            ", id=" + id +
                            ", low=" + low +
                            ", medium=" + medium +
                            ", minor=" + minor +
                            ", ordinary=" + ordinary +
                            '}';
                }
            }
        }
}
