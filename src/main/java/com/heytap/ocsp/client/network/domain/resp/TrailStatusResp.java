/*
 * Wraps a list of ListBean records. Each record holds a model name and status, a guid, a lend
 * time, retrieval text, task ids, and a list of MailsBean entries that pair sendVo and returnVo
 * strings. The three levels are nested static classes, so each can be created and serialized on
 * its own. All members are plain fields with getters and setters, and no method derives or checks
 * anything.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TrailStatusResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is null until set and is stored and returned by reference without copying.
     */
    private List<TrailStatusResp.ListBean> list;

    public List<TrailStatusResp.ListBean> getList() {
        return list;
    }

    public void setList(List<TrailStatusResp.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * This is an int, not a boolean, so any value is kept as given. Nothing here maps it to
         * true or false.
         */
        private int canReturn;
        private String guid;
        private String lendTime;
        /**
         * Mails add a further level of nesting. Reading a sendVo means walking list, ListBean,
         * mails and MailsBean in turn, and each of those levels may be null.
         */
        private List<TrailStatusResp.ListBean.MailsBean> mails;
        private String model;
        /**
         * modelStatus and modelStatusName are set independently; nothing keeps the name in step
         * with the code.
         */
        private int modelStatus;
        private String modelStatusName;
        private String retrieveDesc;
        private String retrieveTypeName;
        /**
         * sendId and taskId are primitive longs, so an unset id reads as 0 rather than null. The
         * task String beside them reads null when unset.
         */
        private long sendId;
        private String task;
        private long taskId;

        public int getCanReturn() {
            return canReturn;
        }

        public void setCanReturn(int canReturn) {
            this.canReturn = canReturn;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getLendTime() {
            return lendTime;
        }

        public void setLendTime(String lendTime) {
            this.lendTime = lendTime;
        }

        public List<TrailStatusResp.ListBean.MailsBean> getMails() {
            return mails;
        }

        public void setMails(List<TrailStatusResp.ListBean.MailsBean> mails) {
            this.mails = mails;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getModelStatus() {
            return modelStatus;
        }

        public void setModelStatus(int modelStatus) {
            this.modelStatus = modelStatus;
        }

        public String getModelStatusName() {
            return modelStatusName;
        }

        public void setModelStatusName(String modelStatusName) {
            this.modelStatusName = modelStatusName;
        }

        public String getRetrieveDesc() {
            return retrieveDesc;
        }

        public void setRetrieveDesc(String retrieveDesc) {
            this.retrieveDesc = retrieveDesc;
        }

        public String getRetrieveTypeName() {
            return retrieveTypeName;
        }

        public void setRetrieveTypeName(String retrieveTypeName) {
            this.retrieveTypeName = retrieveTypeName;
        }

        public long getSendId() {
            return sendId;
        }

        public void setSendId(long sendId) {
            this.sendId = sendId;
        }

        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        /**
         * Both values are plain strings, and nothing here parses them.
         */
        public static class MailsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String returnVo;
            private String sendVo;

            public String getReturnVo() {
                return returnVo;
            }

            public void setReturnVo(String returnVo) {
                this.returnVo = returnVo;
            }

            public String getSendVo() {
                return sendVo;
            }

            public void setSendVo(String sendVo) {
                this.sendVo = sendVo;
            }
        }
    }
}
