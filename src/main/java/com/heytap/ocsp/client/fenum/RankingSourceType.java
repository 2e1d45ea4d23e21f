/*
 * Ranking sources coded 1 to 7: point rankings use 1 to 4 and feedback rankings use 5 to 7.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 排行榜的数据来源。
 */
public enum RankingSourceType {
    POINT_ALL(1),
    POINT_MY_LADDER(2),
    POINT_VALID(3),
    POINT_NOT_REPEAT(4),
    FEEDBACK_ALL(5),
    FEEDBACK_MY_LADDER(6),
    FEEDBACK_NOT_REPEAT(7);

    public final int value;

    RankingSourceType(int value) {
        this.value = value;
    }
}
