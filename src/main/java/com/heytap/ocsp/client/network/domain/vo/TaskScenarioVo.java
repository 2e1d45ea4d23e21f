/*
 * Pairs a scenario name with a nested bug-reward object in a serializable bean; the outer fields
 * have setters, but the nested counts can only be read.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class TaskScenarioVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private BugRewardBean bugReward;
    private String name;

    /**
     * Returns null until setBugReward is called, so callers that read the counts must handle a
     * missing reward.
     */
    public BugRewardBean getBugReward() {
        return bugReward;
    }

    public void setBugReward(BugRewardBean bugReward) {
        this.bugReward = bugReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Reward per bug level: the counts the task cards and detail pages show. */
    public static class BugRewardBean implements Serializable {
        /**
         * Ten int counts with getters but no setters, so no method of this class can change them;
         * each stays 0 unless something writes the field directly.
         */
        private int block;
        private int critical;
        private int ordinary;
        private int minor;
        private int repeat;
        private int block0;
        private int high;
        private int medium;
        private int low;
        private int high0;

        public int getBlock() {
            return block;
        }

        public int getCritical() {
            return critical;
        }

        public int getOrdinary() {
            return ordinary;
        }

        public int getMinor() {
            return minor;
        }

        public int getRepeat() {
            return repeat;
        }

        public int getBlock0() {
            return block0;
        }

        public int getHigh() {
            return high;
        }

        public int getMedium() {
            return medium;
        }

        public int getLow() {
            return low;
        }

        public int getHigh0() {
            return high0;
        }
    }
}
