/*
 * Holds a questionnaire as a tree of plain data: one BaseInfoBean for the questionnaire's header
 * and a list of SubjectListBean entries, each carrying its own list of ChoicesBean options. Each
 * class is only private fields with matching getters and setters. There are no checks, defaults or
 * derived values, so null lists and zero numbers pass through unchanged. Getters return the stored
 * object and list references themselves, so a caller that edits a returned list or choice changes
 * this object's state. None of these types implements Serializable.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.util.List;

public class QuestionnaireResp {

    /**
     * Header of the questionnaire; it stays null until setBaseInfo is called, and getBaseInfo then
     * returns that null as is.
     */
    private BaseInfoBean baseInfo;
    /**
     * Entries are kept in the order the list was set; nothing here sorts them by showOrder or
     * checks for a null or empty list.
     */
    private List<SubjectListBean> subjectList;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * Header fields. validFillStart and validFillEnd are kept as raw strings with no parsing, so
     * any format or ordering rule between them has to be enforced by the code that reads them.
     */
    public static class BaseInfoBean {

        private String des;
        /**
         * Stored next to the fill window strings, but nothing in this class ties this flag to
         * whether those strings are set.
         */
        private boolean fillTimeSetted;
        private int id;
        private String name;
        /**
         * Plain int that defaults to 0 when never set; this class gives no meaning to its values.
         */
        private int status;
        private String validFillEnd;
        private String validFillStart;

        public String getDes() {
            return des;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getValidFillEnd() {
            return validFillEnd;
        }

        public String getValidFillStart() {
            return validFillStart;
        }

        public boolean isFillTimeSetted() {
            return fillTimeSetted;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setFillTimeSetted(boolean fillTimeSetted) {
            this.fillTimeSetted = fillTimeSetted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidFillEnd(String validFillEnd) {
            this.validFillEnd = validFillEnd;
        }

        public void setValidFillStart(String validFillStart) {
            this.validFillStart = validFillStart;
        }
    }

    /**
     * One entry of the questionnaire. Numeric fields default to 0, and strings and choices default
     * to null, when a setter is never called. Its id is a long, while BaseInfoBean.id is an int.
     */
    public static class SubjectListBean {

        private String blankStr;
        /**
         * Options for this entry, held by reference and null when never set, so callers must check
         * before iterating.
         */
        private List<ChoicesBean> choices;
        private String desEnd;
        private String desStart;
        private boolean essential;
        private String hintMessage;
        private long id;
        private String name;
        /**
         * Kept exactly as given; the list order in QuestionnaireResp is not rearranged to match
         * it.
         */
        private int showOrder;
        private int stEnd;
        /**
         * stStart and stEnd are independent ints with no check of any relation between them.
         */
        private int stStart;
        private int stType;
        private int type;

        public String getBlankStr() {
            return blankStr;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public String getDesEnd() {
            return desEnd;
        }

        public String getDesStart() {
            return desStart;
        }

        public String getHintMessage() {
            return hintMessage;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public int getStEnd() {
            return stEnd;
        }

        public int getStStart() {
            return stStart;
        }

        public int getStType() {
            return stType;
        }

        public int getType() {
            return type;
        }

        public boolean isEssential() {
            return essential;
        }

        public void setBlankStr(String blankStr) {
            this.blankStr = blankStr;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setDesEnd(String desEnd) {
            this.desEnd = desEnd;
        }

        public void setDesStart(String desStart) {
            this.desStart = desStart;
        }

        public void setEssential(boolean essential) {
            this.essential = essential;
        }

        public void setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public void setStEnd(int stEnd) {
            this.stEnd = stEnd;
        }

        public void setStStart(int stStart) {
            this.stStart = stStart;
        }

        public void setStType(int stType) {
            this.stType = stType;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One option of an entry. Ids are long while jumpTo is an int, and nothing here checks
         * that jumpTo matches any entry or that canJump is set when jumpTo is. fillText is
         * likewise stored whatever hasFillBlank says.
         */
        public static class ChoicesBean {

            private boolean canJump;
            /**
             * Mutable flag. Choice objects are shared by reference through getChoices, so setting
             * it changes what every holder of this questionnaire sees.
             */
            private boolean choose;
            private String fillText;
            private boolean hasFillBlank;
            private long id;
            private int jumpTo;
            private String name;

            public String getFillText() {
                return fillText;
            }

            public long getId() {
                return id;
            }

            public int getJumpTo() {
                return jumpTo;
            }

            public String getName() {
                return name;
            }

            public boolean isCanJump() {
                return canJump;
            }

            public boolean isChoose() {
                return choose;
            }

            public boolean isHasFillBlank() {
                return hasFillBlank;
            }

            public void setCanJump(boolean canJump) {
                this.canJump = canJump;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public void setFillText(String fillText) {
                this.fillText = fillText;
            }

            public void setHasFillBlank(boolean hasFillBlank) {
                this.hasFillBlank = hasFillBlank;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setJumpTo(int jumpTo) {
                this.jumpTo = jumpTo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
