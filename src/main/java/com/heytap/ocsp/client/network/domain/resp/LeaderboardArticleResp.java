/*
 * Carries one article row: string id, title, URL and introduction plus an int read count, each
 * passed straight through its accessors with no validation.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class LeaderboardArticleResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id is a String here, unlike the long ids in several other response classes, so
     * comparisons need equals rather than ==.
     */
    private String id;
    private String title;
    private String url;
    private String introduction;
    private int readNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }
}
