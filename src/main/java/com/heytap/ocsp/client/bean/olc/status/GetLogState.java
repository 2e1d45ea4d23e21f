/*
 * Holds one snapshot of the log-capture status as a mutable bean, with nested enums that supply
 * the integer codes its fields are compared against. getStatus reads catchStateVersion to choose a
 * path. On the old path it returns the stored status as it was set. On the new path it derives the
 * status from catchEnableState and, when that is idle, from state, then writes the result back
 * into the status field and logs it. CurrentLogInfoBean holds details of the current log, and
 * OlcRequestCode pairs request names with integer codes.
 */
package com.heytap.ocsp.client.bean.olc.status;

import com.heytap.ocsp.client.olc.OlcLogger;

public class GetLogState {

    /**
     * Compared against CatchEnableState codes, but only read by getStatus when catchStateVersion
     * is not the old version.
     */
    private int catchEnableState;
    /**
     * Selects how getStatus computes its result: 0 keeps the stored status, and any other value,
     * including unknown ones, triggers derivation.
     */
    private int catchStateVersion;
    private String currentCrossLogType;
    private CurrentLogInfoBean currentLogInfo;
    private long duration;
    private String logFileName;
    private String logFilePath;
    private long logFileSize;
    private int logMode;
    private String logRequester;
    private String requester;
    private String startTime;
    /**
     * Fine-grained stage code from State. getStatus consults it only when catchEnableState is
     * idle.
     */
    private int state;
    /**
     * Returned unchanged on the old-version path. On the new path getStatus overwrites it each
     * time it is read.
     */
    private int status;
    private String stopTime;
    private String taskUUID;

    public int getCatchEnableState() {
        return catchEnableState;
    }

    public int getCatchStateVersion() {
        return catchStateVersion;
    }

    public String getCurrentCrossLogType() {
        return currentCrossLogType;
    }

    public CurrentLogInfoBean getCurrentLogInfo() {
        return currentLogInfo;
    }

    public long getDuration() {
        return duration;
    }

    public String getLogFileName() {
        return logFileName;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public long getLogFileSize() {
        return logFileSize;
    }

    public int getLogMode() {
        return logMode;
    }

    public String getLogRequester() {
        return logRequester;
    }

    public String getRequester() {
        return requester;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    /**
     * The result is a CatchStatus code. For example, with version 1, catchEnableState 0 and state
     * 2, the idle branch matches LOGGED, so status becomes 4 and 4 is returned. With version 0,
     * whatever setStatus stored is returned without change.
     */
    public int getStatus() {
        if (getCatchStateVersion() == GetLogState.CatchStateVersion.VERSION_NORMAL.catchStateVersion) {
            //老版本 ，使用这状态，做向下兼容
            return status;
        } else {
            //新版本已经不用的 老流程的 status
            if (getCatchEnableState() == GetLogState.CatchEnableState.STATE_IDLE.catchEnableState) {
                // When the source reports idle, the finer state decides. LOGGING 1 maps to status
                // 1, LOGGED 2 maps to 4, and PACKING 3 maps to 2.
                if (getState() == GetLogState.State.LOGGING.state) {
                    status = CatchStatus.LOGGING.status;
                } else if (getState() == GetLogState.State.LOGGED.state) {
                    status = CatchStatus.LOGGED.status;
                } else if (getState() == GetLogState.State.PACKING.state) {
                    status = CatchStatus.PACKING.status;
                } else {
                    // State values 0 and 4 to 6 (NONE, PACKED, COMPRESSING, COMPRESSED) and any
                    // unknown value all map to NONE while the source is idle.
                    status = CatchStatus.NONE.status;
                }
            } else if (getCatchEnableState() == GetLogState.CatchEnableState.STATE_LOGGING.catchEnableState) {
                status = CatchStatus.LOGGING.status;

            } else if (getCatchEnableState() == GetLogState.CatchEnableState.STATE_PACKING.catchEnableState) {
                // Parallel packing and an exceeded packing limit both report PACKING, because in
                // either case at least one log is still being packed.
                status = CatchStatus.PACKING.status;

            } else if (getCatchEnableState() == GetLogState.CatchEnableState.STATE_OVER_NUM.catchEnableState) {
                //打包已达上限 证明至少有一条日志在打包
                status = CatchStatus.PACKING.status;

            } else {
                // Reached for STATE_ERROR (-1) and for any code not listed in CatchEnableState, so
                // an unexpected source still yields the NONE status of 0.
                status = CatchStatus.NONE.status;
                OlcLogger.logOlcIfOpenLog("olc catchEnableState exception");
            }
            // Logged on every new-version call, including after the error branch has already
            // logged once.
            OlcLogger.logOlcIfOpenLog("olc catchEnableState status=" + status);
            return status;
        }
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTaskUUID() {
        // A null UUID is returned as an empty string, so callers can compare or concatenate it
        // without a null check.
        return taskUUID == null ? "" : taskUUID;
    }

    public void setCatchEnableState(int catchEnableState) {
        this.catchEnableState = catchEnableState;
    }

    public void setCatchStateVersion(int catchStateVersion) {
        this.catchStateVersion = catchStateVersion;
    }

    public void setCurrentCrossLogType(String currentCrossLogType) {
        this.currentCrossLogType = currentCrossLogType;
    }

    public void setCurrentLogInfo(CurrentLogInfoBean currentLogInfo) {
        this.currentLogInfo = currentLogInfo;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLogFileName(String logFileName) {
        this.logFileName = logFileName;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    public void setLogFileSize(long logFileSize) {
        this.logFileSize = logFileSize;
    }

    public void setLogMode(int logMode) {
        this.logMode = logMode;
    }

    public void setLogRequester(String logRequester) {
        this.logRequester = logRequester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }

    /**
     * Nested holder for the current log's details. Nothing in GetLogState reads it beyond its
     * getter and setter.
     */
    public static class CurrentLogInfoBean {

        private boolean isScreenRecording;
        private int stability;
        private boolean supportLao;
        private String type;


        public int getStability() {
            return stability;
        }

        public String getType() {
            return type;
        }

        public boolean isIsScreenRecording() {
            return isScreenRecording;
        }

        public boolean isSupportLao() {
            return supportLao;
        }

        public void setIsScreenRecording(boolean isScreenRecording) {
            this.isScreenRecording = isScreenRecording;
        }

        public void setStability(int stability) {
            this.stability = stability;
        }

        public void setSupportLao(boolean supportLao) {
            this.supportLao = supportLao;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Only VERSION_NORMAL (0) is compared in getStatus; every other version number takes the
     * derivation path.
     */
    public enum CatchStateVersion {
        VERSION_NORMAL(0, "旧版本，不支持并行打包"),
        VERSION_MULTI_PACKING(1, "新版本，支持并行打包");

        public final int catchStateVersion;
        public final String explain;

        CatchStateVersion(int catchStateVersion, String explain) {
            this.catchStateVersion = catchStateVersion;
            this.explain = explain;
        }
    }


    /**
     * Stage codes for the state field. getStatus maps only 1, 2 and 3 to specific statuses.
     */
    public enum State {
        NONE(0, "当前无日志反馈任务"),
        LOGGING(1, "日志抓取中，不支持常开，用户点击开始进入该状态"),
        LOGGED(2, "日志抓取停止，用户点击 “完成抓取” 进入该状态"),
        PACKING(3, "日志打包中，提交表单后进入，收集dump指令日志和日志文件到暂存区"),
        PACKED(4, "日志已经拷贝到暂存区"),
        COMPRESSING(5, "压缩暂存区日志"),
        COMPRESSED(6, "日志压缩已完成");

        public final int state;
        public final String explain;

        State(int state, String explain) {
            this.state = state;
            this.explain = explain;
        }
    }

    //获取到日志的客观状态
    public enum CatchEnableState {
        STATE_ERROR(-1, "获取失败返回，用作异常处理"),
        STATE_IDLE(0, "gaia空闲：未抓日志或日志抓取完成或日志打包完成，可以进行日志抓取、或者日志打包"),
        STATE_LOGGING(1, "正在抓取日志， 用于异常处理"),
        STATE_PACKING(2, "正在打包日志，包括上述：state = 3 阶段，用于异常处理"),
        STATE_OVER_NUM(3, "打包日志超限（此处打包指3~5阶段）， 用于异常处理");


        /**
         * Without the public modifier, this field is still readable by getStatus because the enum
         * is nested in the same outer class.
         */
        final int catchEnableState;
        public final String explain;

        CatchEnableState(int catchEnableState, String explain) {
            this.catchEnableState = catchEnableState;
            this.explain = explain;
        }
    }

    //统一后的日志抓取状态，新版本由 getStatus 换算得出
    public enum CatchStatus {
        NONE(0, "空闲中"),
        LOGGING(1, "正在抓取中"),
        PACKING(2, "日志迁移打包中"),
        PACKED(3, "迁移打包完成"),
        LOGGED(4, "完成抓取，等待打包");

        public final int status;
        public final String explain;

        CatchStatus(int status, String explain) {
            this.status = status;
            this.explain = explain;
        }
    }

    /**
     * The integer codes are fixed values carried by each constant. LOAD_LOG_TYPE uses 0, while the
     * other codes fall between 102 and 117.
     */
    public enum OlcRequestCode {
        GET_LOG_STATE(106, "获取日志状态"),
        RESET_LOG_STATE(112, "重置日志状态"),
        LOAD_LOG_TYPE(0, "常开设置日志类型"),
        GET_CONFIG(111, "获取配置信息"),
        UPDATE_CONFIG(105, "更新配置信息"),
        START_CATCH_LOG(102, "开始抓取日志"),
        GIVE_UP_CATCH_LOG(107, "放弃抓取日志"),
        STOP_CATCH_LOG(103, "完成抓取日志"),
        TRANSFER_LOG(116, "常开日志打包"),
        TRANSFER_ONLY(117, "手动日志打包");

        public final int code;
        public final String explain;

        OlcRequestCode(int code, String explain) {
            this.code = code;
            this.explain = explain;
        }
    }
}
