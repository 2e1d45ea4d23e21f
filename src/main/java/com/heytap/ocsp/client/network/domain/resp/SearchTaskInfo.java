package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.network.domain.vo.TaskScenarioVo;

import java.io.Serializable;

public class SearchTaskInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean allowBrands;
    private String appIconUrl;
    private String enrollNum;
    private long id;
    private boolean innerTask;
    private InternalTestTaskBean internalTestTask;
    private String itemNum;
    private String name;
    private String points;
    private int status;
    private TaskScenarioVo taskScenario;

    public boolean getAllowBrands() {
        return allowBrands;
    }

    public void setAllowBrands(boolean allowBrands) {
        this.allowBrands = allowBrands;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInnerTask() {
        return innerTask;
    }

    public void setInnerTask(boolean innerTask) {
        this.innerTask = innerTask;
    }

    public InternalTestTaskBean getInternalTestTask() {
        return internalTestTask;
    }

    public void setInternalTestTask(InternalTestTaskBean internalTestTask) {
        this.internalTestTask = internalTestTask;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TaskScenarioVo getTaskScenario() {
        return taskScenario;
    }

    public void setTaskScenario(TaskScenarioVo taskScenario) {
        this.taskScenario = taskScenario;
    }
}
