/*
 * Describes one shipment record: a long id, a mail number, receiver name, address and street,
 * several int status and handling codes, a confirm message, and a list of tracking steps held as
 * nested SfinfoBean entries. Every value passes through its accessors unchanged, and the step list
 * is stored by reference, so its order is whatever the setter was given.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class SFLogisticsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * canConfirm, confirmUserStatus and isSign are ints rather than booleans, so callers compare
     * them to numbers; each reads 0 when never set.
     */
    private int canConfirm;
    private String confirmMsg;
    private int confirmUserStatus;
    /**
     * handleType and handleWay are raw int codes with no constants or range checks here.
     */
    private int handleType;
    private int handleWay;
    private long id;
    private int isSign;
    /**
     * mailNo is a String, so leading zeros or letters in the number survive unchanged.
     */
    private String mailNo;
    /**
     * The receiver address is split across receivingAddr and receivingStreet; nothing here joins
     * them, so a full address must be assembled by the caller.
     */
    private String receivingAddr;
    private String receivingName;
    private String receivingStreet;
    /**
     * sfinfo is null until set, so iterate it only after a null check.
     */
    private List<SfinfoBean> sfinfo;

    public int getCanConfirm() {
        return canConfirm;
    }

    public void setCanConfirm(int canConfirm) {
        this.canConfirm = canConfirm;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public int getConfirmUserStatus() {
        return confirmUserStatus;
    }

    public void setConfirmUserStatus(int confirmUserStatus) {
        this.confirmUserStatus = confirmUserStatus;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public int getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(int handleWay) {
        this.handleWay = handleWay;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getReceivingAddr() {
        return receivingAddr;
    }

    public void setReceivingAddr(String receivingAddr) {
        this.receivingAddr = receivingAddr;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingStreet() {
        return receivingStreet;
    }

    public void setReceivingStreet(String receivingStreet) {
        this.receivingStreet = receivingStreet;
    }

    public List<SfinfoBean> getSfinfo() {
        return sfinfo;
    }

    public void setSfinfo(List<SfinfoBean> sfinfo) {
        this.sfinfo = sfinfo;
    }

    /**
     * Each step holds acceptAddress, acceptTime, opCodeInfo and remark, all strings; acceptTime is
     * not parsed, so sorting steps by time needs parsing first.
     */
    public static class SfinfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String acceptAddress;
        private String acceptTime;
        private String opCodeInfo;
        private String remark;

        public String getAcceptAddress() {
            return acceptAddress;
        }

        public void setAcceptAddress(String acceptAddress) {
            this.acceptAddress = acceptAddress;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getOpCodeInfo() {
            return opCodeInfo;
        }

        public void setOpCodeInfo(String opCodeInfo) {
            this.opCodeInfo = opCodeInfo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
