/*
 * Wraps one list of records, each holding a name and four int counters or codes; the list is null
 * until set and is returned by reference.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ActiveRecordResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ActiveRecordResp.ListBean> list;

    public List<ActiveRecordResp.ListBean> getList() {
        return list;
    }

    public void setList(List<ActiveRecordResp.ListBean> list) {
        this.list = list;
    }

    /**
     * Every numeric field is a primitive int, so a record built without setting one reads 0 rather
     * than null, and a missing value cannot be told apart from a real zero.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private int finishNum;
        private int dividedPoints;
        private int status;
        /**
         * status and answerStatus are separate codes; their values are not interpreted anywhere
         * here.
         */
        private int answerStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getDividedPoints() {
            return dividedPoints;
        }

        public void setDividedPoints(int dividedPoints) {
            this.dividedPoints = dividedPoints;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }
    }
}
