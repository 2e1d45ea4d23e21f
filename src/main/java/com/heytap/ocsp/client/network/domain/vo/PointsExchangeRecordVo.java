/*
 * Describes one points exchange record: the points spent, type and status codes, receiver details,
 * an address object, the exchanged items and any virtual card entries. Items and card entries are
 * nested static Serializable classes, so the whole record serializes together. All accessors read
 * or write one field directly, and nothing derives totals or checks that fields agree.
 */
package com.heytap.ocsp.client.network.domain.vo;

import com.heytap.ocsp.client.network.domain.resp.AddressResp;

import java.io.Serializable;
import java.util.List;

public class PointsExchangeRecordVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String applyDesc;
    private String applyTime;
    /**
     * Holds a single AddressResp object alongside the separate receiveAddr, receiveMobile and
     * receiveName strings, and nothing here keeps the two in step.
     */
    private AddressResp cspMemberAddresses;
    /**
     * exchangePoints is stored as given and never recomputed from items: for two items of 50
     * points with exchangeNum 2 each, a caller wanting 200 has to add it up itself.
     */
    private int exchangePoints;
    private int exchangeType;
    private String goodsOrderId;
    private long id;
    private List<PointsExchangeRecordVo.ItemsBean> items;
    private String receiveAddr;
    private String receiveMobile;
    private String receiveName;
    /**
     * receivedAmount and userTax are Strings, so any numeric use needs parsing first.
     */
    private String receivedAmount;
    /**
     * status and exchangeType are bare int codes with no allowed set defined here.
     */
    private int status;
    private String userTax;
    /**
     * This is null until set, and the getter returns the stored list reference itself.
     */
    private List<VirtualCardInfoBean> virtualCardInfo;

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public AddressResp getCspMemberAddresses() {
        return cspMemberAddresses;
    }

    public void setCspMemberAddresses(AddressResp cspMemberAddresses) {
        this.cspMemberAddresses = cspMemberAddresses;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<PointsExchangeRecordVo.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<PointsExchangeRecordVo.ItemsBean> items) {
        this.items = items;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserTax() {
        return userTax;
    }

    public void setUserTax(String userTax) {
        this.userTax = userTax;
    }

    public List<VirtualCardInfoBean> getVirtualCardInfo() {
        return virtualCardInfo;
    }

    public void setVirtualCardInfo(List<VirtualCardInfoBean> virtualCardInfo) {
        this.virtualCardInfo = virtualCardInfo;
    }

    /**
     * One exchanged item: count, icon, name, points, type, id, description, pay account and stock.
     */
    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * exchangeNum and stock are independent ints; nothing here checks that the exchanged count
         * fits within stock.
         */
        private int exchangeNum;
        private String icon;
        private String name;
        private int points;
        private int type;
        private long id;
        private String des;
        private String payAccount;
        private int stock;

        public int getExchangeNum() {
            return exchangeNum;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }

    /**
     * Pairs a card id with its password text, both Strings stored as given.
     */
    public static class VirtualCardInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String cardId;
        private String password;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
