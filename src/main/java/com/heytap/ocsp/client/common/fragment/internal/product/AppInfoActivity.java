/*
 * Shows a read-only list of basic details for one APK, fetched from the server using the id passed
 * in the launching intent under "apkId". onCreate inflates the layout, binds the RecyclerView,
 * sets the title, creates the adapter and only then starts the request, because a successful
 * response fills that adapter through populateInfo. The response becomes title/content pairs in
 * infoList, which AppInfoAdapter draws one row per pair. Failures are reported through the base
 * class's result views instead of the list.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.AppSimpleInfoBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.ArtifactBasicInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class AppInfoActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and passed unchanged to the request; it is null if the
     * extra is missing.
     */
    String apkId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AppInfoAdapter adapter;
    /**
     * Reused across loads and cleared before each refill, so rows never pile up.
     */
    private final List<AppSimpleInfoBean> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Must follow setContentView so the recyclerView field can be found in the inflated
        // layout; initView dereferences it.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.include_normal_layout_title_bar);
        bindViews(findViewById(R.id.include_normal_layout_content));
        setTitleRes(R.string.title_app_info, TitleBarEnum.NORMAL);
        // The adapter has to be created before loadBasicInfo, since onSuccess writes into it.
        initView();
        apkId = getIntent().getStringExtra("apkId");
        loadBasicInfo();
    }

    private void initView(){
        adapter = new AppInfoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the loading state and sends the request asynchronously. An HTTP error passes its
     * status code, a network error passes the throwable with code 0, and a server error passes the
     * server's message. Success fills the list and then shows the loaded state.
     */
    private void loadBasicInfo() {
        showLoading();
        ApiFactory.createTaskApi().getArtifactBasicInfo(apkId)
                .enqueue(new ResponseCallback<ArtifactBasicInfoResp>(this) {
                    @Override
                    public void onHttpError(int httpCode) {
                        showLoadResult(false, httpCode, null);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        showLoadResult(false, 0, error);
                    }

                    @Override
                    public void onServerError(int serverCode, String error) {
                        showResultState(false, error, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<ArtifactBasicInfoResp>> response,
                                          ResponseMsg<ArtifactBasicInfoResp> responseMsg, ArtifactBasicInfoResp resp) {
                        // The rows are filled before the success state is shown, so the list is
                        // complete when it appears.
                        populateInfo(resp);
                        showLoadResult(true, 0, null);
                    }
                });
    }

    private void populateInfo(ArtifactBasicInfoResp resp) {
        // keys and values are parallel arrays: keys[i] labels values[i]. A new row must go into
        // both arrays at the same index. The loop runs to keys.length, so values needs at least as
        // many entries.
        String[] keys = new String[] {
                getString(R.string.str_plat),
                getString(R.string.str_version),
                getString(R.string.str_version_type),
                getString(R.string.str_file_name),
                getString(R.string.str_apk_package),
                getString(R.string.str_app_info),
                getString(R.string.str_version_code),
                getString(R.string.string_0260),
                getString(R.string.str_min_version),
                getString(R.string.str_max_version),
                "Debuggable：",
                getString(R.string.str_app_info_OAPM),
                getString(R.string.str_app_info_label),
                getString(R.string.str_app_info_open_source),
                getString(R.string.str_app_info_security_test)
        };
        // The APK size is formatted by NumberFormatUtils. For the security-test entry, a null
        // secTestJudge shows "--", 0 picks the "no" string, and any other value, such as 1, picks
        // the "yes" string.
        String[] values = new String[] {
                resp.getPsaName(),
                resp.getApkVersionName(),
                resp.getVersionType2Name(),
                resp.getFileName(),
                resp.getApkPackage(),
                NumberFormatUtils.formatFileSize(resp.getApkSize()),
                resp.getApkVersionCode(),
                resp.getApkVersionName(),
                resp.getMinSdkVersion(),
                resp.getTargetSdkVersion(),
                resp.getDebuggable(),
                resp.getOapm(),
                resp.getLabel(),
                resp.getOpenSource(),
                resp.getSecTestJudge() == null ? "--" : getString(resp.getSecTestJudge() == 0 ? R.string.str_app_info_security_test_no : R.string.str_app_info_security_test_yes)
        };
        infoList.clear();
        for (int i = 0; i < keys.length; i++) {
            AppSimpleInfoBean appSimpleInfoBean = new AppSimpleInfoBean();
            appSimpleInfoBean.setTitle(keys[i]);
            appSimpleInfoBean.setContent(values[i]);
            infoList.add(appSimpleInfoBean);
        }
        // Hands the rebuilt list to the adapter, which redraws from it.
        adapter.setData(infoList);
    }

}
