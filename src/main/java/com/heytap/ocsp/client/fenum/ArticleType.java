/*
 * Article categories, each tied to a fixed long code from 1 to 4 held in value.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 学院文章分类。
 */
public enum ArticleType {
    PLATFORM_GUIDE(1),
    BUG_EXPLORATION(2),
    USER_EXPERIENCE(3),
    CONTENT_QUALITY(4);

    public final long value;

    ArticleType(long value) {
        this.value = value;
    }
}
