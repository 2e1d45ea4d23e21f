/*
 * Loads the user's borrowed-device history page by page into TrailStatusAdapter and handles the
 * adapter's two row actions. A return click fetches the return options on first use and parses
 * their "ways|reasons" text into two ordered maps. It then shows LogisticsSubmitDialog, adds the
 * row's identifiers to the dialog's request and posts it. A logistics click decodes each mail's
 * send and return JSON into SFLogisticsBean objects. It puts them in the static logisticsList and
 * starts LogisticsInformationActivity, which copies that list in its onCreate. trailList holds
 * every loaded page, and adapter positions index into it.
 */
package com.heytap.ocsp.client.user.trail.machine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.LogisticsSubmitDialog;
import com.heytap.ocsp.client.network.domain.req.ReturnPrototypePhoneReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.ReturnWayReasonResp;
import com.heytap.ocsp.client.network.domain.resp.SFLogisticsBean;
import com.heytap.ocsp.client.network.domain.resp.TrailStatusResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Response;

public class TrailStatusFragment extends BaseListFragment {


    /**
     * Static so LogisticsInformationActivity can read it when it starts. It is cleared on each
     * logistics click, so it holds only the most recently clicked row's entries.
     */
    public static List<SFLogisticsBean> logisticsList = new ArrayList<>();
    private TrailStatusAdapter adapter;
    /**
     * Null until the first successful fetch; once set, later return clicks skip the request.
     */
    ReturnWayReasonResp returnWayReason;
    /**
     * Maps option text to its integer code. The LinkedHashMap keeps the server's order, so the
     * dialog lists options in that order.
     */
    private LinkedHashMap<String,Integer> returnWayMap;
    private LinkedHashMap<String,Integer> reasonMap;

    /**
     * Accumulates every page loaded since the last refresh; the adapter is given this same list
     * each time.
     */
    private final List<TrailStatusResp.ListBean> trailList = new ArrayList<>();

    LogisticsSubmitDialog submitDialog;
    //当前要归还的条目位置
    private int returnPosition;

    /**
     * For the text "1_Post,2_Visit|1_Broken", the part before the bar goes to returnWayMap and the
     * part after it goes to reasonMap. Any exception, such as a null string, a missing second part
     * or a non-numeric code, returns false and stops the dialog from opening.
     */
    private boolean parseRequestInfo() {
        try {
            String logisticsInfoStr = returnWayReason.getRequestInfoStr();
            if (logisticsInfoStr.contains("|")) {
                //可以执行拆分操作,其中拆分得出来的部分一部分是归还类型，一部分是归还原因
                String[] split = logisticsInfoStr.split("\\|");
                String method = split[0];//归还方式
                String reason = split[1];//归还原因
                returnWayMap = parseToMap(method);
                reasonMap = parseToMap(reason);
            }
            return true;
        }catch(Exception e) {
            Log.e("服务端返回异常", e.toString());
            return false;
        }
    }


    public static TrailStatusFragment newInstance() {
        return new TrailStatusFragment();
    }




    /**
     * Called by BaseListFragment with its list views; it sets up the adapter and listeners, then
     * starts the first page load.
     */
    @Override
    protected void initList(SmartRefreshLayout refreshLayout,
                            EmptyRecyclerView recyclerView) {
        adapter = new TrailStatusAdapter(getContext());
        this.refreshLayout.setPadding(0, 0, 0, 0);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(adapter);
        setupListeners();
        page = 1;
        loadTrailList(true);
    }

    private void setupListeners() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                loadTrailList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        adapter.setListener(new TrailStatusAdapter.OnItemActionListener() {
            @Override
            public void onReturnClick(View v, int position) {
                // Return options are fetched lazily; showSubmitDialog runs from the fetch callback
                // once the data arrives.
                if(returnWayReason == null){
                    fetchReturnWayReason(position);
                }else {
                    showSubmitDialog(position);
                }
            }

            @Override
            public void onLogisticsInfoClick(View v,int position) {
                //避免因为Exception而导致app崩溃
                try {
                    // A null mails list is treated as empty; the static list is then simply
                    // cleared and the activity opens on its empty state.
                    List<TrailStatusResp.ListBean.MailsBean> mailsBeans = trailList.get(position).getMails();
                    if (mailsBeans == null) {
                        //为空直接创建实例
                        mailsBeans = new ArrayList<>();
                    }
                    //mails是一个数组，需要分别载入进入sendVo,returnVo转化成一个数组，最终传送到Activity中的List中
                    logisticsList.clear();
                    for(int i=0;i< mailsBeans.size();i++){
                        // Gson returns null for a null JSON string, and null beans are skipped.
                        // For each mail, the send record is added before the return record.
                        SFLogisticsBean sendBean = new Gson().fromJson(mailsBeans.get(i).getSendVo(),SFLogisticsBean.class);
                        SFLogisticsBean returnBean = new Gson().fromJson(mailsBeans.get(i).getReturnVo(),SFLogisticsBean.class);
                        if(sendBean!=null){
                            logisticsList.add(sendBean);
                        }
                        if(returnBean!=null){
                            logisticsList.add(returnBean);
                        }
                    }
                    Intent intent = new Intent(getContext(), LogisticsInformationActivity.class);
                    startActivity(intent);
                }catch(Exception e){
                    Log.e("logisticsInfo", "Exception=" +e);
                }
            }
        });
    }

    /**
     * The position is carried into the callback so that the dialog opens for the row that was
     * clicked.
     */
    private void fetchReturnWayReason(int position){
        CancelableLoadingDialog.showLoading(getContext());
        Call<ResponseMsg<ReturnWayReasonResp>> call = ApiFactory.createAccountPointsApi().getReturnRequestInfo();
        ResponseCallback<ReturnWayReasonResp> freeCallback = new ResponseCallback<ReturnWayReasonResp>(getContext()) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<ReturnWayReasonResp>> response,
                                  ResponseMsg<ReturnWayReasonResp> body, ReturnWayReasonResp data) {
                Log.e("returnWayReasonResp", data.toString());
                returnWayReason = data;
                showSubmitDialog(position);
            }
            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        };
        call.enqueue(freeCallback);
    }

    private void showSubmitDialog(int position) {
        // The fetch is asynchronous, so the screen may be gone by the time it returns; in that
        // case no dialog is shown.
        if (!ActivityUtils.isActivityAvailable(getContext())) {
            return;
        }
        returnPosition = position;
        // The dialog and its listener are created once. The listener reads the returnPosition
        // field at submit time, not a captured value, so it always submits for the latest row.
        if (submitDialog==null) {
            submitDialog = new LogisticsSubmitDialog(getContext());
            submitDialog.setListener(returnReq -> fillReturnRequest(returnPosition, returnReq));
        }
        // Parsing runs only while either map is still null; after that the stored maps are reused.
        if((returnWayMap == null || reasonMap == null)){
            if(!parseRequestInfo()){
                return;
            }
        }
        submitDialog.showSafely();
        submitDialog.setData(returnWayMap,reasonMap);
    }

    /**
     * "1_Post,2_Visit" yields {"Post"=1, "Visit"=2}: the text after the underscore is the key and
     * the number before it is the value. Parts without an underscore are skipped. A repeated key
     * keeps its first position but takes the later value. A non-numeric code throws
     * NumberFormatException, which parseRequestInfo catches.
     */
    private LinkedHashMap<String,Integer> parseToMap(String mapStr){
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
        if(mapStr.contains(",")){
            //含有逗号时拆成多段
            String[] keyAndValue = mapStr.split(",");
            for(int i=0;i<keyAndValue.length;i++){
                String mapContent = keyAndValue[i];
                if(mapContent.contains("_")){
                    //只有含有_才可以继续拆分
                    String[] split = mapContent.split("_");
                    Log.e("LinkedHashMap","key="+split[0]+"   value="+split[1]);
                    map.put(split[1],Integer.valueOf(split[0]));
                }
            }
        }else{
            if(mapStr.contains("_")){
                String[] split = mapStr.split("_");
                Log.e("LinkedHashMap","key="+split[0]+"   value="+split[1]);
                map.put(split[1],Integer.valueOf(split[0]));
            }
        }
        return map;
    }


    /**
     * The dialog builds the request; this adds the row's guid, task name, task id and send id
     * before it is posted.
     */
    private void fillReturnRequest(int position, ReturnPrototypePhoneReq returnReq) {
        returnReq.setGuid(trailList.get(position).getGuid());
        returnReq.setTaskName(trailList.get(position).getTask());
        returnReq.setTaskId(trailList.get(position).getTaskId());
        returnReq.setSendId(trailList.get(position).getSendId());
        submitReturnPhone(returnReq);
    }


    private void submitReturnPhone(ReturnPrototypePhoneReq returnReq) {
        CancelableLoadingDialog.showLoading(getContext());
        Call<ResponseMsg<Object>> call = ApiFactory.createAccountPointsApi().returnPrototypePhone(returnReq);

        ResponseCallback<Object> freeCallback = new ResponseCallback<Object>(getContext()) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                ToastUtil.showShortToastRes(R.string.string_0b26);
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        };
        call.enqueue(freeCallback);
    }


    /**
     * firstLoad comes from BaseListFragment. When it is true the next page is requested and
     * appended; otherwise load-more ends at once with the no-more-data state.
     */
    protected void loadMore() {
        if (firstLoad) {
            page += 1;
            loadTrailList(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * A refresh restarts at page 1, re-enables load-more and replaces trailList on success.
     * Otherwise the result is appended, and an empty page ends load-more. On any failure while
     * appending, page is stepped back, so a failed page 3 returns page to 2 and the next loadMore
     * requests page 3 again.
     */
    protected void loadTrailList(final boolean needRefresh) {
        if (needRefresh) {
            page = 1;
            refreshLayout.setNoMoreData(false);
        }
        String key = "";
        Call<ResponseMsg<TrailStatusResp>> call = ApiFactory.createAccountPointsApi().getModelHistory(key, page, pageSize);
        ResponseCallback<TrailStatusResp> trailStatusCallback = new ResponseCallback<TrailStatusResp>(getContext()) {
            @Override
            public void onSuccess(Response<ResponseMsg<TrailStatusResp>> response,
                                  ResponseMsg<TrailStatusResp> body,
                                  TrailStatusResp data) {
                if (needRefresh) {
                    trailList.clear();
                } else {
                    if (data.getList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                trailList.addAll(data.getList());
                // The whole accumulated list is handed over each time, not just the new page.
                adapter.setData(trailList);
                onLoadResult(needRefresh, response, trailList);
            }

            @Override
            public void onServerError(int code, String message) {
                // A server error on a refresh leaves page at 1; only an appended page is rolled
                // back.
                if (!needRefresh) page--;
                onLoadResult(needRefresh, null, trailList);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                if (!needRefresh) page--;
                onLoadFailed(needRefresh, trailList, t);
            }

            @Override
            public void onHttpError(int errorCode) {
                super.onHttpError(errorCode);
                if (!needRefresh) page--;
                onLoadResult(needRefresh, null, trailList);
            }
        };
        call.enqueue(trailStatusCallback);
    }

}
