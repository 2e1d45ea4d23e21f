/*
 * Serializable description of one exchange item: its long id, name, icon text, int type, and two
 * int values, points and exchangeNum.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class ExchangeItemResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * exchangeNum, points and type are ints that default to 0, so an item built without setters
     * reads as 0 points.
     */
    private int exchangeNum;
    private String icon;
    /**
     * id is a long, so values beyond the int range fit.
     */
    private long id;
    private String name;
    private int points;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
