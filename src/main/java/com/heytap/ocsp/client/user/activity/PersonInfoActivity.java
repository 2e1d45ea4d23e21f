/*
 * Shows the user's profile as rows loaded from the server, lets the user edit fields through a
 * dialog, open the address screen, or replace the avatar. Replacing the avatar runs in steps: a
 * source dialog and permission check, then the camera (request 18) or the document picker (request
 * 17), then the system crop screen (request 19), then compression and upload on a shared executor.
 * The upload result is posted to a Handler on its own HandlerThread, whose callback switches to
 * the UI thread to reload the avatar and close the loading dialog. The fields imageUri, outputUri
 * and cropFile carry files between these steps, and GlobalVariable.avatar holds the avatar URL
 * that is shown. A saved edit updates its row at once and then reloads the whole list.
 */
package com.heytap.ocsp.client.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.PersonInfoDialog;
import com.heytap.ocsp.client.common.view.dialog.PictureSelectDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.PersonInfoInputType;
import com.heytap.ocsp.client.network.domain.req.ProfileEditReq;
import com.heytap.ocsp.client.network.domain.resp.HeadResp;
import com.heytap.ocsp.client.network.domain.resp.ProfileInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.user.setting.AddressManagerActivity;

import app.api.ApiFactory;
import crypto.CardDataUtils;
import app.network.callback.ResponseCallback;
import app.network.callback.StatusCallback;
import permission.PermissionGroups;
import app.executor.ExecutorHolder;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.BitmapCompressor;
import app.util.ImageLoadUtils;
import app.util.ImageSaver;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.ToastUtil;
import app.util.UploadHttpUtil;
import app.util.UserAgreeLog;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class PersonInfoActivity extends BaseActivity {
    /**
     * Where the camera writes its photo; set by createImageUri and read again when request 18
     * returns, so it must outlive the camera screen.
     */
    private Uri imageUri;
    /**
     * On Android R and above, the MediaStore entry created by createImageFile that the crop screen
     * writes its output to.
     */
    public Uri outputUri;
    /**
     * Cropped image file from createImageFile(true); compression reads it and the upload callback
     * deletes it.
     */
    private File cropFile;
    /**
     * Checked with request code 20; storage permissions use request code 21.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @BindView(R.id.ll_layout)
    LinearLayout userInfoLayout;

    /**
     * Image view of the head-type row, set by renderUserInfo; stays null until such a row has been
     * rendered, which is why onRestart and refreshAvatar check it.
     */
    ShapeableImageView avatarView;
    private PermissionSettingDialog permissionDialog;

    /**
     * Created once in onCreate and reused for every editable row.
     */
    private PersonInfoDialog personInfoDialog;
    /**
     * The callback never reads msg.what, so MSG_RELOAD and MSG_RELOAD_ERROR both lead to the same
     * refreshAvatar call.
     */
    private static final int MSG_RELOAD = 1;
    private static final int MSG_RELOAD_ERROR = 2;
    private Handler workHandler;
    /**
     * Runs on the HandlerThread, so it moves to the UI thread before touching views and the
     * loading dialog; returning true marks the message as handled.
     */
    Handler.Callback callback = msg -> {
        runOnUiThread(this::refreshAvatar);
        return true;
    };


    private void openCamera() {
        startCameraCapture();
    }

    private void openGallery() {
        startGalleryPicker();
    }

    private void openSystemAvatarPicker() {
        startActivity(new Intent(this, SystemAvatarActivity.class));
    }

    // 1: camera, 2: gallery, 3: system avatar
    private void onPictureSourceSelected(int action) {
        // If requestPermissionsIfNeeded returns true, the camera opens at once; otherwise a note
        // dialog is shown, and the camera opens from onRequestPermissionsResult only once request
        // 20 comes back with nothing denied.
        if (action == 1) {
            if (PermissionUtils.requestPermissionsIfNeeded(this, 20, cameraPermissions)) {
                openCamera();
            } else {
                showNoteDialog(getString(R.string.personset_popup_title), getString(R.string.personset_popup_desc1), null);
            }
        } else if (action == 2) {
            // Same flow as the camera, but with storage permissions and request code 21, ending in
            // the gallery picker.
            if (PermissionUtils.requestPermissionsIfNeeded(this, 21, PermissionGroups.getStoragePermissions())) {
                openGallery();
            } else {
                showNoteDialog(getString(R.string.personset_popup_title), getString(R.string.personset_popup_desc2), null);
            }
        } else if (action == 3) {
            // The system avatar screen needs no permission check.
            openSystemAvatarPicker();
        }
    }

    private void loadProfileInfo() {
        // Success renders the rows and reports a successful load; HTTP and network errors pass
        // their status or throwable to showLoadResult, and server errors pass their message to
        // showResultState.
        ApiFactory.createUserProfileApi().getProfileInfo().enqueue(new ResponseCallback<List<ProfileInfoResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<ProfileInfoResp>>> response, ResponseMsg<List<ProfileInfoResp>> msg, List<ProfileInfoResp> prices) {
                renderUserInfo(prices);
                showLoadResult(true, 0, null);
            }

            @Override
            public void onHttpError(int status) {
                showLoadResult(false, status, null);
            }

            @Override
            public void onNetworkError(Throwable e) {
                showLoadResult(false, 0, e);
            }

            @Override
            public void onServerError(int code, String msg) {
                showResultState(false, msg, null);
            }
        });
    }

    private void renderUserInfo(List<ProfileInfoResp> prices) {
        // Sorts the list in place by ascending getIndex, so rows with indexes 3, 1, 2 are laid out
        // as 1, 2, 3.
        Collections.sort(prices, new Comparator<ProfileInfoResp>() {
            @Override
            public int compare(ProfileInfoResp one, ProfileInfoResp two) {
                return one.getIndex() - two.getIndex();
            }
        });
        // Clears the old rows so that reloading after an edit does not add the rows a second time.
        userInfoLayout.removeAllViews();
        for (int index = 0; index < prices.size(); index++) {
            ProfileInfoResp info = prices.get(index);
            View itemLayout = LayoutInflater.from(this).inflate(R.layout.item_person_info, null);
            userInfoLayout.addView(itemLayout);
            TextView titleName = itemLayout.findViewById(R.id.title_name);
            TextView tipsView = itemLayout.findViewById(R.id.tv_tips);
            TextView titleValue = itemLayout.findViewById(R.id.title_value);
            ShapeableImageView avatarImage = itemLayout.findViewById(R.id.usercenter_avatar);
            titleName.setText(info.getKey());
            // A head-type row shows an image in place of the text value; if several rows have this
            // type, avatarView keeps the last one.
            if (info.getDataType() == PersonInfoInputType.TYPE_HEAD.value) {
                avatarView = avatarImage;
                avatarImage.setVisibility(View.VISIBLE);
                titleValue.setVisibility(View.GONE);
                ImageLoadUtils.loadImageWithPlaceholder(CardDataUtils.toDisplayValue(info.getValue()), avatarImage);
            } else {
                avatarImage.setVisibility(View.GONE);
                titleValue.setVisibility(View.VISIBLE);
                titleValue.setText(CardDataUtils.toDisplayValue(info.getValue()));
            }
            if (!TextUtils.isEmpty(info.getTips())) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(info.getTips());
            } else {
                tipsView.setVisibility(View.GONE);
            }
            // Position after sorting, which equals this row's child index in userInfoLayout;
            // onPersonInfoSubmit uses it with getChildAt.
            int finalIndex = index;
            itemLayout.setOnClickListener(v -> {
                onItemClicked(info, finalIndex, v);
            });
        }
    }

    private void onItemClicked(final ProfileInfoResp data, final int index, View v) {
        // Head and address rows are handled before the edit flag is checked, so they respond even
        // when getEdit is false.
        if (data.getDataType() == PersonInfoInputType.TYPE_HEAD.value) {
            showPictureSelectDialog();
            return;
        }
        if (data.getDataType() == PersonInfoInputType.TYPE_ADDRESS.value) {
            startActivity(new Intent(this, AddressManagerActivity.class));
            return;
        }
        if (data.getEdit()) {
            // A data type above getMaxValue is one this code has no input mode for, so a toast
            // asks for an app update in place of opening the dialog.
            if (data.getDataType() > PersonInfoInputType.getMaxValue()) {
                ToastUtil.showShortToast(getString(R.string.place_update_app_desc));
                return;
            }
            personInfoDialog.showItem(index, data);
            personInfoDialog.showSafely();
        } else {
            ToastUtil.showShortToast(getString(R.string.clickable_flase));
        }
    }

    private void onPersonInfoSubmit(int index, final ProfileEditReq body) {
        // A body whose code is "-1" is dropped without sending any request.
        if ("-1".equals(body.getCode())) {
            return;
        }
        submitProfileEdit(body, new StatusCallback() {
            @Override
            public void onResult(boolean isSuccess, String data) {
                if (!isSuccess) {
                    return;
                }
                // The nickname is copied to the application only while an auth token is present.
                if ("nickname".equals(body.getCode())
                        && OCSPApplication.getInstance().getAuthToken() != null) {
                    OCSPApplication.getInstance().updateNickname(data);
                }
                // Writes the submitted value into the row at once so it shows before the reload
                // below finishes.
                View layoutItem = userInfoLayout.getChildAt(index);
                TextView titleValue = layoutItem.findViewById(R.id.title_value);
                titleValue.setText(body.getValue());
                loadProfileInfo();
            }
        });
    }

    public void submitProfileEdit(final ProfileEditReq item, final StatusCallback callback) {
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.loadingdata));
        // Sends a new request with the value converted by toRequestValue, while the callback
        // receives the unconverted value from item.
        ProfileEditReq req = new ProfileEditReq();
        req.setCode(item.getCode());
        req.setValue(CardDataUtils.toRequestValue(item.getValue()));
        Call<ResponseMsg<Object>> call = ApiFactory.createUserProfileApi().editProfile(req);
        call.enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish closes the loading dialog that was opened above.
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object bean) {
                // The callback runs only here, so it is only ever invoked with true.
                if (callback != null) {
                    callback.onResult(true, item.getValue());
                }
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
            }

            @Override
            public void onServerError(int code, String msg) {
                // Server errors show their message as a toast, and the callback is not called.
                ToastUtil.showShortToast(msg);
            }
        });
    }

    private void initPersonInfoDialog() {
        // The null check keeps repeat calls from replacing the dialog and its callback.
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(this);
            personInfoDialog.setCallback((index, profileEdit) -> {
                onPersonInfoSubmit(index, profileEdit);
            });
        }
    }

    public void showPictureSelectDialog() {
        PictureSelectDialog dialog = new PictureSelectDialog(this);
        dialog.setCallback(type -> {
            onPictureSourceSelected(type);
        });
        // The system avatar option is shown (1) unless Constants.IS_TRIAL is set (0).
        dialog.setSystemAvatarVisible(!Constants.IS_TRIAL ? 1 : 0);
        dialog.showSafely();
    }

    /**
     * Builds a timestamped name with the prefix IMG_CROP_ or IMG_. On R and above, it also inserts
     * a MediaStore row with relative path Pictures and stores its Uri in outputUri, and the
     * returned File names that same file in the public Pictures directory. On older versions, it
     * uses the app's own external Pictures directory. Any exception is logged and null is
     * returned, and startCrop takes null to mean it should not crop.
     */
    public File createImageFile(boolean isCrop) {
        File imageFile = null;
        try {
            String imageFileName;
            if (isCrop) {
                imageFileName = "IMG_CROP_" + (System.currentTimeMillis()) + ".jpg";
            } else {
                imageFileName = "IMG_" + (System.currentTimeMillis()) + ".jpg";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFileName);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName);
            }
        } catch (Exception e) {
            OcspLog.logDebug("ChangeInfoActivity createImageFile Exception " + e);
            return null;
        }
        return imageFile;
    }

    public Uri createImageUri() {
        String imageFileName = "head_image_" + (System.currentTimeMillis());
        // On Q and above, the camera target is a MediaStore row: external storage when it is
        // mounted, internal storage otherwise. The insert may return null, and startCameraCapture
        // checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageFileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        } else {
            File outputImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(PersonInfoActivity.this, getPackageName() + ".fileprovider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
        }
        return imageUri;
    }

    public void startGalleryPicker() {
        // The result comes back as request 17, and onActivityResult reads the chosen Uri from
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        startActivityForResult(intent, 17);
    }

    public void startCameraCapture() {
        try {
            if (createImageUri() != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes to imageUri, so request 18 crops from
                // the field and not from the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 18);
            } else {
                ToastUtil.showShortToastRes(R.string.ip_get_img_sdcard);
            }
        } catch (Exception e) {
            OcspLog.logDebug("ChangeInfoActivity getByCamera " + e);
            ToastUtil.showShortToastRes(R.string.ip_get_img_fail);
            this.finish();
        }
    }

    private void startCrop(Uri imageUri) {
        // If no crop file can be created, nothing is started and the avatar flow stops silently.
        cropFile = createImageFile(true);
        if (cropFile != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Lets the crop app read a content or FileProvider source Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 256);
            intent.putExtra("outputY", 256);
            intent.putExtra("scale ", true);
            // With return-data false, the crop app writes to EXTRA_OUTPUT and returns no bitmap in
            // the result intent.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.setDataAndType(imageUri, "image/*");
            // On R and above, the output goes to the MediaStore Uri from createImageFile; on older
            // versions, it goes straight to cropFile's path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            }
            OcspLog.logDebug("ChangeInfoActivity 去裁剪ing");
            startActivityForResult(intent, 19);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling any of the three picture steps ends the flow; other request codes fall
        // through.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 17 || requestCode == 18 || requestCode == 19) {
                return;
            }
        }
        if (requestCode == 18) {
            OcspLog.logDebug("ChangeInfoActivity 拍照成功");
            startCrop(imageUri);
        } else if (requestCode == 17) {
            OcspLog.logDebug("ChangeInfoActivity 选择成功");
            // This local shadows the imageUri field, which keeps the camera Uri.
            Uri imageUri = data.getData();
            startCrop(imageUri);
        }
        // A separate if and not an else-if, yet only request 19 with RESULT_OK starts the upload.
        if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                OcspLog.logDebug("ChangeInfoActivity 裁剪成功  exists=" + cropFile.exists() + "  canWrite=" + cropFile.canWrite() + "  canRead=" + cropFile.canRead());
                uploadCroppedAvatar();
            }
        }
    }


    /**
     * Runs on the executor thread. Each path posts a message to workHandler so refreshAvatar
     * closes the loading dialog, except when the activity is no longer valid once the upload
     * finishes.
     */
    private void compressAndUploadAvatar() {
        String fileName = System.currentTimeMillis() + ".jpg";
        String filePath = ImageSaver.createFilePath(fileName);
        if (filePath == null) {
            ToastUtil.showShortToast(getString(R.string.loading_error));
            workHandler.sendEmptyMessage(MSG_RELOAD_ERROR);
            return;
        }
        final File compressedFile = new File(filePath);
        // First pass at full quality; its size decides whether the loop below runs at all.
        BitmapCompressor.compressImageFile(cropFile, 100, compressedFile);
        if (compressedFile.exists()) {
            long imgSize = compressedFile.length();
            int compress = 100;
            // lower the quality in steps of 10 while the file is larger than 1 MB
            while (imgSize > 1048576L && compress >= 30) {
                BitmapCompressor.compressImageFile(cropFile, compress, compressedFile);
                imgSize = compressedFile.length();
                Log.e("head_image_size", imgSize / 1024L + "KB");
                compress -= 10;
            }
            String apiUrl = Constants.getBaseUrl() + "api/app/user/account/avatar";
            UploadHttpUtil.uploadFileByToken(apiUrl, compressedFile, (success, resposeStr) -> {
                // The upload callback may arrive after the screen is gone, so views and the
                // handler are used only while the activity is valid.
                if (!ActivityUtils.isActivityValid(PersonInfoActivity.this)) {
                    return;
                }
                if (!success) {
                    ToastUtil.showShortToast(getString(R.string.loading_error));
                    workHandler.sendEmptyMessage(MSG_RELOAD_ERROR);
                    return;
                }
                Gson gson = new Gson();
                HeadResp resp = gson.fromJson(resposeStr, HeadResp.class);
                // Status 10000 counts as success; the new URL goes into GlobalVariable.avatar,
                // which refreshAvatar and onRestart read, and into the application.
                if (resp.getStatus().getCode() == 10000) {
                    GlobalVariable.avatar = resp.getData().getAvatar();
                    OCSPApplication.getInstance().updateAvatar(resp.getData().getAvatar());
                    workHandler.sendEmptyMessage(MSG_RELOAD);
                } else {
                    workHandler.sendEmptyMessage(MSG_RELOAD_ERROR);
                    ToastUtil.showShortToast(resp.getStatus().getDescription());
                }
                // Reached only after a response was parsed; the early returns above leave both
                // files in place.
                if (cropFile.exists()) {
                    cropFile.delete();
                }
                if (compressedFile.exists()) {
                    compressedFile.delete();
                }
            });
        } else {
            workHandler.sendEmptyMessage(MSG_RELOAD_ERROR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.layout_titlebar);
        bindViews(findViewById(R.id.ll_title_content));
        setTitleRes(R.string.personalinfo, TitleBarEnum.NORMAL);
        initPersonInfoDialog();
        // The handler thread must exist before any upload can post to workHandler.
        initHandlerThread();
        permissionDialog = new PermissionSettingDialog(this);
        permissionDialog.setDismissListener(this::dismissNoteDialog);
        // Closing the settings dialog also closes the note dialog; agreeing opens the system app
        // settings.
        permissionDialog.setResultListener(isOpen -> openAppSettings(isOpen));
        showLoading();
        loadProfileInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages and quits the looper so the thread ends with the screen; once the
        // looper is quitting, later sends return false and are dropped.
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler.getLooper().quit();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission logs the refusal, shows the settings dialog and ends the
        // flow. An empty result array skips the loop and takes the granted branch.
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                if (requestCode == 20) {
                    UserAgreeLog.logUserAgree(this, 4, 2, 4, Manifest.permission.CAMERA);
                } else if (requestCode == 21) {
                    UserAgreeLog.logUserAgree(this, 4, 2, 4, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                permissionDialog.showSafely();
                return;
            }
        }
        // Every permission was granted, so the note dialog is closed and the action that asked for
        // it continues.
        dismissNoteDialog();
        if (requestCode == 20) {
            openCamera();
            UserAgreeLog.logUserAgree(this, 4, 2, 1, Manifest.permission.CAMERA);
        } else if (requestCode == 21) {
            openGallery();
            UserAgreeLog.logUserAgree(this, 4, 2, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void openAppSettings(boolean isOpen) {
        if (isOpen) {
            ActivityNavigator.openAppSettings(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Picks up any change to GlobalVariable.avatar made while this screen was stopped.
        if (avatarView != null) {
            ImageLoadUtils.loadImageWithPlaceholder(GlobalVariable.avatar, avatarView);
        }
    }

    private void uploadCroppedAvatar() {
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.update_pic));
        // Shows the loading dialog on the UI thread, then moves compression and upload off it;
        // refreshAvatar closes the dialog later.
        final Executor executor = ExecutorHolder.getInstance().getExecutor();
        executor.execute(this::compressAndUploadAvatar);
    }

    private void refreshAvatar() {
        // Reloads from GlobalVariable.avatar even after a failure, which shows the previous avatar
        // again.
        if (avatarView != null) {
            ImageLoadUtils.loadImageWithPlaceholder(GlobalVariable.avatar, avatarView);
        }
        CancelableLoadingDialog.dismissLoading();
    }

    public void initHandlerThread() {
        // The looper only forwards results to the UI thread. onDestroy clears the pending
        // messages and quits the looper.
        final HandlerThread thread = new HandlerThread("ChangeInfoActivityThread");
        // The thread must be started before getLooper can return its looper.
        thread.start();
        workHandler = new Handler(thread.getLooper(), callback);
    }

}
