/*
 * Describes one points entry: creation time and month date strings, income and expenditure ints, a
 * points value kept as a string, a type string, an explanation, and frozen and immediate flags.
 * Every value is stored and returned unchanged; nothing here computes a balance or checks that the
 * figures agree with each other.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class PointsDetailDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String createTime;
    /**
     * expenditurePoints and incomePoints are separate ints, so a caller wanting the net change
     * subtracts them itself, for example income 50 and expenditure 20 give 30.
     */
    private int expenditurePoints;
    private boolean frozen;
    private long id;
    private boolean immediate;
    private int incomePoints;
    private String monthDate;
    private String optionExplain;
    /**
     * points is a String, not an int, so using it in arithmetic needs parsing and a null check.
     */
    private String points;
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExpenditurePoints() {
        return expenditurePoints;
    }

    public void setExpenditurePoints(int expenditurePoints) {
        this.expenditurePoints = expenditurePoints;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public int getIncomePoints() {
        return incomePoints;
    }

    public void setIncomePoints(int incomePoints) {
        this.incomePoints = incomePoints;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public String getOptionExplain() {
        return optionExplain;
    }

    public void setOptionExplain(String optionExplain) {
        this.optionExplain = optionExplain;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
