package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

/**
 * Holds one article's display data as a mutable bean whose setters store values exactly as given,
 * without checks or copies.
 */
public class ArticleVo implements Serializable {
    /**
     * The fixed serial version keeps serialized instances readable after compatible field changes,
     * and changing it breaks reading of older streams.
     */
    private static final long serialVersionUID = 1L;

    private String coverImage;
    private String id;
    private String introduction;
    /**
     * isTop is an int rather than a boolean, so any integer is stored, and it reads 0 when never
     * set.
     */
    private int isTop;
    /**
     * readNum is text while thumbupNum is an int, so comparing or adding read counts needs parsing
     * first.
     */
    private String readNum;
    private int thumbupNum;
    private String title;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public int getThumbupNum() {
        return thumbupNum;
    }

    public void setThumbupNum(int thumbupNum) {
        this.thumbupNum = thumbupNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
