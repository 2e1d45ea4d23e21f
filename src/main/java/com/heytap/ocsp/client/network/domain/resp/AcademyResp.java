/*
 * Groups several lists of content that travel together: chosen articles, function positions and
 * three separate card lists that all share one card type. Each list is stored and returned by
 * reference, so a caller that changes a list after setting or getting it changes what this object
 * holds. Any list left unset stays null, so readers need a null check before iterating. The nested
 * bean types are plain serializable value holders, each with its own fixed serialVersionUID.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class AcademyResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AcademyResp.ChosenArticleListBean> chosenArticleList;
    private List<AcademyResp.FunctionPositionListBean> functionPositionList;
    /**
     * The three top card lists use one CardsBean type, so the same element can be placed in any of
     * them; they differ only by which field holds them.
     */
    private List<AcademyResp.CardsBean> topFirstCards;
    private List<AcademyResp.CardsBean> topSecondCards;
    private List<AcademyResp.CardsBean> topThirdCards;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AcademyResp.ChosenArticleListBean> getChosenArticleList() {
        return chosenArticleList;
    }

    public void setChosenArticleList(List<AcademyResp.ChosenArticleListBean> chosenArticleList) {
        this.chosenArticleList = chosenArticleList;
    }

    public List<AcademyResp.FunctionPositionListBean> getFunctionPositionList() {
        return functionPositionList;
    }

    public void setFunctionPositionList(List<AcademyResp.FunctionPositionListBean> functionPositionList) {
        this.functionPositionList = functionPositionList;
    }

    public List<AcademyResp.CardsBean> getTopFirstCards() {
        return topFirstCards;
    }

    public void setTopFirstCards(List<AcademyResp.CardsBean> topFirstCards) {
        this.topFirstCards = topFirstCards;
    }

    public List<AcademyResp.CardsBean> getTopSecondCards() {
        return topSecondCards;
    }

    public void setTopSecondCards(List<AcademyResp.CardsBean> topSecondCards) {
        this.topSecondCards = topSecondCards;
    }

    public List<AcademyResp.CardsBean> getTopThirdCards() {
        return topThirdCards;
    }

    public void setTopThirdCards(List<AcademyResp.CardsBean> topThirdCards) {
        this.topThirdCards = topThirdCards;
    }

    /**
     * Identifies an entry by an int id, unlike the two other nested beans whose ids are Strings,
     * so ids cannot be compared across them without conversion.
     */
    public static class FunctionPositionListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        /**
         * Stored independently of name; nothing here keeps the two in step.
         */
        private String enName;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Describes one chosen article with a String id and a readNum that is also a String, so any
     * numeric use requires parsing by the caller.
     */
    public static class ChosenArticleListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String introduction;
        private String title;
        private String url;
        /**
         * Held as text, so Integer.parseInt on it throws NumberFormatException if the content is
         * not plain digits.
         */
        private String readNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }
    }

    /**
     * Shares id, introduction and title with ChosenArticleListBean but holds collegeContent
     * instead of url and readNum; the two types are not related by inheritance, so one cannot
     * stand in for the other.
     */
    public static class CardsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String introduction;
        private String title;
        private String collegeContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCollegeContent() {
            return collegeContent;
        }

        public void setCollegeContent(String collegeContent) {
            this.collegeContent = collegeContent;
        }
    }
}
