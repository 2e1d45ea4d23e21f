/*
 * Declares two Retrofit GETs without parameters, one for the privacy policy notice and one for the
 * app configuration, each wrapped in ResponseMsg.
 */
package app.net.service;

import com.heytap.ocsp.client.network.domain.resp.PrivacyPolicyNoticeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AppConfigVo;

import retrofit2.http.GET;

import retrofit2.Call;

public interface SettingApi {

    @GET("api/app/user/setting/getPrivacyPolicyNotice")
    Call<ResponseMsg<PrivacyPolicyNoticeResp>> getPrivacyPolicyNotice();

    @GET("api/app/user/setting/config")
    Call<ResponseMsg<AppConfigVo>> getAppConfig();
}
