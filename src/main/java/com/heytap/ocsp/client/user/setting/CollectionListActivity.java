/*
 * Lists the collected kinds of personal information, grouped by type, and opens
 * CollectionInfoActivity for a tapped entry. onCreate sets up the RecyclerView and
 * CollectionListAdapter and wires the item tap. loadRecords then fetches the records, hands them
 * to the adapter, and switches the loading layout between the loading, result and error states.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.CollectRecordResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class CollectionListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CollectionListAdapter adapter;

    /**
     * Backing list reused across loads; each successful load clears it and fills it again.
     */
    List<CollectRecordResp> records = new ArrayList<>();

    private void loadRecords(){
        // showLoading runs before the request, and each callback below ends the loading state with
        // a success or failure result.
        showLoading();
        ApiFactory.createUserProfileApi().getCollectRecords().enqueue(new ResponseCallback<List<CollectRecordResp>>(this) {
            @Override
            public void onHttpError(int errorCode) {
                showLoadResult(false, errorCode, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // A network failure has no HTTP code, so 0 is passed along with the throwable.
                showLoadResult(false, 0, t);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                showResultState(false, msg, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<CollectRecordResp>>> response, ResponseMsg<List<CollectRecordResp>> msg, List<CollectRecordResp> collectRecordResps) {
                // Clearing first makes a reload replace the list instead of appending to it.
                records.clear();
                records.addAll(collectRecordResps);
                adapter.setData(records);
                showLoadResult(true, 0, null);
            }
        });
    }

    private void setupAdapter(){
        adapter.setOnItemClickListener((itemView, position)->openCollectionInfo(itemView, position));
    }

    /**
     * Puts the three extras that CollectionInfoActivity.onCreate reads; id becomes its infoType.
     */
    private void openCollectionInfo(View itemView, int position){
        Intent intent = new Intent(this, CollectionInfoActivity.class);
        intent.putExtra("typeDesc", adapter.getData().get(position).getTypeDesc());
        intent.putExtra("infoDesc", adapter.getData().get(position).getInfoDesc());
        intent.putExtra("id", adapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        // The loading layout is passed to bindViews before loadRecords first calls showLoading.
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.mine_person_part_info_share_list, TitleBarEnum.NORMAL);

        // The adapter must exist before setupAdapter runs and before any load reply calls
        // adapter.setData.
        adapter = new CollectionListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        setupAdapter();

        loadRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume=" + Settings.Secure.getString(getContentResolver(), "android_id"));
    }
}
