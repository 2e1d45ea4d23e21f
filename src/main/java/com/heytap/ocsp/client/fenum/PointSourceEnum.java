/*
 * Point sources, coded 1 to 5.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 积分来源。
 */
public enum PointSourceEnum {
    FEEDBACK(1),
    QUESTIONNAIRE(2),
    PERFORM_VERIFICATION(3),
    REWARD_COLLECTION(4),
    ANNOUNCEMENT(5);

    /**
     * A boxed Integer, so compare it with equals rather than ==.
     */
    public final Integer value;

    PointSourceEnum(Integer value) {
        this.value = value;
    }
}
