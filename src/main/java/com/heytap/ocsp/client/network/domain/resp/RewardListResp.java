/*
 * Holds a list of reward entries, each a nested ListBean with ids, description texts, an icon,
 * points and a start time. The outer class only stores and returns the list by reference and adds
 * no paging or counting.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class RewardListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * list is null until set, so check it before iterating.
     */
    private List<RewardListResp.ListBean> list;

    public List<RewardListResp.ListBean> getList() {
        return list;
    }

    public void setList(List<RewardListResp.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * auditDesc and desc are separate strings; neither is derived from the other.
         */
        private String auditDesc;
        private String desc;
        private String icon;
        /**
         * id and taskId are strings while outId is a long, so the three identifiers cannot be
         * compared directly without conversion.
         */
        private String id;
        private long outId;
        /**
         * points is an int defaulting to 0, which cannot be told apart from an explicit 0.
         */
        private int points;
        /**
         * startTime is kept as an unparsed string.
         */
        private String startTime;
        private String taskId;

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getOutId() {
            return outId;
        }

        public void setOutId(long outId) {
            this.outId = outId;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
