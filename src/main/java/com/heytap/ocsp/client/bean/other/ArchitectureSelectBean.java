/*
 * Holds which pop-up a list of options belongs to and the options themselves. Each option has
 * fields for all three kinds (a business id and name, a year, a month) plus a checked flag; an
 * option for one kind leaves the others at 0 or null unless the caller sets them. The list is
 * stored as given, not copied.
 */
package com.heytap.ocsp.client.bean.other;

import java.util.List;

/**
 * The options of one filter pop-up of the data view (popType 1 application, 2 year, 3 month).
 */
public class ArchitectureSelectBean {

    /**
     * 1, 2 or 3 by the class comment, but no check enforces it, so any other int is stored as
     * given.
     */
    private int popType;
    private List<SelectBean> select;

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public List<SelectBean> getSelect() {
        return select;
    }

    public void setSelect(List<SelectBean> select) {
        this.select = select;
    }

    /**
     * One option: an application (business), a year or a month.
     */
    public static class SelectBean {
        private int businessId;
        private String businessName;
        private int year;
        private int month;
        /**
         * Selection state of this option, false until set; nothing here keeps only one option
         * checked.
         */
        private boolean checked;

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
