/*
 * Shows the messages of one category, named by the kindName and classification intent extras, and
 * opens a push page when one is tapped. onCreate reads the extras, sets up the title bar's "read
 * all" action and the adapter, then loadMessages fetches the list with the full loading state. An
 * empty-state message is shown when nothing comes back. Tapping a row marks it read in the adapter
 * only and hands its paramJson to openPushPage, which turns it into PushActivity extras.
 * Confirming the title-bar dialog sends markMessagesRead for this classification, then reloads
 * quietly behind a LoadingDialog.
 */
package com.heytap.ocsp.client.user.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ParamJson;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.MessageResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.oppopush.PushActivity;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.JsonMapUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.message_rv)
    RecyclerView messageRv;

    MessageListAdapter messageAdapter;

    /**
     * Built on first use in showMarkAllDialog and reused on later taps.
     */
    CommonTipsDialog2 tipsDialog;
    /**
     * Title text for this screen, taken from the launching intent and set again by showMessages.
     */
    String kindName;
    /**
     * Taken from the intent, or -1 when the extra is missing. It is sent as the filter both for
     * fetching and for marking read.
     */
    Integer classification;


    private void showMarkAllDialog(View view) {
        if (tipsDialog == null) {
            (tipsDialog = new CommonTipsDialog2(this))
                    .setTitleRes(R.string.read_all_message)
                    .setResultListener(this::onMarkAllConfirmed);
        }
        tipsDialog.showSafely();
    }

    private void onMarkAllConfirmed(boolean confirmed) {
        if (confirmed) {
            markAllAsRead();
        }
    }

    /**
     * Flips the tapped item to read and redraws only that row, so its dot hides right away. The
     * change is local and is not sent to the server here.
     */
    private void onMessageClicked(View view, int position) {
        messageAdapter.getItems().get(position).setRead(true);
        messageAdapter.notifyItemChanged(position);
        openPushPage(messageAdapter.getItems().get(position));

    }


    /**
     * Unlike MessageCenterActivity, no dialog is shown at this step; reloadMessages shows one
     * instead.
     */
    private void markAllAsRead() {
        ApiFactory.createUserProfileApi()
                .markMessagesRead(classification)
                .enqueue(new ResponseCallback<Object>(this) {
                    // Returns false. Only onSuccess is overridden, so a failed request leaves the
                    // list as it was.
                    @Override
                    public boolean shouldShowError() {
                        //请求错误
                        return false;
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object result) {
                        //展示数据
                        reloadMessages();
                    }
                });
    }

    /**
     * First load, with the full loading state. Network and HTTP errors go to showLoadResult, and
     * server errors go to showResultState with their message.
     */
    private void loadMessages() {
        showLoading();
        ApiFactory.createUserProfileApi()
                .getMessages(classification)
                .enqueue(new ResponseCallback<List<MessageResp>>(this) {
                    @Override
                    public void onNetworkError(Throwable t) {
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onHttpError(int code) {
                        showLoadResult(false, code, null);
                    }

                    @Override
                    public void onServerError(int code, String message) {
                        showResultState(false, message, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<MessageResp>>> response, ResponseMsg<List<MessageResp>> body, List<MessageResp> result) {
                        //展示数据
                        if (result == null) {
                            // A null list is treated as empty so that the size check below works.
                            result = new ArrayList<>();
                        }
                        showMessages(result);
                        // Empty lists still reach the adapter, but the content is then replaced by
                        // a message from R.string.length_unLimit_limit0 via showResultState.
                        if (result.size() == 0) {
                            showResultState(false, getString(R.string.length_unLimit_limit0), null);
                        } else {
                            showLoadResult(true, 0, null);
                        }
                    }
                });
    }

    /**
     * Also switches the title bar to RIGHT_TEXT mode, which happens only once data arrives;
     * onCreate starts in NORMAL.
     */
    private void showMessages(List<MessageResp> result) {
        setTitleText(kindName, TitleBarEnum.RIGHT_TEXT);
        messageAdapter.setItems(result);
    }

    /**
     * Re-fetches without the page loading state, behind a LoadingDialog that is closed in
     * onFinish.
     */
    private void reloadMessages() {
        LoadingDialog.showLoading(this);
        ApiFactory.createUserProfileApi()
                .getMessages(classification)
                .enqueue(new ResponseCallback<List<MessageResp>>(this) {
                    @Override
                    public boolean shouldShowError() {
                        //请求错误
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<MessageResp>>> response, ResponseMsg<List<MessageResp>> body, List<MessageResp> result) {
                        //展示数据
                        showMessages(result);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.include_title_bar);
        bindViews(findViewById(R.id.status_bar_view));

        kindName = getIntent().getStringExtra("kindName");
        // getIntExtra returns an int that is boxed here, so this field is non-null from this point
        // on.
        classification = getIntent().getIntExtra("classification", -1);

        setTitleText(kindName, TitleBarEnum.NORMAL);
        titleHolder.mainRightTitle.setText(R.string.read_all);
        titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);

        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageListAdapter(this);
        messageRv.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(this::onMessageClicked);
        titleHolder.mainRightTitle.setOnClickListener(this::showMarkAllDialog);

        // Called just before loadMessages, which starts by calling showLoading.
        showLoadResult(true, 0, null);
        //下载数据
        loadMessages();
    }

    // 解析消息参数，逐项放入 Intent 后打开 PushActivity
    private void openPushPage(MessageResp messageResp) {
        // Gson returns null for a null or empty string, so a missing paramJson takes the same path
        // as malformed JSON.
        String paramJson = messageResp.getParamJson();
        Map<String, String> objectMap;
        ParamJson json;
        try {
            json = new Gson().fromJson(paramJson, new TypeToken<ParamJson>() {
            }.getType());
        } catch (JsonParseException e) {
            json = null;
        }
        // Both null and unparsable JSON show a short error toast and open nothing.
        if (json == null) {
            ToastUtil.showShortToastRes(R.string.error_message);
            return;
        } else {
            Log.e("objectMap", "paramJson = " + json);
        }
        Intent intent = new Intent(this, PushActivity.class);
        // pushId is put first, so a map key of the same name would replace it, because putExtra
        // overwrites existing keys.
        intent.putExtra("pushId", messageResp.getPushId());
        try {
            // Flattens the parsed object into string pairs with JsonMapUtils.toMap; each pair
            // becomes one string extra.
            objectMap = JsonMapUtils.toMap(json);
            for (String key : objectMap.keySet()) {
                intent.putExtra(key, objectMap.get(key));
                Log.e("objectMap", "key = " + key + "   value = " + objectMap.get(key));
            }
            // Reached only when every pair was copied; any exception during the conversion shows
            // the error toast instead.
            startActivity(intent);
        } catch (Exception e) {
            Log.e("objectMap", "Exception = " + e);
            ToastUtil.showShortToastRes(R.string.error_message);
        }

    }

}
