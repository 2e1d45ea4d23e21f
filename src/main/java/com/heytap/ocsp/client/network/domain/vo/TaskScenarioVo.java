package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class TaskScenarioVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bugReward;
    private String name;

    public String getBugReward() {
        return bugReward;
    }

    public void setBugReward(String bugReward) {
        this.bugReward = bugReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
