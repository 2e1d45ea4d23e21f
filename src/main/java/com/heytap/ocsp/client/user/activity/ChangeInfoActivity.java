/*
 * Shows the signed-in user's nickname, masked account and avatar, and lets the user replace the
 * avatar with a picked image. onCreate binds the views, wires the avatar row to selectPicture,
 * starts a background HandlerThread and loads the current avatar, while onResume refreshes the
 * text from the auth token. When a result with request code 21 arrives, onActivityResult shows a
 * loading dialog and runs uploadAvatar on a new thread, which compresses the image and posts it.
 * onAvatarUploaded parses the reply, stores the new avatar URL in GlobalVariable.avatar on
 * success, and messages the handler, whose callback reloads the avatar and dismisses the dialog on
 * the UI thread.
 */
package com.heytap.ocsp.client.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.pickimage.PictureBean;
import com.heytap.ocsp.client.common.view.pickimage.PickImageHelper;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.HeadResp;

import app.util.ActivityUtils;
import util.FilePathUtils;
import util.HttpUtils;
import util.ImageLoader;
import util.ImageUtils;
import utils.LogUtils;
import app.util.ToastUtils;

import titlebar.TitleBarStyle;

import java.io.File;

/**
 * 个人信息
 */

public class ChangeInfoActivity extends BaseActivity  {

    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.accountDelete)
    LinearLayout accountsLayout;
    @BindView(R.id.head_icon)
    CustomAngleImageView headIcon;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.et_apply_exchange_points)
    LinearLayout nickNameLayout;

    /**
     * Must run after ButterKnife.bind, because headLayout stays null until then.
     */
    private void bindHeadClick(){
        headLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectPicture(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        titleBarView = findViewById(R.id.toolbar);
        ButterKnife.bind(this);
        initTitleBar(R.string.string_03b4, TitleBarStyle.NORMAL);

        bindHeadClick();

        // Must run before any upload, so that handler is set when uploadAvatar or onAvatarUploaded
        // send messages to it.
        initHandler();
        ImageLoader.load(GlobalVariable.avatar, headIcon);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthTokenDO authToken = this.getAuthToken();
        if (authToken != null) {
            // Falls back to the name when the nickname is null or empty.
            nickName.setText(TextUtils.isEmpty(authToken.getNickname()) ? authToken.getName() : authToken.getNickname());
            // An 11-character username is masked as its first three characters, four asterisks,
            // then everything from index 7 on; for example "13812345678" becomes "138****5678".
            if(authToken.getUsername().length() == 11){
                account.setText(String.format("%s****%s", authToken.getUsername().substring(0,3), authToken.getUsername().substring(7)));
            }else {
                account.setText(TextUtils.isEmpty(authToken.getUsername()) ? "" : authToken.getUsername());
            }
        }
    }


    /**
     * Uses request code 21, the same code that onActivityResult checks.
     */
    public void selectPicture(View v) {
        PickImageHelper.with(this, 21)
                .setShowCamera(true);

    }

    /**
     * Runs on the worker thread created in initHandler and is null until that method runs.
     */
    private Handler handler;

    public void initHandler(){
        HandlerThread handlerThread = new HandlerThread("ChangeInfoActivityThread");
        // The thread is started before getLooper is called, so a looper exists for the handler to
        // attach to.
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper(),messageCallback);
    }

    /**
     * Treats message 1 (upload accepted) and message 2 (failure) alike. Because this handler's
     * looper belongs to the background thread, the UI work is posted through runOnUiThread.
     */
    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            ChangeInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   ImageLoader.load(GlobalVariable.avatar, headIcon);
                   LoadingDialog.dismiss();
                }
            });

            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 21 with non-null data is handled. A missing "picture_result" extra
        // returns before the loading dialog is shown.
        if(requestCode == 21 && data != null){
            PictureBean pictureBean = data.getParcelableExtra("picture_result");

            if(pictureBean == null){
                return;
            }

            // The PictureBean's name is used as the path of the picked file.
            final File file = new File(pictureBean.getName());

            LoadingDialog.show(this, getString(R.string.mine_defect_template_not_null));
            // Compression and upload run off the UI thread, and the dialog stays up until the
            // handler callback dismisses it.
            new Thread(() -> uploadAvatar(file)).start();
        }
    }

    /**
     * Compresses into a new file named with the current millisecond timestamp plus ".jpg", passing
     * 20 to ImageUtils.compress. If compression reports failure or no output file exists, message
     * 2 is sent and nothing is uploaded.
     */
    private void uploadAvatar(File file) {
        // 压缩
        final String newFileName = System.currentTimeMillis() + ".jpg";
        File compressedFile = new File(FilePathUtils.getFilePath(newFileName));
        boolean success = ImageUtils.compress(file, 20, compressedFile);
        if (compressedFile.exists() && success) {
            LogUtils.log("ChangeInfoActivity  Uri: " + compressedFile.length());
            // Posts the compressed file to the avatar path appended to the base URL. The callback
            // receives the transport success flag and the response body.
            HttpUtils.upload(Constants.getBaseUrl() + "api/app/user/account/avatar", compressedFile,
                    (upSuccess, upResponse) -> onAvatarUploaded(file, upSuccess, upResponse));
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    private void onAvatarUploaded(File imageFile, boolean upSuccess, String upResponse) {
        // Returns early once the activity is no longer alive, before any toast or handler message.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (!upSuccess) {
            ToastUtils.showToast(this, getString(R.string.string_03a0));
            handler.sendEmptyMessage(2);
            return;
        }

        Gson gson = new Gson();
        HeadResp headResp = gson.fromJson(upResponse, HeadResp.class);
        // Status code 10000 counts as accepted, and any other code shows the server's description
        // as a toast.
        boolean uploadSuccess = headResp.getStatus().getCode() == 10000;
        if(uploadSuccess){
            // Stored before message 1 is sent, so the callback's reload reads the new URL.
            GlobalVariable.avatar = headResp.getData().getAvatar();
            handler.sendEmptyMessage(1);
        }else {
            handler.sendEmptyMessage(2);
            ToastUtils.showToast(this, headResp.getStatus().getDescription());
        }

        // Deletes the originally picked file, not the compressed copy, once a response has been
        // handled, whether or not the server accepted it.
        if (imageFile.exists()) {
            imageFile.delete();
        }
    }
}
