/*
 * Pairs a time string with a JSON text payload; BugInfo holds a list of these, and
 * ListBizAppLogInfoConverter turns such a list into one JSON column value.
 */
package com.heytap.ocsp.client.dao.entity;

import java.io.Serializable;

public class BizAppLogInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String time;
    private String json;

    public BizAppLogInfo(String time, String json) {
        this.time = time;
        this.json = json;
    }

    public BizAppLogInfo() {
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
