/*
 * Holds two lists of people, downloaders and feedback persons, each entry a nested ListBean with a
 * name, username and date-time string; both lists are stored and returned by reference.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class PersonnelResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Either list is null until its setter runs, so callers should not assume an empty list.
     */
    private List<PersonnelResp.ListBean> downloaderList;
    private List<PersonnelResp.ListBean> feedbackPersonList;

    public List<PersonnelResp.ListBean> getDownloaderList() {
        return downloaderList;
    }

    public void setDownloaderList(List<PersonnelResp.ListBean> downloaderList) {
        this.downloaderList = downloaderList;
    }

    public List<PersonnelResp.ListBean> getFeedbackPersonList() {
        return feedbackPersonList;
    }

    public void setFeedbackPersonList(List<PersonnelResp.ListBean> feedbackPersonList) {
        this.feedbackPersonList = feedbackPersonList;
    }

    /**
     * Static nested and Serializable, so entries can be built without an outer instance and the
     * outer lists serialize along with it.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String username;
        private String dateTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
