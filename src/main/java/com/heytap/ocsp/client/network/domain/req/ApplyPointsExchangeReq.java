/*
 * Request body for a points exchange. It holds order-level fields (address id, exchange type,
 * total points, account type) and a list of ItemsBean entries. Each entry describes one chosen
 * item with its id, name, icon, points, count, stock, type, description and pay account. The
 * nested class is Serializable too, because serializing the outer bean also writes every list
 * element, and a non-serializable element would fail.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class ApplyPointsExchangeReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A long like ItemsBean.id, while the other numeric fields are ints.
     */
    private long addressId;
    private int exchangeType;
    /**
     * Has no default, so items is null until setItems is called. The list reference is stored as
     * given.
     */
    private List<ItemsBean> items;
    /**
     * Set separately from each item's points, and nothing here keeps the two in step. For example,
     * two items of 100 points each with exchangeNum 3 would sum to 600, yet this field holds only
     * what setPoints received.
     */
    private int points;
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Static, so entries can be created and serialized without an outer ApplyPointsExchangeReq
     * instance.
     */
    public static class ItemsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An int that reads 0 until set, and nothing here limits it to stock.
         */
        private int exchangeNum;
        private String icon;
        private long id;
        private String name;
        private int points;
        private String des;
        private String payAccount;
        private int stock;
        private int type;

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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
