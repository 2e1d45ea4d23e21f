/*
 * Holds one growth-value response as a plain mutable bean: scalar progress and level values plus a
 * list of rank tiers, each a nested bean with an icon, name, privilege text and two int bounds.
 * Apart from getRankList's null handling, the methods only get and set fields and check nothing.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GrowthValueInfoResp implements Serializable {

    /**
     * Fields without private, like this one, are package-visible, so same-package code can change
     * them without the setters.
     */
    int growthValue;
    private long points;
    int progressBar;
    String progressName;
    String rankLevel;
    /**
     * Stays null until getRankList or setRankList runs.
     */
    private List<CspMemberRank> rankList;
    private long rankPoints;
    int redEnvelopeGrowthValue;
    private String rule;
    String userLevelPercentage;

    /**
     * Static and Serializable, so serializing the outer object's rankList needs no outer instance
     * and works on its elements.
     */
    public static class CspMemberRank implements Serializable {
        private String icon;
        /**
         * Both bounds are stored as given; nothing checks that left is not greater than right.
         */
        private int leftInterval;
        private String name;
        private String privilege;
        private int rightInterval;

        public String getIcon() {
            return this.icon;
        }

        public int getLeftInterval() {
            return this.leftInterval;
        }

        public String getName() {
            return this.name;
        }

        public String getPrivilege() {
            return this.privilege;
        }

        public int getRightInterval() {
            return this.rightInterval;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLeftInterval(int leftInterval) {
            this.leftInterval = leftInterval;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public void setRightInterval(int rightInterval) {
            this.rightInterval = rightInterval;
        }
    }

    public int getGrowthValue() {
        return this.growthValue;
    }

    public long getPoints() {
        return this.points;
    }

    public int getProgressBar() {
        return this.progressBar;
    }

    public String getProgressName() {
        return this.progressName;
    }

    public String getRankLevel() {
        return this.rankLevel;
    }

    /**
     * Never returns null: a call on a null list stores a new empty ArrayList, so items added to
     * the returned list stay in this object; setRankList(null) brings back that path.
     */
    public List<CspMemberRank> getRankList() {
        if (this.rankList == null) {
            this.rankList = new ArrayList();
        }
        return this.rankList;
    }

    public long getRankPoints() {
        return this.rankPoints;
    }

    public int getRedEnvelopeGrowthValue() {
        return this.redEnvelopeGrowthValue;
    }

    public String getRule() {
        return this.rule;
    }

    public String getUserLevelPercentage() {
        return this.userLevelPercentage;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public void setRankLevel(String rankLevel) {
        this.rankLevel = rankLevel;
    }

    /**
     * Keeps the caller's list reference, so the caller's later changes to it show through
     * getRankList.
     */
    public void setRankList(List<CspMemberRank> rankList) {
        this.rankList = rankList;
    }

    public void setRankPoints(long rankPoints) {
        this.rankPoints = rankPoints;
    }

    public void setRedEnvelopeGrowthValue(int redEnvelopeGrowthValue) {
        this.redEnvelopeGrowthValue = redEnvelopeGrowthValue;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setUserLevelPercentage(String userLevelPercentage) {
        this.userLevelPercentage = userLevelPercentage;
    }
}
