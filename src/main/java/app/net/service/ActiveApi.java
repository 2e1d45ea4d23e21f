/*
 * Declares Retrofit endpoints for listing, viewing and joining activities and for listing business
 * versions. Each method returns an unsent Call whose response is wrapped in ResponseMsg.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.req.ActiveListReq;
import com.heytap.ocsp.client.network.domain.req.BizVersionListReq;
import com.heytap.ocsp.client.network.domain.resp.ActiveDetailResp;
import com.heytap.ocsp.client.network.domain.resp.ActiveRecordResp;
import com.heytap.ocsp.client.network.domain.resp.BizVersionListResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface ActiveApi {

    @POST("api/app/user/active/myList")
    Call<ResponseMsg<ActiveRecordResp>> listActiveRecords(@Body ActiveListReq request);

    @POST("api/app/user/orgview/bizVersionList")
    Call<ResponseMsg<List<BizVersionListResp>>> listBizVersions(@Body BizVersionListReq request);

    @GET("api/app/user/active/detail")
    Call<ResponseMsg<ActiveDetailResp>> getActiveDetail();

    /**
     * id is a primitive, so it is always present in the query. The payload is typed only as
     * Object.
     */
    @GET("api/app/user/active/join")
    Call<ResponseMsg<Object>> joinActive(@Query("id") int id);
}
