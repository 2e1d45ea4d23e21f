/*
 * One page of points history: a list of PointsDetailDO entries, a hasMore flag, and per-month
 * totals held in MonthPointListBean.
 */
package com.heytap.ocsp.client.network.domain.vo;

import com.heytap.ocsp.client.network.domain.resp.PointsDetailDO;

import java.io.Serializable;
import java.util.List;

public class PointsDetailListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    /**
     * Serializing this object serializes each PointsDetailDO element too, so those elements must
     * be serializable at runtime.
     */
    private List<PointsDetailDO> list;
    private List<PointsDetailListVo.MonthPointListBean> monthPointList;

    /**
     * This has the same paired isHasMore and getHasMore accessors as the other list pages; both
     * read one field.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<PointsDetailDO> getList() {
        return list;
    }

    public void setList(List<PointsDetailDO> list) {
        this.list = list;
    }

    public List<PointsDetailListVo.MonthPointListBean> getMonthPointList() {
        return monthPointList;
    }

    public void setMonthPointList(List<PointsDetailListVo.MonthPointListBean> monthPointList) {
        this.monthPointList = monthPointList;
    }

    /**
     * Holds a per-month summary; being static and nested, it carries no reference to the enclosing
     * list object.
     */
    public static class MonthPointListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Income and expenditure are separate ints and no net value is computed here, so a caller
         * wanting the net subtracts: 120 income and 45 expenditure give 75.
         */
        private int expenditurePoints;
        private int incomePoints;
        /**
         * monthDate is a String whose format is whatever was set.
         */
        private String monthDate;

        public int getExpenditurePoints() {
            return expenditurePoints;
        }

        public void setExpenditurePoints(int expenditurePoints) {
            this.expenditurePoints = expenditurePoints;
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
    }
}
