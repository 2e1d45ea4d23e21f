/*
 * Event object for an upload: an int type, a result-type string, a double progress, a message and
 * a data section. The data section holds the task uuid, a feedback id and the log file as a
 * FileInfo, and is null until set, so readers must check it before use. None of the values are
 * checked against the ranges the class comment names.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 上传事件（IEventObserver，事件名为类名）。type 1 为日志上传，resultType 为 STARTED / UPLOADING / SUCCESS / FAIL / CANCELED，progress 为 0..1
 */
public class UploadMessageEvent {

    private int type;
    private String resultType;
    /**
     * A double, so an upload half done is 0.5 rather than 50.
     */
    private double progress;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public double getProgress() {
        return progress;
    }

    public String getResultType() {
        return resultType;
    }

    public int getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ties the result to a task uuid and a feedback id; logFile reuses the same FileInfo shape
     * that is handed over for upload.
     */
    public static class DataBean {

        private String taskUUID;
        private String feedbackId;
        private FileInfo logFile;

        public String getFeedbackId() {
            return feedbackId;
        }

        public FileInfo getLogFile() {
            return logFile;
        }

        public String getTaskUUID() {
            return taskUUID;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public void setLogFile(FileInfo logFile) {
            this.logFile = logFile;
        }

        public void setTaskUUID(String taskUUID) {
            this.taskUUID = taskUUID;
        }
    }
}
