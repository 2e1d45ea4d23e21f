/*
 * Two strings, a title and its content, null until set; no formatting happens here.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * A title and value row of the app information page.
 */
public class AppSimpleInfoBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
