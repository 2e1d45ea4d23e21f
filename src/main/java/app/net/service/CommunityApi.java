/*
 * Declares Retrofit endpoints for community rankings, leaderboard articles, academy configuration
 * and community configuration. Only the monthly ranking posts a request body. showUserRankInfo
 * takes a query value, and the remaining calls are GETs without parameters.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.UserMonthRankingReq;
import com.heytap.ocsp.client.network.domain.resp.AcademyResp;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;
import com.heytap.ocsp.client.network.domain.resp.LeaderboardArticleResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserMonthRankingResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface CommunityApi {

    @POST("api/app/community/getUserMonthRanking")
    Call<ResponseMsg<UserMonthRankingResp>> getUserMonthRanking(@Body UserMonthRankingReq reqVo);

    @GET("api/app/community/leaderboardArticle")
    Call<ResponseMsg<List<LeaderboardArticleResp>>> getLeaderboardArticles();

    @GET("api/app/community/CollegeConfig")
    Call<ResponseMsg<AcademyResp>> getCollegeConfig();

    /**
     * status is a primitive int, so it is always sent as a query parameter, and the reply payload
     * is typed only as Object.
     */
    @GET("api/app/community/showUserRankInfo")
    Call<ResponseMsg<Object>> showUserRankInfo(@Query("status") int status);

    @GET("api/app/community/communityConfig")
    Call<ResponseMsg<CommunityNewResp>> getCommunityConfig();
}
