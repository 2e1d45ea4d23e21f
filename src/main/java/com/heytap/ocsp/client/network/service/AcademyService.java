/*
 * Declares the Retrofit calls for academy articles: a paged article list filtered by a category
 * id, and the category list itself.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.network.domain.resp.ArticleListRespVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ArticleCategoryVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AcademyService {

    /**
     * All three query values are primitives, so each is always sent; the leading slash makes the
     * path resolve from the base URL's host root.
     */
    @GET("/api/app/academy/article/list")
    Call<ResponseMsg<ArticleListRespVo>> getArticleList(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("category") long category);

    @GET("/api/app/academy/article/category")
    Call<ResponseMsg<List<ArticleCategoryVo>>> getArticleCategoryList();
}
