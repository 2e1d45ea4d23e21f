/*
 * Holds a series of points for plotting: each DayBuildByDateBean pairs a String xdata label with a
 * float ydata value, and the outer bean only stores and returns the list of them.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class SummaryGraphResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<DayBuildByDateBean> dayBuildByDate;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this object; it is
     * null until the setter runs.
     */
    public List<DayBuildByDateBean> getDayBuildByDate() {
        return dayBuildByDate;
    }

    public void setDayBuildByDate(List<DayBuildByDateBean> dayBuildByDate) {
        this.dayBuildByDate = dayBuildByDate;
    }

    public static class DayBuildByDateBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String xdata;
        /**
         * A float, so large or fractional values lose precision past about seven significant
         * digits.
         */
        private float ydata;

        public String getXdata() {
            return xdata;
        }

        public void setXdata(String xdata) {
            this.xdata = xdata;
        }

        public float getYdata() {
            return ydata;
        }

        public void setYdata(float ydata) {
            this.ydata = ydata;
        }
    }
}
