/*
 * Holds one draft record as a greenDAO entity: what the draft requires (image, video, screen
 * recording, location, SIM), what the user filled in, the files chosen for upload, upload
 * progress, and the status and error text of its submission. Plain getters and setters move each
 * value in and out. The active-record methods update, delete and refresh work only after
 * __setDaoSession has attached a session, and they forward to that session's OlcDraftDao. Three
 * list getters and the warm-reminder getter turn null into an empty value. getDownFrequencyText
 * maps the stored frequency code to the matching OlcFrequency nameOlcId.
 */
package com.heytap.ocsp.client.dao.entity;

import com.heytap.ocsp.client.dao.base.DaoSession;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;
import com.heytap.ocsp.client.olc.OlcFrequency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Implements Serializable, but the two DAO fields are transient. A deserialized copy therefore
 * comes back detached, and update, delete and refresh throw until __setDaoSession is called on it
 * again.
 */
public class OlcDraft implements Serializable {
    /**
     * Fixed stream identifier. Changing it makes Java serialization reject instances that were
     * serialized with the old value.
     */
    private static final long serialVersionUID = 3580580722371958094L;
    /**
     * Boxed Long rather than long, so it can hold null. toString then prints "id=null".
     */
    Long id;
    String uuid;
    String logType;
    boolean sort;
    boolean requireImg;
    boolean requireVideo;
    boolean openRecordScreen;
    String otaVersion;
    int olcType;
    /**
     * Starts at -1 only for instances built with the no-arg constructor. The full constructor
     * overwrites it with whatever status it is given.
     */
    int olcStatus = -1;
    //当前olc提交过程中的错误信息或者提交成功后的简略信息
    String errorMessage;
    /**
     * Like the other long time fields, it is only stored and returned here; nothing in this class
     * converts or checks it.
     */
    long olcRaiseTime;
    boolean auto;
    boolean autoFirst;
    int appMustFill;
    String label;
    int tabId;
    String des;
    //被复制的olc会有唯一标志
    String originalFeedbackId;
    long originalId;

    String testStep;
    String warmReminder;
    //此项为true时，使用下面的requireMessage更新界面
    boolean selectMustRequireVideo;
    private String requireMessage;
    /**
     * The true defaults on this field and the view flags below apply only to the no-arg
     * constructor. The full constructor assigns every one of them explicitly.
     */
    private boolean screenRecording = true;
    private String screenRecordDes;
    private String viewDes;
    private boolean nearErrorView = true;
    private boolean errorNumView = true;
    private boolean showAppView = true;
    boolean switchManual = false;
    /**
     * Zero until a scene is chosen. It stays independent of scenesInfo, and no code here keeps the
     * two in step.
     */
    private int scenesId = 0;
    private String scenesInfo;
    /**
     * Never handed out as null: getBindScenesConfigList substitutes a fresh empty list when this
     * field is null.
     */
    private List<OlcModuleResp.ModelsBean.BindScenesConfig> bindScenesConfigList;
    private String detailFault;
    private String connectLogId;
    private String recaptureMasterId;
    /**
     * The two connect-log flags and canChangeScenes are plain stored booleans. Nothing in this
     * class enforces them against connectLogId or scenesId.
     */
    private boolean showConnectLogId = false;
    private boolean mastConnectLogId = false;
    private boolean canChangeScenes = true;
    private String feature;

    //以下数据同步时由接口更新
    //0:打开页面，1:手动选择，2:新逻辑，不需要手动，使用接口提示就行了
    int errorTimeType = 1;

    long downTime;
    long submitTime;

    /**
     * -1 by default. Unless some OlcFrequency value happens to equal -1, getDownFrequencyText
     * reports ONCE's nameOlcId for a draft whose frequency was never set.
     */
    int downFrequency = -1;
    String downAppPackage;
    String downAppPackageName;
    /**
     * Zero id and index are the defaults for a draft that has no repeat-order data.
     */
    long repeatOrderId = 0;
    int repeatOrderIndex = 0;
    String repeatOrderTitle;
    String repeatOrderDesc;

    long draftCreateTime;
    List<String> temDes;
    String moduleIcon;
    //文件时长，单位毫秒
    long duration;
    /**
     * A double holding upload progress. No range is checked on set, so its scale is set by
     * callers.
     */
    double progress;
    String fileName;
    String localPath;
    //文件大小，单位字节
    long size;
    //1 上传七牛 2 上传末端 3 不上传
    int uploadType;

    //是否必传地理位置
    boolean requireLocation = false;
    //是否必传sim卡
    boolean requireSim = false;

    /**
     * Excluded from serialization. It is set only through __setDaoSession, and the full
     * constructor leaves it null.
     */
    private transient DaoSession daoSession;

    String taskUUid;
    String fileKey;

    //上传七牛的文件集合
    List<OlcFile> selectFiles;
    //文件分类标签
    List<OlcLabelKeyResp> olcLabels;
    String simInfo;
    String location;
    String locLat;
    String locLng;
    //检测结果、日志采集结果、其他文件的上传情况信息
    String applicationInfo;

    /**
     * Null means the entity is detached. update, delete and refresh check this field first and
     * throw DaoException instead of touching the database.
     */
    private transient OlcDraftDao myDao;

    /**
     * Assigns every persisted field exactly as passed, so no field initializer survives. For
     * example, olcStatus becomes whatever the caller gives, not -1. Lists are stored by reference,
     * not copied. Parameter order differs from field declaration order: bindScenesConfigList comes
     * after feature, and errorTimeType sits between downTime and submitTime. Callers must
     * therefore follow this parameter list. The DAO fields are left null, so the new object starts
     * detached.
     */
    public OlcDraft(Long id, String uuid, String logType, boolean sort,
            boolean requireImg, boolean requireVideo, boolean openRecordScreen,
            String otaVersion, int olcType, int olcStatus, String errorMessage,
            long olcRaiseTime, boolean auto, boolean autoFirst, int appMustFill,
            String label, int tabId, String des, String originalFeedbackId,
            long originalId, String testStep, String warmReminder,
            boolean selectMustRequireVideo, String requireMessage,
            boolean screenRecording, String screenRecordDes, String viewDes,
            boolean nearErrorView, boolean errorNumView, boolean showAppView,
            boolean switchManual, int scenesId, String scenesInfo,
            String detailFault, String connectLogId, String recaptureMasterId,
            boolean showConnectLogId, boolean mastConnectLogId,
            boolean canChangeScenes, String feature,
            List<OlcModuleResp.ModelsBean.BindScenesConfig> bindScenesConfigList,
            long downTime, int errorTimeType, long submitTime, int downFrequency,
            String downAppPackage, String downAppPackageName, long draftCreateTime,
            List<String> temDes, String moduleIcon, long duration, double progress,
            String fileName, String localPath, long size, long repeatOrderId,
            int repeatOrderIndex, String repeatOrderTitle, String repeatOrderDesc,
            String taskUUid, String fileKey, int uploadType, boolean requireLocation,
            boolean requireSim, String simInfo, String location, String locLat,
            String locLng, String applicationInfo, List<OlcFile> selectFiles,
            List<OlcLabelKeyResp> olcLabels) {
        this.id = id;
        this.uuid = uuid;
        this.logType = logType;
        this.sort = sort;
        this.requireImg = requireImg;
        this.requireVideo = requireVideo;
        this.openRecordScreen = openRecordScreen;
        this.otaVersion = otaVersion;
        this.olcType = olcType;
        this.olcStatus = olcStatus;
        this.errorMessage = errorMessage;
        this.olcRaiseTime = olcRaiseTime;
        this.auto = auto;
        this.autoFirst = autoFirst;
        this.appMustFill = appMustFill;
        this.label = label;
        this.tabId = tabId;
        this.des = des;
        this.originalFeedbackId = originalFeedbackId;
        this.originalId = originalId;
        this.testStep = testStep;
        this.warmReminder = warmReminder;
        this.selectMustRequireVideo = selectMustRequireVideo;
        this.requireMessage = requireMessage;
        this.screenRecording = screenRecording;
        this.screenRecordDes = screenRecordDes;
        this.viewDes = viewDes;
        this.nearErrorView = nearErrorView;
        this.errorNumView = errorNumView;
        this.showAppView = showAppView;
        this.switchManual = switchManual;
        this.scenesId = scenesId;
        this.scenesInfo = scenesInfo;
        this.detailFault = detailFault;
        this.connectLogId = connectLogId;
        this.recaptureMasterId = recaptureMasterId;
        this.showConnectLogId = showConnectLogId;
        this.mastConnectLogId = mastConnectLogId;
        this.canChangeScenes = canChangeScenes;
        this.feature = feature;
        this.bindScenesConfigList = bindScenesConfigList;
        this.downTime = downTime;
        this.errorTimeType = errorTimeType;
        this.submitTime = submitTime;
        this.downFrequency = downFrequency;
        this.downAppPackage = downAppPackage;
        this.downAppPackageName = downAppPackageName;
        this.draftCreateTime = draftCreateTime;
        this.temDes = temDes;
        this.moduleIcon = moduleIcon;
        this.duration = duration;
        this.progress = progress;
        this.fileName = fileName;
        this.localPath = localPath;
        this.size = size;
        this.repeatOrderId = repeatOrderId;
        this.repeatOrderIndex = repeatOrderIndex;
        this.repeatOrderTitle = repeatOrderTitle;
        this.repeatOrderDesc = repeatOrderDesc;
        this.taskUUid = taskUUid;
        this.fileKey = fileKey;
        this.uploadType = uploadType;
        this.requireLocation = requireLocation;
        this.requireSim = requireSim;
        this.simInfo = simInfo;
        this.location = location;
        this.locLat = locLat;
        this.locLng = locLng;
        this.applicationInfo = applicationInfo;
        this.selectFiles = selectFiles;
        this.olcLabels = olcLabels;
    }

    /**
     * Leaves every field at its initializer: olcStatus -1, downFrequency -1, errorTimeType 1, the
     * view flags true, scenesId 0, and the DAO fields null.
     */
    public OlcDraft() {
    }

    /**
     * Attaches the entity to a session, or detaches it when given null. Both DAO fields change
     * together, so myDao is non-null exactly when daoSession is.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session yields a null DAO instead of a NullPointerException, which leaves the
        // active-record methods throwing DaoException.
        myDao = daoSession != null ? daoSession.getOlcDraftDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getLogType() {
        return this.logType;
    }

    /**
     * Boolean getters here use the get prefix rather than is. Any reflection or bean tooling must
     * therefore look for getSort and its siblings.
     */
    public boolean getSort() {
        return this.sort;
    }

    public boolean getRequireImg() {
        return this.requireImg;
    }

    public boolean getRequireVideo() {
        return this.requireVideo;
    }

    public boolean getOpenRecordScreen() {
        return this.openRecordScreen;
    }

    public String getOtaVersion() {
        return this.otaVersion;
    }

    public int getOlcType() {
        return this.olcType;
    }

    public int getOlcStatus() {
        return this.olcStatus;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public long getOlcRaiseTime() {
        return this.olcRaiseTime;
    }

    public boolean getAuto() {
        return this.auto;
    }

    public boolean getAutoFirst() {
        return this.autoFirst;
    }

    public int getAppMustFill() {
        return this.appMustFill;
    }

    public String getLabel() {
        return this.label;
    }

    public int getTabId() {
        return this.tabId;
    }

    public String getDes() {
        return this.des;
    }

    /**
     * Writes the current in-memory field values through the attached OlcDraftDao. Calling it
     * before __setDaoSession, or after attaching null, throws DaoException.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Removes this entity's row through the attached DAO. The same detached check applies, so an
     * unattached or deserialized copy throws.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity's fields from the database through the attached DAO. Any changes made in
     * memory since the last update are overwritten.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }

    public void setRequireImg(boolean requireImg) {
        this.requireImg = requireImg;
    }

    public void setRequireVideo(boolean requireVideo) {
        this.requireVideo = requireVideo;
    }

    public void setOpenRecordScreen(boolean openRecordScreen) {
        this.openRecordScreen = openRecordScreen;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public void setOlcType(int olcType) {
        this.olcType = olcType;
    }

    public void setOlcStatus(int olcStatus) {
        this.olcStatus = olcStatus;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOlcRaiseTime(long olcRaiseTime) {
        this.olcRaiseTime = olcRaiseTime;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setAutoFirst(boolean autoFirst) {
        this.autoFirst = autoFirst;
    }

    public void setAppMustFill(int appMustFill) {
        this.appMustFill = appMustFill;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getOriginalFeedbackId() {
        return this.originalFeedbackId;
    }

    public void setOriginalFeedbackId(String originalFeedbackId) {
        this.originalFeedbackId = originalFeedbackId;
    }

    public String getTestStep() {
        return this.testStep;
    }

    public void setTestStep(String testStep) {
        this.testStep = testStep;
    }

    /**
     * Returns "" when the field is null, but the setter stores null as given. The field can
     * therefore be null while this getter reports an empty string, unlike getTestStep, which
     * returns null as is.
     */
    public String getWarmReminder() {
        return this.warmReminder == null ? "" : this.warmReminder;
    }

    public void setWarmReminder(String warmReminder) {
        this.warmReminder = warmReminder;
    }

    public long getOriginalId() {
        return this.originalId;
    }

    public void setOriginalId(long originalId) {
        this.originalId = originalId;
    }

    public boolean getSelectMustRequireVideo() {
        return this.selectMustRequireVideo;
    }

    public void setSelectMustRequireVideo(boolean selectMustRequireVideo) {
        this.selectMustRequireVideo = selectMustRequireVideo;
    }

    public String getRequireMessage() {
        return this.requireMessage;
    }

    public void setRequireMessage(String requireMessage) {
        this.requireMessage = requireMessage;
    }

    public boolean getScreenRecording() {
        return this.screenRecording;
    }

    public void setScreenRecording(boolean screenRecording) {
        this.screenRecording = screenRecording;
    }

    public String getScreenRecordDes() {
        return this.screenRecordDes;
    }

    public void setScreenRecordDes(String screenRecordDes) {
        this.screenRecordDes = screenRecordDes;
    }

    public String getViewDes() {
        return this.viewDes;
    }

    public void setViewDes(String viewDes) {
        this.viewDes = viewDes;
    }

    public boolean getNearErrorView() {
        return this.nearErrorView;
    }

    public void setNearErrorView(boolean nearErrorView) {
        this.nearErrorView = nearErrorView;
    }

    public boolean getErrorNumView() {
        return this.errorNumView;
    }

    public void setErrorNumView(boolean errorNumView) {
        this.errorNumView = errorNumView;
    }

    public boolean getShowAppView() {
        return this.showAppView;
    }

    public void setShowAppView(boolean showAppView) {
        this.showAppView = showAppView;
    }

    public boolean getSwitchManual() {
        return this.switchManual;
    }

    public void setSwitchManual(boolean switchManual) {
        this.switchManual = switchManual;
    }

    public int getErrorTimeType() {
        return this.errorTimeType;
    }

    public void setErrorTimeType(int errorTimeType) {
        this.errorTimeType = errorTimeType;
    }

    public long getSubmitTime() {
        return this.submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public int getDownFrequency() {
        return this.downFrequency;
    }

    public void setDownFrequency(int downFrequency) {
        this.downFrequency = downFrequency;
    }

    public String getDownAppPackage() {
        return this.downAppPackage;
    }

    public void setDownAppPackage(String downAppPackage) {
        this.downAppPackage = downAppPackage;
    }

    public String getDownAppPackageName() {
        return this.downAppPackageName;
    }

    public void setDownAppPackageName(String downAppPackageName) {
        this.downAppPackageName = downAppPackageName;
    }

    public long getDraftCreateTime() {
        return this.draftCreateTime;
    }

    public void setDraftCreateTime(long draftCreateTime) {
        this.draftCreateTime = draftCreateTime;
    }

    public List<String> getTemDes() {
        return this.temDes;
    }

    public void setTemDes(List<String> temDes) {
        this.temDes = temDes;
    }

    public String getModuleIcon() {
        return this.moduleIcon;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getProgress() {
        return this.progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownTime() {
        return this.downTime;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    /**
     * When the field is null, returns a new empty ArrayList that is not stored. Adding to that
     * list does not change the draft; use setBindScenesConfigList. The stored list is returned by
     * reference, so edits to it do change the draft.
     */
    public List<OlcModuleResp.ModelsBean.BindScenesConfig> getBindScenesConfigList() {
        return this.bindScenesConfigList == null ? new ArrayList<>() : this.bindScenesConfigList;
    }

    /**
     * Accepts null. Later calls to the getter then return a fresh empty list each time.
     */
    public void setBindScenesConfigList(
            List<OlcModuleResp.ModelsBean.BindScenesConfig> bindScenesConfigList) {
        this.bindScenesConfigList = bindScenesConfigList;
    }

    public int getScenesId() {
        return this.scenesId;
    }

    public void setScenesId(int scenesId) {
        this.scenesId = scenesId;
    }

    /**
     * Accepts any int. The meanings 1, 2 and 3 described at the field are not enforced here.
     */
    public int getUploadType() {
        return this.uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public boolean getRequireLocation() {
        return this.requireLocation;
    }

    public void setRequireLocation(boolean requireLocation) {
        this.requireLocation = requireLocation;
    }

    public boolean getRequireSim() {
        return this.requireSim;
    }

    public void setRequireSim(boolean requireSim) {
        this.requireSim = requireSim;
    }

    public String getScenesInfo() {
        return this.scenesInfo;
    }

    public void setScenesInfo(String scenesInfo) {
        this.scenesInfo = scenesInfo;
    }

    public String getDetailFault() {
        return this.detailFault;
    }

    public void setDetailFault(String detailFault) {
        this.detailFault = detailFault;
    }

    public long getRepeatOrderId() {
        return this.repeatOrderId;
    }

    public void setRepeatOrderId(long repeatOrderId) {
        this.repeatOrderId = repeatOrderId;
    }

    public int getRepeatOrderIndex() {
        return this.repeatOrderIndex;
    }

    public void setRepeatOrderIndex(int repeatOrderIndex) {
        this.repeatOrderIndex = repeatOrderIndex;
    }

    public String getRepeatOrderTitle() {
        return this.repeatOrderTitle;
    }

    public void setRepeatOrderTitle(String repeatOrderTitle) {
        this.repeatOrderTitle = repeatOrderTitle;
    }

    public String getRepeatOrderDesc() {
        return this.repeatOrderDesc;
    }

    public void setRepeatOrderDesc(String repeatOrderDesc) {
        this.repeatOrderDesc = repeatOrderDesc;
    }

    public String getTaskUUid() {
        return this.taskUUid;
    }

    public void setTaskUUid(String taskUUid) {
        this.taskUUid = taskUUid;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getConnectLogId() {
        return this.connectLogId;
    }

    public void setConnectLogId(String connectLogId) {
        this.connectLogId = connectLogId;
    }

    public boolean getShowConnectLogId() {
        return this.showConnectLogId;
    }

    public void setShowConnectLogId(boolean showConnectLogId) {
        this.showConnectLogId = showConnectLogId;
    }

    public boolean getMastConnectLogId() {
        return this.mastConnectLogId;
    }

    public void setMastConnectLogId(boolean mastConnectLogId) {
        this.mastConnectLogId = mastConnectLogId;
    }

    public boolean getCanChangeScenes() {
        return this.canChangeScenes;
    }

    public void setCanChangeScenes(boolean canChangeScenes) {
        this.canChangeScenes = canChangeScenes;
    }

    public String getRecaptureMasterId() {
        return this.recaptureMasterId;
    }

    public void setRecaptureMasterId(String recaptureMasterId) {
        this.recaptureMasterId = recaptureMasterId;
    }

    /**
     * Same null rule as getBindScenesConfigList: a null field yields an unsaved empty list, while
     * a stored list is returned by reference.
     */
    public List<OlcFile> getSelectFiles() {
        return this.selectFiles == null ? new ArrayList<>() : this.selectFiles;
    }

    public void setSelectFiles(List<OlcFile> selectFiles) {
        this.selectFiles = selectFiles;
    }

    /**
     * Same behaviour for labels: items added to the returned list stick only when the field
     * already held a list.
     */
    public List<OlcLabelKeyResp> getOlcLabels() {
        return this.olcLabels == null ? new ArrayList<>() : this.olcLabels;
    }

    public void setOlcLabels(List<OlcLabelKeyResp> olcLabels) {
        this.olcLabels = olcLabels;
    }

    public String getSimInfo() {
        return this.simInfo;
    }

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getApplicationInfo() {
        return this.applicationInfo;
    }

    public void setApplicationInfo(String applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public String getFeature() {
        return this.feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * Compares downFrequency against the OlcFrequency values in a fixed order and returns the
     * nameOlcId of the first match. Any value that matches none of them falls back to ONCE's
     * nameOlcId. For example, when downFrequency equals OlcFrequency.OFTEN.value, the first four
     * checks fail and the method returns OFTEN.nameOlcId. The return type is int, not text.
     */
    public int getDownFrequencyText() {
        if (downFrequency == OlcFrequency.EACH.value) {
            return OlcFrequency.EACH.nameOlcId;
        }
        if (downFrequency == OlcFrequency.OCCASIONALLY.value) {
            return OlcFrequency.OCCASIONALLY.nameOlcId;
        }
        if (downFrequency == OlcFrequency.CANNOT_REPRODUCE.value) {
            return OlcFrequency.CANNOT_REPRODUCE.nameOlcId;
        }
        if (downFrequency == OlcFrequency.ONCE.value) {
            return OlcFrequency.ONCE.nameOlcId;
        }
        if (downFrequency == OlcFrequency.OFTEN.value) {
            return OlcFrequency.OFTEN.nameOlcId;
        }
        // The fallback shares ONCE's id, so a caller cannot tell an unmatched code from a real
        // ONCE.
        return OlcFrequency.ONCE.nameOlcId;
    }

    public String getLocLat() {
        return this.locLat;
    }

    public void setLocLat(String locLat) {
        this.locLat = locLat;
    }

    public String getLocLng() {
        return this.locLng;
    }

    public void setLocLng(String locLng) {
        this.locLng = locLng;
    }

    /**
     * Reads the fields directly rather than through the getters, so null lists and a null warm
     * reminder print as "null". It also leaves out several fields, including sort, appMustFill,
     * testStep, warmReminder, switchManual, detailFault, connectLogId, feature, the repeat-order
     * fields, requireLocation, requireSim and applicationInfo. A draft that differs only in those
     * fields prints the same.
     */
    @Override
    public String toString() {
        // simInfo, location, locLat and locLng are printed without the quotes used for the other
        // strings, so an empty value and a literal "null" look different from the quoted fields.
        return "OlcDraft{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", taskUUid='" + taskUUid + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", logType='" + logType + '\'' +
                ", requireImg=" + requireImg +
                ", requireVideo=" + requireVideo +
                ", openRecordScreen=" + openRecordScreen +
                ", otaVersion='" + otaVersion + '\'' +
                ", recaptureMasterId='" + recaptureMasterId + '\'' +
                ", olcType=" + olcType +
                ", olcStatus=" + olcStatus +
                ", errorMessage='" + errorMessage + '\'' +
                ", olcRaiseTime=" + olcRaiseTime +
                ", auto=" + auto +
                ", autoFirst=" + autoFirst +
                ", label='" + label + '\'' +
                ", tabId=" + tabId +
                ", des='" + des + '\'' +
                ", selectMustRequireVideo=" + selectMustRequireVideo +
                ", requireMessage='" + requireMessage + '\'' +
                ", screenRecording=" + screenRecording +
                ", screenRecordDes='" + screenRecordDes + '\'' +
                ", viewDes='" + viewDes + '\'' +
                ", nearErrorView=" + nearErrorView +
                ", errorNumView=" + errorNumView +
                ", showAppView=" + showAppView +
                ", scenesId=" + scenesId +
                ", scenesInfo='" + scenesInfo + '\'' +
                ", bindScenesConfigList=" + bindScenesConfigList +
                ", downTime=" + downTime +
                ", errorTimeType=" + errorTimeType +
                ", submitTime=" + submitTime +
                ", downFrequency=" + downFrequency +
                ", downAppPackage='" + downAppPackage + '\'' +
                ", downAppPackageName='" + downAppPackageName + '\'' +
                ", draftCreateTime=" + draftCreateTime +
                ", temDes=" + temDes +
                ", moduleIcon='" + moduleIcon + '\'' +
                ", duration=" + duration +
                ", progress=" + progress +
                ", fileName='" + fileName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", size=" + size +
                ", uploadType=" + uploadType +
                ", selectFiles=" + selectFiles +
                ", olcLabels=" + olcLabels +
                ", simInfo=" + simInfo +
                ", location=" + location +
                ", locLat=" + locLat +
                ", locLng=" + locLng +
                '}';
    }
}
