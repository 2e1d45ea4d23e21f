/*
 * Mutable form for one upload task: a task uuid, error type, description, reproduce rate, three
 * int kinds (feedback, user and upload_type), one log file and a list of attachment files. The
 * FileInfo objects and the list are kept by reference, so later changes by the caller show up in
 * the form. Nothing is validated; the ints default to 0 and everything else to null.
 */
package com.heytap.ocsp.client.bean.olc;

import java.util.List;

/**
 * OLC 上传任务表单（addProcessTask / addTask 的参数）
 */
public class TaskForm {

    private String taskUUID;
    private String errorType;
    private String description;
    private int reproduceRate;
    private int feedbackType;
    private int userType;
    /**
     * The underscore is kept in the accessor names, getUpload_type and setUpload_type.
     */
    private int upload_type;
    private FileInfo logFile;
    /**
     * Stored as given and not copied; a null or empty list passes through unchanged.
     */
    private List<FileInfo> attachment;

    public List<FileInfo> getAttachment() {
        return attachment;
    }

    public String getDescription() {
        return description;
    }

    public String getErrorType() {
        return errorType;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public FileInfo getLogFile() {
        return logFile;
    }

    public int getReproduceRate() {
        return reproduceRate;
    }

    public String getTaskUUID() {
        return taskUUID;
    }

    public int getUpload_type() {
        return upload_type;
    }

    public int getUserType() {
        return userType;
    }

    public void setAttachment(List<FileInfo> attachment) {
        this.attachment = attachment;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setLogFile(FileInfo logFile) {
        this.logFile = logFile;
    }

    public void setReproduceRate(int reproduceRate) {
        this.reproduceRate = reproduceRate;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }

    public void setUpload_type(int upload_type) {
        this.upload_type = upload_type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Nests the log file's and each attachment's own toString, so one call prints the whole
        // form; a null log file or list prints as null.
        return "TaskForm{taskUUID='" + taskUUID + '\''
                + ", errorType='" + errorType + '\''
                + ", description='" + description + '\''
                + ", reproduceRate=" + reproduceRate
                + ", feedbackType=" + feedbackType
                + ", userType=" + userType
                + ", upload_type=" + upload_type
                + ", logFile=" + logFile
                + ", attachment=" + attachment
                + '}';
    }
}
