/*
 * Holds one bug report as a serializable entity: reporter, title and description, severity and
 * probability codes, task and feedback identifiers, image, screen-capture and log attachments, and
 * the requireX settings. It links to an AppInfo through appId, loads that AppInfo lazily from the
 * DaoSession's AppInfoDao, and caches it against the key it was loaded for. delete, refresh and
 * update forward to BugInfoDao, so they and getApp need a prior __setDaoSession call with a live
 * session. compareTo orders reports by id, largest first.
 */
package com.heytap.ocsp.client.dao.entity;

import com.heytap.ocsp.client.dao.base.AppInfoDao;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DaoSession;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;
import com.heytap.ocsp.client.network.domain.resp.RegionResp;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import org.greenrobot.greendao.DaoException;

public class BugInfo implements Serializable, Comparable<BugInfo> {

    /**
     * Only non-transient fields are serialized; daoSession, myDao and app__resolvedKey are
     * dropped, so a deserialized BugInfo is detached.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, null until assigned; compareTo dereferences it, so only reports that have an id
     * can be sorted.
     */
    private Long id;
    private String uuid;
    private String userName;
    /**
     * Foreign key to AppInfo.id that getApp resolves; changing it with setAppId makes the next
     * getApp reload, because the cached app no longer matches app__resolvedKey.
     */
    private Long appId;
    /**
     * Cached AppInfo for appId; read it through getApp rather than directly, since it may be stale
     * or not loaded yet.
     */
    private AppInfo app;
    private String bugTitle;
    private String bugDesc;
    /**
     * getBugTime and setBugTime pass this Date instance through without copying, so changing the
     * returned Date changes the stored one.
     */
    private Date bugTime;
    private int bugType;
    /**
     * severity, probability, bugType and contactType are plain int codes; this class does not
     * check their range.
     */
    private int severity;
    private int probability;
    private String contact;
    private int contactType;
    private RegionResp region;
    /**
     * These lists are held and returned by reference, not copied; adding to the list from
     * getImages changes this entity's list.
     */
    private List<String> images;
    private List<String> screencapUris;
    private List<String> logList;
    private List<BizAppLogInfo> bizAppLogInfoList;
    private String logPath;
    private String logBaseDir;
    private String logDirInfo;
    /**
     * taskId is a long while taskItemId and taskTypeId are ints; all three are primitives and are
     * 0 after the empty constructor.
     */
    private long taskId;
    private int taskItemId;
    private int taskTypeId;
    private String taskName;
    /**
     * feedbackTypeId is a boxed Long that can be null, whereas feedbackCategoryId is a primitive
     * long that is 0 when unset.
     */
    private Long feedbackTypeId;
    private long feedbackCategoryId;
    private String feedbackTemplate;
    private boolean useTemplate;
    private boolean isInner;
    private boolean other;
    private int from;
    private String hlink;
    private String xlogActivity;
    private int requireImg;
    private int requireDesc;
    private int requireVideo;
    private int requireHlink;
    private int requireLogorzip;
    private int requireLogkitLog;
    private String badcaseQuery;
    private String badcasePrecondition;
    private String badcaseExpectedResult;
    private String badcaseActualResult;
    private String feedbackId;
    private String fileKey;
    private String fileName;
    private long duration;
    /**
     * Starts as true only for the no-argument constructor; the all-fields constructor takes
     * whatever value it is given.
     */
    private boolean firstSave = true;
    /**
     * Records which appId the cached app was loaded for; null means nothing is resolved yet, so
     * getApp must go to the DAO. Being transient, it is null again after deserialization, which
     * forces a reload even though app itself came across.
     */
    private transient Long app__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BugInfoDao myDao;

    /**
     * Sets every stored field but leaves app, app__resolvedKey, daoSession and myDao empty, so the
     * entity stays detached until __setDaoSession is called, and its app loads on the first
     * getApp.
     */
    public BugInfo(Long id, String uuid, String userName, Long appId, String bugTitle, String bugDesc, Date bugTime, int bugType, int severity, int probability, String contact, int contactType, RegionResp region, List<String> images, List<String> screencapUris, List<String> logList, List<BizAppLogInfo> bizAppLogInfoList, String logPath, String logBaseDir, String logDirInfo, long taskId, int taskItemId, int taskTypeId, String taskName, Long feedbackTypeId, long feedbackCategoryId, String feedbackTemplate, boolean useTemplate, boolean isInner, boolean other, int from, String hlink, String xlogActivity, int requireImg, int requireDesc, int requireVideo, int requireHlink, int requireLogorzip, int requireLogkitLog, String badcaseQuery, String badcasePrecondition, String badcaseExpectedResult, String badcaseActualResult, String feedbackId, String fileKey, String fileName, long duration, boolean firstSave) {
        this.id = id;
        this.uuid = uuid;
        this.userName = userName;
        this.appId = appId;
        this.bugTitle = bugTitle;
        this.bugDesc = bugDesc;
        this.bugTime = bugTime;
        this.bugType = bugType;
        this.severity = severity;
        this.probability = probability;
        this.contact = contact;
        this.contactType = contactType;
        this.region = region;
        this.images = images;
        this.screencapUris = screencapUris;
        this.logList = logList;
        this.bizAppLogInfoList = bizAppLogInfoList;
        this.logPath = logPath;
        this.logBaseDir = logBaseDir;
        this.logDirInfo = logDirInfo;
        this.taskId = taskId;
        this.taskItemId = taskItemId;
        this.taskTypeId = taskTypeId;
        this.taskName = taskName;
        this.feedbackTypeId = feedbackTypeId;
        this.feedbackCategoryId = feedbackCategoryId;
        this.feedbackTemplate = feedbackTemplate;
        this.useTemplate = useTemplate;
        this.isInner = isInner;
        this.other = other;
        this.from = from;
        this.hlink = hlink;
        this.xlogActivity = xlogActivity;
        this.requireImg = requireImg;
        this.requireDesc = requireDesc;
        this.requireVideo = requireVideo;
        this.requireHlink = requireHlink;
        this.requireLogorzip = requireLogorzip;
        this.requireLogkitLog = requireLogkitLog;
        this.badcaseQuery = badcaseQuery;
        this.badcasePrecondition = badcasePrecondition;
        this.badcaseExpectedResult = badcaseExpectedResult;
        this.badcaseActualResult = badcaseActualResult;
        this.feedbackId = feedbackId;
        this.fileKey = fileKey;
        this.fileName = fileName;
        this.duration = duration;
        this.firstSave = firstSave;
    }

    /**
     * Leaves every field at its default except firstSave, which its initializer sets to true.
     */
    public BugInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getAppId() {
        return this.appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getBugTitle() {
        return this.bugTitle;
    }

    public void setBugTitle(String bugTitle) {
        this.bugTitle = bugTitle;
    }

    public String getBugDesc() {
        return this.bugDesc;
    }

    public void setBugDesc(String bugDesc) {
        this.bugDesc = bugDesc;
    }

    public Date getBugTime() {
        return this.bugTime;
    }

    public void setBugTime(Date bugTime) {
        this.bugTime = bugTime;
    }

    public int getBugType() {
        return this.bugType;
    }

    public void setBugType(int bugType) {
        this.bugType = bugType;
    }

    public int getSeverity() {
        return this.severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getProbability() {
        return this.probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public String getContact() {
        return this.contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getContactType() {
        return this.contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public RegionResp getRegion() {
        return this.region;
    }

    public void setRegion(RegionResp region) {
        this.region = region;
    }

    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getScreencapUris() {
        return this.screencapUris;
    }

    public void setScreencapUris(List<String> screencapUris) {
        this.screencapUris = screencapUris;
    }

    public List<String> getLogList() {
        return this.logList;
    }

    public void setLogList(List<String> logList) {
        this.logList = logList;
    }

    public List<BizAppLogInfo> getBizAppLogInfoList() {
        return this.bizAppLogInfoList;
    }

    public void setBizAppLogInfoList(List<BizAppLogInfo> bizAppLogInfoList) {
        this.bizAppLogInfoList = bizAppLogInfoList;
    }

    public String getLogPath() {
        return this.logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getLogBaseDir() {
        return this.logBaseDir;
    }

    public void setLogBaseDir(String logBaseDir) {
        this.logBaseDir = logBaseDir;
    }

    public String getLogDirInfo() {
        return this.logDirInfo;
    }

    public void setLogDirInfo(String logDirInfo) {
        this.logDirInfo = logDirInfo;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskItemId() {
        return this.taskItemId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
    }

    public int getTaskTypeId() {
        return this.taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Long getFeedbackTypeId() {
        return this.feedbackTypeId;
    }

    public void setFeedbackTypeId(Long feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public long getFeedbackCategoryId() {
        return this.feedbackCategoryId;
    }

    public void setFeedbackCategoryId(long feedbackCategoryId) {
        this.feedbackCategoryId = feedbackCategoryId;
    }

    public String getFeedbackTemplate() {
        return this.feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    /**
     * Boolean getters keep the get prefix, so the isInner flag is read with getIsInner.
     */
    public boolean getUseTemplate() {
        return this.useTemplate;
    }

    public void setUseTemplate(boolean useTemplate) {
        this.useTemplate = useTemplate;
    }

    public boolean getIsInner() {
        return this.isInner;
    }

    public void setIsInner(boolean isInner) {
        this.isInner = isInner;
    }

    public boolean getOther() {
        return this.other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public int getFrom() {
        return this.from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getHlink() {
        return this.hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getXlogActivity() {
        return this.xlogActivity;
    }

    public void setXlogActivity(String xlogActivity) {
        this.xlogActivity = xlogActivity;
    }

    public int getRequireImg() {
        return this.requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireDesc() {
        return this.requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireVideo() {
        return this.requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public int getRequireHlink() {
        return this.requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireLogorzip() {
        return this.requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireLogkitLog() {
        return this.requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
    }

    public String getBadcaseQuery() {
        return this.badcaseQuery;
    }

    public void setBadcaseQuery(String badcaseQuery) {
        this.badcaseQuery = badcaseQuery;
    }

    public String getBadcasePrecondition() {
        return this.badcasePrecondition;
    }

    public void setBadcasePrecondition(String badcasePrecondition) {
        this.badcasePrecondition = badcasePrecondition;
    }

    public String getBadcaseExpectedResult() {
        return this.badcaseExpectedResult;
    }

    public void setBadcaseExpectedResult(String badcaseExpectedResult) {
        this.badcaseExpectedResult = badcaseExpectedResult;
    }

    public String getBadcaseActualResult() {
        return this.badcaseActualResult;
    }

    public void setBadcaseActualResult(String badcaseActualResult) {
        this.badcaseActualResult = badcaseActualResult;
    }

    public String getFeedbackId() {
        return this.feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getFirstSave() {
        return this.firstSave;
    }

    public void setFirstSave(boolean firstSave) {
        this.firstSave = firstSave;
    }

    /** To-one relationship, resolved on first access. */
    public AppInfo getApp() {
        // Example: with appId 5 and nothing cached, the key check fails, AppInfoDao.load(5) runs
        // and 5 is recorded; later calls with appId still 5 skip the query and return the cached
        // object. After setAppId(7) the keys differ and it reloads. A null appId leaves the
        // resolved key null, so every call goes back to the DAO.
        Long __key = this.appId;
        if (app__resolvedKey == null || !app__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The session is needed only when a load is needed; a cached app whose key matches is
            // returned even on a detached entity.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppInfoDao targetDao = daoSession.getAppInfoDao();
            AppInfo appNew = targetDao.load(__key);
            // The new app and its key are assigned together under the entity's lock, so setApp on
            // another thread cannot run between the two writes.
            synchronized (this) {
                app = appNew;
                app__resolvedKey = __key;
            }
        }
        return app;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setApp(AppInfo app) {
        // Updates the cached app, appId and resolved key in one step, so a following getApp with
        // the same key returns this object without querying. Example: setApp(a) with a.getId() 12
        // leaves appId and app__resolvedKey both 12; setApp(null) clears all three, and the next
        // getApp then needs an attached session.
        synchronized (this) {
            this.app = app;
            appId = app == null ? null : app.getId();
            app__resolvedKey = appId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession received a session; otherwise the call
        // throws DaoException instead of deleting.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same session check as delete; refresh overwrites this object's fields from its stored
        // row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same session check; update writes all current fields to the row matched by id.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, refresh, update and any
        // getApp that needs a load throw afterwards.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBugInfoDao() : null;
    }

    /**
     * Newest first: a bug saved later has the larger id.
     */
    @Override
    public int compareTo(BugInfo other) {
        // The argument order is reversed to sort descending: for ids 3 and 8, comparing 3 to 8
        // calls 8.compareTo(3), which is positive, so id 8 comes first. A null id on either side
        // throws NullPointerException.
        return other.getId().compareTo(getId());
    }
}
