/*
 * Declares one Retrofit GET for a paged article list. All four arguments are primitives, so each
 * one is always sent as a query parameter.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.resp.ArticleListRespVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface ArticleApi {

    @GET("api/app/academy/article/list")
    Call<ResponseMsg<ArticleListRespVo>> getArticleList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("category") long category,
            @Query("isNewVersion") int isNewVersion);
}
