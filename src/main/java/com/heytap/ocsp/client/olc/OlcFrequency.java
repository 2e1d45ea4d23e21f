/*
 * Maps each reproduction-frequency code to two string resources, an OLC wording and a general one.
 */
package com.heytap.ocsp.client.olc;

import com.heytap.ocsp.client.R;

/**
 * 问题复现频率
 */
public enum OlcFrequency
{
    EACH(1, R.string.each_frequency_for_olc, R.string.each_frequency), // 必现
    OCCASIONALLY(2, R.string.occasionally_frequency_for_olc, R.string.occasionally_frequency), // 偶现
    CANNOT_REPRODUCE(3, R.string.cannot_also_reproduce_frequency, R.string.cannot_also_reproduce_frequency), // 暂时复现不了
    ONCE(4, R.string.once_frequency_for_olc, R.string.once_frequency), // 只出现一次
    OFTEN(5, R.string.often_frequency, R.string.often_frequency); // 经常出现

    public final int value;
    public final int nameOlcId;
    public final int nameId;

    OlcFrequency(int value, int nameOlcId, int nameId) {
        this.value = value;
        this.nameOlcId = nameOlcId;
        this.nameId = nameId;
    }

    /**
     * Scans values() for a matching code and picks nameOlcId or nameId by isOlc. An unknown code
     * such as 9 returns ONCE.nameId, the general label, even when isOlc is true. CANNOT_REPRODUCE
     * and OFTEN return the same id either way.
     */
    public static int getValueNameId(boolean isOlc, int value) {
        for (OlcFrequency frequency : values()) {
            if (value == frequency.value) {
                return isOlc ? frequency.nameOlcId : frequency.nameId;
            }
        }
        return ONCE.nameId;
    }
}
