/*
 * Gathers several independent groups of content: four banner card lists, an article list, a list
 * of function-position Strings, the horseRaceLamp list with its hrlOpen flag, a score block and a
 * taskOpen flag. The four banner lists share BannerCardsBean, articles use DynamicsArticleBean,
 * horseRaceLamp uses HorseRaceLampBean, and scoreDetail is a single ScoreDetailBean. Nothing is
 * merged, filtered or copied here. Each list is stored and returned by reference, and is null
 * until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class CommunityNewResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All four banner lists use one element type, so an entry can move from one list to another
     * without conversion.
     */
    private List<CommunityNewResp.BannerCardsBean> bannerFirstCards;
    private List<CommunityNewResp.BannerCardsBean> bannerRegularCards;
    private List<CommunityNewResp.BannerCardsBean> bannerSecondCards;
    private List<CommunityNewResp.BannerCardsBean> bannerThirdCards;
    private List<CommunityNewResp.DynamicsArticleBean> dynamicsArticleList;
    /**
     * Holds plain Strings, not beans, so this class imposes no structure on them.
     */
    private List<String> functionPosition;
    private List<CommunityNewResp.HorseRaceLampBean> horseRaceLamp;
    /**
     * Stored apart from horseRaceLamp, so a true flag can sit beside a null or empty list; readers
     * need to check both.
     */
    private boolean hrlOpen;
    /**
     * Declared without the CommunityNewResp qualifier, unlike the list fields; both forms name the
     * same nested class.
     */
    private ScoreDetailBean scoreDetail;
    private boolean taskOpen;

    public List<CommunityNewResp.BannerCardsBean> getBannerFirstCards() {
        return bannerFirstCards;
    }

    public void setBannerFirstCards(List<CommunityNewResp.BannerCardsBean> bannerFirstCards) {
        this.bannerFirstCards = bannerFirstCards;
    }

    public List<CommunityNewResp.BannerCardsBean> getBannerRegularCards() {
        return bannerRegularCards;
    }

    public void setBannerRegularCards(List<CommunityNewResp.BannerCardsBean> bannerRegularCards) {
        this.bannerRegularCards = bannerRegularCards;
    }

    public List<CommunityNewResp.BannerCardsBean> getBannerSecondCards() {
        return bannerSecondCards;
    }

    public void setBannerSecondCards(List<CommunityNewResp.BannerCardsBean> bannerSecondCards) {
        this.bannerSecondCards = bannerSecondCards;
    }

    public List<CommunityNewResp.BannerCardsBean> getBannerThirdCards() {
        return bannerThirdCards;
    }

    public void setBannerThirdCards(List<CommunityNewResp.BannerCardsBean> bannerThirdCards) {
        this.bannerThirdCards = bannerThirdCards;
    }

    public List<CommunityNewResp.DynamicsArticleBean> getDynamicsArticleList() {
        return dynamicsArticleList;
    }

    public void setDynamicsArticleList(List<CommunityNewResp.DynamicsArticleBean> dynamicsArticleList) {
        this.dynamicsArticleList = dynamicsArticleList;
    }

    public List<String> getFunctionPosition() {
        return functionPosition;
    }

    public void setFunctionPosition(List<String> functionPosition) {
        this.functionPosition = functionPosition;
    }

    public List<CommunityNewResp.HorseRaceLampBean> getHorseRaceLamp() {
        return horseRaceLamp;
    }

    public void setHorseRaceLamp(List<CommunityNewResp.HorseRaceLampBean> horseRaceLamp) {
        this.horseRaceLamp = horseRaceLamp;
    }

    public boolean isHrlOpen() {
        return hrlOpen;
    }

    public void setHrlOpen(boolean hrlOpen) {
        this.hrlOpen = hrlOpen;
    }

    public ScoreDetailBean getScoreDetail() {
        return scoreDetail;
    }

    public void setScoreDetail(ScoreDetailBean scoreDetail) {
        this.scoreDetail = scoreDetail;
    }

    public boolean isTaskOpen() {
        return taskOpen;
    }

    public void setTaskOpen(boolean taskOpen) {
        this.taskOpen = taskOpen;
    }

    public static class HorseRaceLampBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String hrlArticle;
        /**
         * A String with no format check here.
         */
        private String hrlColor;

        public String getHrlArticle() {
            return hrlArticle;
        }

        public void setHrlArticle(String hrlArticle) {
            this.hrlArticle = hrlArticle;
        }

        public String getHrlColor() {
            return hrlColor;
        }

        public void setHrlColor(String hrlColor) {
            this.hrlColor = hrlColor;
        }
    }

    /**
     * Has the same four fields as BannerCardsBean plus readNum, yet the two are unrelated types,
     * so one cannot be passed where the other is expected.
     */
    public static class DynamicsArticleBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String introduction;
        private String title;
        private String url;
        /**
         * An int that reads 0 for an article whose count was never set.
         */
        private int readNum;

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

        public int getReadNum() {
            return readNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }
    }

    public static class BannerCardsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String introduction;
        private String title;
        private String url;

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
    }

    /**
     * account and scoreOpen are independent, so account may be null while scoreOpen is true.
     */
    public static class ScoreDetailBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String account;
        private boolean scoreOpen;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isScoreOpen() {
            return scoreOpen;
        }

        public void setScoreOpen(boolean scoreOpen) {
            this.scoreOpen = scoreOpen;
        }
    }
}
