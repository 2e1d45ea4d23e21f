/*
 * Declares Retrofit endpoints for daily-build feedback reports: user and business rankings,
 * summary figures, date-grouped graph data, business parameters and a download tracking call.
 * Summary and graph data are fetched by POST with request objects, while the rankings and lists
 * are GETs without a body.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.req.SummaryDataReq;
import com.heytap.ocsp.client.network.domain.req.SummaryGraphReq;
import com.heytap.ocsp.client.network.domain.resp.BusinessParamResp;
import com.heytap.ocsp.client.network.domain.resp.BusinessSortResp;
import com.heytap.ocsp.client.network.domain.resp.GoodUserResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SummaryDataResp;
import com.heytap.ocsp.client.network.domain.resp.SummaryGraphResp;
import com.heytap.ocsp.client.network.domain.resp.UserSortResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface DayBuildReportApi {

    @GET("api/app/feedback/dayBuild/report/getUserSort")
    Call<ResponseMsg<List<UserSortResp>>> getUserSort();

    @POST("api/app/feedback/dayBuild/report/getSummary")
    Call<ResponseMsg<SummaryDataResp>> getSummary(@Body SummaryDataReq body);

    /**
     * businessId is a primitive int, so it is always present in the query string.
     */
    @GET("api/app/feedback/dayBuild/report/getGoodUsers")
    Call<ResponseMsg<List<GoodUserResp>>> getGoodUsers(@Query("businessId") int businessId);

    @POST("api/app/feedback/dayBuild/report/getDateGroup")
    Call<ResponseMsg<SummaryGraphResp>> getDateGroup(@Body SummaryGraphReq body);

    @GET("api/app/feedback/dayBuild/report/getBusinessSort")
    Call<ResponseMsg<BusinessSortResp>> getBusinessSort();

    /**
     * Records an APK download. The payload comes back typed as Object, so callers only get
     * ResponseMsg's own typed fields.
     */
    @POST("api/app/feedback/dayBuild/report/apkDownloadBuriedPoint")
    Call<ResponseMsg<Object>> reportApkDownload(@Body ApkDownloadReq body);

    @GET("api/app/feedback/dayBuild/report/getBusinessParam")
    Call<ResponseMsg<List<BusinessParamResp>>> getBusinessParams();
}
