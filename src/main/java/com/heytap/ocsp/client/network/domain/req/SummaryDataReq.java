/*
 * Selects summary data for one business id, a year and a list of months; the month list is kept as
 * the caller's reference and may be null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class SummaryDataReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int businessId;
    private List<Integer> monthList;
    /**
     * year is a primitive int and defaults to 0.
     */
    private int year;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public List<Integer> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<Integer> monthList) {
        this.monthList = monthList;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
