package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CommunityResp implements Serializable {
    private static final long serialVersionUID = 1L;


    public static class MonthlyPointsRankingBean implements Serializable {
        private static final long serialVersionUID = 1L;


        public static class RankingListBean implements Serializable {
            private static final long serialVersionUID = 1L;

        }
    }
}
