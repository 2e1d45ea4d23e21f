/*
 * Describes one running task as a mutable serializable bean holding its identity, flags,
 * requirement settings and APK list. Every setter stores its argument unchanged and every getter
 * returns it, so object fields stay null and primitive fields stay 0 or false until they are set.
 */
package com.heytap.ocsp.client.network.domain.vo;

import com.heytap.ocsp.client.network.domain.resp.TaskApk;

import java.io.Serializable;
import java.util.List;

public class RunningTaskInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A plain flag with no effect inside this class; it stays false until setChecked(true) is
     * called.
     */
    private boolean checked;
    private String feedbackTemplate;
    private String id;
    private boolean inner;
    private String logBaseDir;
    private String name;
    private boolean other;
    /**
     * The require* settings are ints, not booleans, so any value the caller sets is kept; nothing
     * here limits them to a range, and each is 0 until set.
     */
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitLog;
    private int requireLogorzip;
    private int requireVideo;
    /**
     * Held by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so an edit made through either side shows in both.
     */
    private List<TaskApk> taskApkVoList;
    private int type;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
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

    public boolean isOther() {
        return other;
    }

    /**
     * Reads the same field as isOther(), so the value can be found through either a get-style or
     * an is-style accessor.
     */
    public boolean getOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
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

    public int getRequireLogkitLog() {
        return requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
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

    public List<TaskApk> getTaskApkVoList() {
        return taskApkVoList;
    }

    public void setTaskApkVoList(List<TaskApk> taskApkVoList) {
        this.taskApkVoList = taskApkVoList;
    }

    /**
     * A plain int whose meaning is not fixed here; it is 0 until setType is called.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
