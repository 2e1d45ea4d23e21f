/*
 * Lists message categories and lets the user open one or mark every message read. onCreate sets up
 * the title bar with a "read all" action and the RecyclerView with its adapter, then loadMessages
 * fetches the categories with the full loading state. Tapping a row starts MessageListActivity for
 * that category. Tapping the title action shows a confirm dialog, and confirming runs
 * markAllAsRead, whose success triggers the quiet reloadMessages. The same quiet reload runs in
 * onRestart, so the read dots refresh when this screen comes back.
 */
package com.heytap.ocsp.client.user.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.MessageCenterResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.message_center_rv)
    RecyclerView messageCenterRv;

    /**
     * Created in onCreate; its items are the list that openMessageKind indexes by position.
     */
    MessageCenterAdapter messageAdapter;

    /**
     * Built on first use in showMarkAllDialog and reused on later taps.
     */
    CommonTipsDialog2 tipsDialog;


    /**
     * Passes the category's kindName and classification to MessageListActivity, which reads them
     * back under the same keys.
     */
    private void openMessageKind(View view, int position) {
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("kindName", messageAdapter.getItems().get(position).getKindName());
        intent.putExtra("classification", messageAdapter.getItems().get(position).getClassification());
        startActivity(intent);
    }

    /**
     * Shows a blocking LoadingDialog while the server marks messages read. null is passed as the
     * argument here, where MessageListActivity passes its own classification.
     */
    private void markAllAsRead() {
        //显示加载中的Dialog
        LoadingDialog.showLoading(this);
        ApiFactory.createUserProfileApi()
                .markMessagesRead(null)
                .enqueue(new ResponseCallback<Object>(this) {
                    // Returns false. Only onSuccess is overridden, so a failed request just leaves
                    // the list unchanged.
                    @Override
                    public boolean shouldShowError() {
                        //请求错误
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after super.onFinish and closes the dialog opened at the start of
                        // markAllAsRead.
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object result) {
                        //展示数据
                        reloadMessages();
                    }
                });
    }

    /**
     * First load, driven by the activity's loading and result states. Network and HTTP errors go
     * through showLoadResult, and server errors go through showResultState with their message.
     */
    private void loadMessages() {
        showLoading();
        ApiFactory.createUserProfileApi()
                .getMessageCenter(null)
                .enqueue(new ResponseCallback<List<MessageCenterResp>>(this) {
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
                    public void onSuccess(Response<ResponseMsg<List<MessageCenterResp>>> response, ResponseMsg<List<MessageCenterResp>> body, List<MessageCenterResp> result) {
                        //展示数据
                        showMessages(result);
                        // Marks the load as finished only after the adapter already holds the new
                        // items.
                        showLoadResult(true, 0, null);
                    }
                });
    }

    /**
     * Also switches the title bar to RIGHT_TEXT mode, so this mode is applied only once data has
     * arrived; onCreate starts in NORMAL.
     */
    private void showMessages(List<MessageCenterResp> result) {
        setTitleRes(R.string.message_center, TitleBarEnum.RIGHT_TEXT);
        messageAdapter.setItems(result);
    }


    /**
     * Opens the confirm dialog, whose result goes to onMarkAllConfirmed.
     */
    private void showMarkAllDialog(View view) {
        if (tipsDialog == null) {
            (tipsDialog = new CommonTipsDialog2(this))
                    .setTitleRes(R.string.read_all_message)
                    .setResultListener(this::onMarkAllConfirmed);
        }
        tipsDialog.showSafely();
    }

    private void onMarkAllConfirmed(boolean confirmed) {
        // Only a confirmation starts the request; cancelling does nothing.
        if (confirmed) {
            markAllAsRead();
        }
    }

    /**
     * Re-fetches the categories without the loading state or a dialog. It is used after marking
     * all read and in onRestart.
     */
    private void reloadMessages() {
        ApiFactory.createUserProfileApi()
                .getMessageCenter(null)
                .enqueue(new ResponseCallback<List<MessageCenterResp>>(this) {
                    @Override
                    public boolean shouldShowError() {
                        //请求错误
                        return false;
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<MessageCenterResp>>> response, ResponseMsg<List<MessageCenterResp>> body, List<MessageCenterResp> result) {
                        //展示数据
                        showMessages(result);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.include_title_bar);
        bindViews(findViewById(R.id.status_bar_view));

        setTitleRes(R.string.message_center, TitleBarEnum.NORMAL);
        // The right title text is the "read all" action; its click listener is set below.
        titleHolder.mainRightTitle.setText(R.string.read_all);
        titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);


        messageCenterRv.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageCenterAdapter(this);
        messageCenterRv.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(this::openMessageKind);
        titleHolder.mainRightTitle.setOnClickListener(this::showMarkAllDialog);

        //下载数据
        loadMessages();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Quiet refresh each time the activity returns to the front, for example after coming back
        // from MessageListActivity.
        reloadMessages();
    }
}
