/*
 * A Serializable holder of unread counts, of which only the message count is stored.
 */
package com.heytap.ocsp.client.bean.dot;

import com.heytap.ocsp.client.fenum.ReadDotEnum;
import java.io.Serializable;

/**
 * Unread counts behind the red dots, stored as JSON in SpUtil.
 */
public class ReadDotBean implements Serializable {

    private int messageDotNum;

    public int getMessageDotNum() {
        return messageDotNum;
    }

    public void setMessageDotNum(int messageDotNum) {
        this.messageDotNum = messageDotNum;
    }

    /**
     * Only DOT_MESSAGE is stored; any other ReadDotEnum value leaves the count unchanged.
     */
    public void putDotNum(ReadDotEnum readDotEnum, int num) {
        if (readDotEnum == ReadDotEnum.DOT_MESSAGE) {
            messageDotNum = num;
        }
    }

    /**
     * The Mine tab shows a dot while any of its entries has one.
     */
    public int getMineDotNum() {
        // The message count is the only entry, so it is returned as is; 3 unread messages give 3.
        return messageDotNum;
    }
}
