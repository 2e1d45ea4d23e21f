/*
 * Lists the user's saved addresses from the server and decrypts them before handing them to
 * AddressManagerAdapter. The list reloads in every onResume, so the list is fetched again whenever
 * the user returns from AddressEditActivity after adding, editing or deleting. Adding opens the
 * editor in add mode unless 10 addresses are already loaded. With the "selectAddress" extra,
 * tapping a row returns that address with result code 300; without it, row taps are ignored and
 * only the edit action opens the editor.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiClient;
import app.network.callback.ResponseCallback;
import app.util.AddressCryptoUtil;
import app.util.ToastUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.io.Serializable;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.add_address)
    AppCompatTextView addAddress;

    AddressManagerAdapter adapter;
    /**
     * Read once from the intent in onCreate; it decides whether a row tap returns a result.
     */
    boolean selectMode;

    private void onAddClick(View v) {
        // The limit is checked against the adapter's current list, that is, the last list applied
        // from a non-empty load.
        if (adapter.getDataList().size() >= 10) {
            ToastUtil.showShortToastRes(R.string.message_tips_address_management_add);
            return;
        }
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("isAdd", true);
        this.startActivity(intent);
    }


    private void loadAddresses() {

        ApiClient.getService()
                .getAddresses()
                .enqueue(new ResponseCallback<List<AddressResp>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<AddressResp>>> response,
                                          ResponseMsg<List<AddressResp>> serverResponse,
                                          List<AddressResp> data) {
                        // An empty result leaves the adapter's data untouched, but showListResult
                        // still gets the empty list along with the no-address message.
                        if (data.size() > 0) {
                            applyAddresses(data);
                        }
                        showListResult(true, true, data, 0, getString(R.string.message_info_no_address), null);
                    }

                    @Override
                    public void onServerError(int code, String errorMessage) {
                        // A server error passes on the list already shown, together with the
                        // server's code and message.
                        showListResult(true, false, adapter.getDataList(), code, errorMessage, null);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        showLoadResult(false, 0, error);
                    }

                    @Override
                    public void onHttpError(int responseCode) {
                        showLoadResult(false, responseCode, null);
                    }
                });
    }

    private void applyAddresses(List<AddressResp> data) {
        // The return value of decryptAddressList is not used; the adapter receives the same list
        // that was passed in.
        AddressCryptoUtil.decryptAddressList(data);
        adapter.setDataList(data);
    }


    private void bindListeners() {
        addAddress.setOnClickListener(view -> onAddClick(view));
        adapter.setOnItemActionListener(new AddressManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode a row tap does nothing.
                if (!selectMode) {
                    return;
                }
                //选择地址
                Intent resultIntent = new Intent();
                // The entries handed to the editor or back to the caller are the decrypted ones,
                // and AddressEditActivity encrypts again when it saves.
                resultIntent.putExtra("addressResp", (Serializable) adapter.getDataList().get(position));
                // 设置结果代码和启动的意图
                setResult(300, resultIntent);
                finish();
            }

            @Override
            public void onEditClick(View view, int position) {
                Intent intent = new Intent(AddressManagerActivity.this, AddressEditActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("addressResp", (Serializable) adapter.getDataList().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_layout);
        // Gives the base activity the loading layout, which showLoading and the list or load
        // results then drive.
        bindViews(findViewById(R.id.load_layout));
        setTitleRes(R.string.title_address_management, TitleBarEnum.NORMAL);

        addressRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before bindListeners, which attaches the item listener to it.
        adapter = new AddressManagerAdapter(this);
        addressRv.setAdapter(adapter);

        Intent intent = getIntent();

        selectMode = intent.getBooleanExtra("selectAddress", false);

        bindListeners();
        // Only the loading state starts here; onResume runs right after onCreate and makes the
        // first request.
        showLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what shows changes made in AddressEditActivity once it
        // finishes.
        loadAddresses();
    }


}
