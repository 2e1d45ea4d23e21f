/*
 * Serializable data holder for a points ranking. The outer and middle classes carry no fields and
 * only group RankingListBean, whose instances each hold one ranked entry's sn, nickname, points
 * and avatar text.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CommunityResp implements Serializable {
    private static final long serialVersionUID = 1L;


    public static class MonthlyPointsRankingBean implements Serializable {
        private static final long serialVersionUID = 1L;


        /**
         * Because the class is static, an entry holds no reference to a MonthlyPointsRankingBean
         * or CommunityResp instance, so each entry can be created and serialized on its own.
         */
        public static class RankingListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String sn;
            private String nickname;
            /**
             * Primitive, so an entry whose points were never set reads as 0 rather than null.
             */
            private int points;
            private String avatar;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
