/*
 * Holds one filled-in questionnaire for submission: the questionnaire id, a task id, fill start
 * and end times as strings, a source code in fromType, an ip string and a list of answered
 * subjects. Each subject carries its own id, optional text in blankStr and a list of chosen
 * options, and each option again has an id and its own blankStr. Accessors only store and return
 * values, so the caller must fill the nested lists before passing the object on.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireReq implements Serializable {
    private static final long serialVersionUID = 8140274979910730327L;

    /**
     * Both fill times are kept as raw strings; no format is checked, and nothing checks that start
     * comes before end.
     */
    private String fillEnd;
    private String fillStart;
    private long id;
    private String ip;
    private List<SubjectListBean> subjectList;
    private String taskId;
    private int fromType;


    public String getFillEnd() {
        return fillEnd;
    }

    public String getFillStart() {
        return fillStart;
    }

    public int getFromType() {
        return fromType;
    }

    public long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setFillEnd(String fillEnd) {
        this.fillEnd = fillEnd;
    }

    public void setFillStart(String fillStart) {
        this.fillStart = fillStart;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * One entry per subject id; the blankStr field exists on the subject and on each choice, so
     * text can be attached at either level.
     */
    public static class SubjectListBean implements Serializable {

        private String blankStr;
        private List<ChoicesBean> choices;
        private long id;

        public String getBlankStr() {
            return blankStr;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public long getId() {
            return id;
        }

        public void setBlankStr(String blankStr) {
            this.blankStr = blankStr;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setId(long id) {
            this.id = id;
        }

        public static class ChoicesBean implements Serializable {

            private String blankStr;
            private long id;

            public String getBlankStr() {
                return blankStr;
            }

            public long getId() {
                return id;
            }

            public void setBlankStr(String blankStr) {
                this.blankStr = blankStr;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
