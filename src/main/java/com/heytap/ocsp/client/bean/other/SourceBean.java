/*
 * Mutable holder for one uploaded attachment: where it lives (url, key), an md5 string for its
 * content, a display name and an int type.
 */
package com.heytap.ocsp.client.bean.other;

/**
 * An attachment of a submitted feedback; type 1 image, 2 video, 3 file.
 */
public class SourceBean {

    private String url;
    private String md5;
    private String key;
    private String name;
    /**
     * Defaults to 0, which is none of the codes in the class comment, so an unset type can be told
     * apart.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
