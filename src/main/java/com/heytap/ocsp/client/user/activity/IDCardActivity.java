/*
 * Collects the front and back photos of an ID card, crops each with an external crop app, uploads
 * each crop on its own, and then submits the two returned file IDs for authentication. A tap on a
 * side's tips or "again" view records that side in cropRequestCode and opens the source picker.
 * After the permission checks, the camera or document picker opens, and onActivityResult passes
 * the image to startCrop. A successful crop is shown and uploaded through OkHttp, and the reply is
 * posted back to the UI thread, where it sets facadeFileId or reverseFileId. submitAuthentication
 * sends the request only when the agreement box is ticked and both IDs are set.
 */
package com.heytap.ocsp.client.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.PictureSelectDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.network.domain.req.CardAuthReq;
import com.heytap.ocsp.client.network.domain.resp.IdCardSubmitResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.StatusCallback;
import permission.PermissionGroups;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UploadHttpUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Suppresses the lint warning about switching on R.id values, which onClick does; lint flags these
 * because resource ids may not be compile-time constants.
 */
@SuppressLint("NonConstantResourceId")
public class IDCardActivity extends BaseActivity {

    // 请求码
    private static final int PICK_PHOTO_REQUEST = 17;
    /**
     * Activity-result codes. The two source codes lead into a crop, and the two crop codes also
     * mark the side in progress through cropRequestCode.
     */
    private static final int TAKE_PHOTO_REQUEST = 18;
    private static final int FACADE_CROP_REQUEST = 19;
    private static final int REVERSE_CROP_REQUEST = 20;
    /**
     * Permission request codes are only compared in onRequestPermissionsResult. Android delivers
     * that callback separately from onActivityResult, so these are matched against each other
     * there, not against the result codes above.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 20;
    private static final int ALBUM_PERMISSION_REQUEST = 21;
    /**
     * These views are assigned by IDCardActivity_ViewBinding during ButterKnife.bind, so they are
     * package-private and stay null until onCreate binds them.
     */
    @BindView(R.id.facade_image)
    CustomAngleImageView facadeImage;
    @BindView(R.id.facade_tips_text)
    AppCompatTextView facadeTipsText;
    @BindView(R.id.facade_again)
    AppCompatTextView facadeAgain;
    @BindView(R.id.facade_result)
    AppCompatTextView facadeResult;
    @BindView(R.id.reverse_image)
    CustomAngleImageView reverseImage;
    @BindView(R.id.reverse_tips_text)
    AppCompatTextView reverseTipsText;
    @BindView(R.id.reverse_again)
    AppCompatTextView reverseAgain;
    @BindView(R.id.reverse_result)
    AppCompatTextView reverseResult;
    @BindView(R.id.authentication)
    ShapeTextView authentication;
    @BindView(R.id.agree_checkBox)
    CheckBox agreeCheckBox;
    @BindView(R.id.agree_checkBox_text)
    AppCompatTextView agreeCheckBoxText;
    @BindView(R.id.example_image)
    AppCompatImageView exampleImage;
    @BindView(R.id.photo_layout)
    FrameLayout photoLayout;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    /**
     * Read from the launching intent in onCreate, 0 when the extra is missing, and sent with the
     * authentication request.
     */
    private int freelancerId;
    // 正面照裁剪照片
    private File facadeCropFile;
    /**
     * Crop output files, one per side. cropPickedImage replaces them each time a new crop starts.
     * They are read back when the crop result arrives and again when the user taps to retry an
     * upload.
     */
    private File reverseCropFile;
    // 正面照
    private String facadeFileId;
    // 反面照
    private String reverseFileId;
    // 裁剪
    private int cropRequestCode;
    /**
     * Set by openCamera before the camera launches, because the capture result carries no image
     * uri; onActivityResult reads it back for TAKE_PHOTO_REQUEST.
     */
    private Uri cameraUri;
    /**
     * Media store entry created by createImageFile on Android R and later; startCrop uses it as
     * the crop output target there.
     */
    public Uri photoUri;


    /**
     * Built once per activity instance from the configured base url. Both sides post to this same
     * endpoint and are told apart only by the callback that handles the reply.
     */
    private final String uploadUrl = Constants.getBaseUrl() + "api/app/user/points/uploadFileForUp";

    private void pickFromAlbum() {
        openAlbum();
    }

    private void takePhoto() {
        openCamera();
    }

    /**
     * 使用系统裁剪
     *
     * @param uri     已拍照或选择的图片uri
     * @param dataUri 裁剪图片会将裁剪后的数据写入到此文件中
     */
    private void startCrop(Uri uri, File dataUri) {
        // Crop action handled by system or gallery crop apps; the string extras below are that
        // action's conventional keys.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the crop app read the source uri, which is a content uri from the document picker
        // or the camera path and would otherwise be closed to it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        //不返回
        intent.putExtra("return-data", false);
        //去除人脸检测
        intent.putExtra("noFaceDetection", true);
        // JPEG output matches the image/jpeg type that uploadImage later declares for the cropped
        // file.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.setDataAndType(uri, "image/*");

        // On R and later the output goes to photoUri, which was created just before by
        // createImageFile. onActivityResult still shows Uri.fromFile(cropFile), so it relies on
        // that entry (Pictures folder, same name) being the same file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dataUri));
        }
        // 将裁剪请求和最新选择的图片文件传递给Intent
        OcspLog.logDebug("IDCardActivity 去裁剪ing");
        // Using cropRequestCode as the request code is what lets onActivityResult tell a front
        // crop from a back crop.
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 用户选择或拍照之后，设定具体将要操作的图片文件对象
     *
     * @param path 图片uri
     */
    private void cropPickedImage(Uri path) {
        // 根据裁剪请求代码选择要设置的文件对象
        if (cropRequestCode == FACADE_CROP_REQUEST) {
            // 创建临时文件并启动裁剪请求
            facadeCropFile = createImageFile(true);
            // createImageFile returns null on any exception; then no crop starts and the picked
            // image is dropped.
            if (facadeCropFile != null) {
                startCrop(path, facadeCropFile);
            }
        } else {
            // 创建临时文件并启动裁剪请求
            reverseCropFile = createImageFile(true);
            if (reverseCropFile != null) {
                startCrop(path, reverseCropFile);
            }
        }
    }

    /**
     * Builds the agreement line from styled parts. Two clickable phrases each open a bundled HTML
     * page from android_asset, and the trailing part is empty with no span.
     */
    private void setupAgreementText() {
        agreeCheckBoxText.setText(SpanStyler.styleThreeTexts(getString(R.string.string_04f5), getColor(R.color.theme_green), getString(R.string.mine_sensitive_personal_information_statement), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startAgreementPage(IDCardActivity.this, getString(R.string.mine_sensitive_personal_information_statement), "file:///android_asset/web/sensitive_personal_information_upload_handling_statement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.theme_green));
                // Both spans draw in the theme green without an underline, replacing
                // ClickableSpan's default link look.
                ds.setUnderlineText(false);
            }
        }, getString(R.string.mine_sensitive_personal_information_statement2), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startAgreementPage(IDCardActivity.this, getString(R.string.string_05d8), "file:///android_asset/web/share-economy-cooperation-agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.theme_green));
                ds.setUnderlineText(false);
            }
        }, "", null));
        // Without a LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither agreement page could be opened.
        agreeCheckBoxText.setMovementMethod(new LinkMovementMethod());
    }

    private PermissionSettingDialog permissionDialog;

    /**
     * Built once here and shown from onRequestPermissionsResult when a permission is denied.
     * Dismissing it also dismisses the note dialog opened while the request was pending.
     */
    private void initPermissionDialog() {
        permissionDialog = new PermissionSettingDialog(this);
        permissionDialog.setDismissListener(this::dismissNoteDialog);
        permissionDialog.setResultListener(sure -> {
            onPermissionSettingResult(sure);
        });
    }

    /**
     * Only a true result opens this app's system settings page, where the denied permission can be
     * granted by hand; false does nothing.
     */
    private void onPermissionSettingResult(boolean supportSuperHeadless) {
        if (supportSuperHeadless) {
            ActivityNavigator.openAppSettings(IDCardActivity.this);
        }
    }

    /**
     * confirm is 1 for the camera and 2 for the album; other values do nothing. When
     * requestPermissionsIfNeeded returns true, the source opens at once. Otherwise a note dialog
     * explains the request, and the source is opened later from onRequestPermissionsResult.
     */
    private void onPictureSourceSelected(int confirm) {
        if (confirm == 1) {
            // From Android Q the camera output goes through the media store, so only CAMERA is
            // requested; older versions request the wider camera group from PermissionGroups.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (PermissionUtils.requestPermissionsIfNeeded(IDCardActivity.this, CAMERA_PERMISSION_REQUEST,
                        new String[]{Manifest.permission.CAMERA})) {
                    takePhoto();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_camera_storage_id_card), null);
                }
            } else {
                if (PermissionUtils.requestPermissionsIfNeeded(IDCardActivity.this, CAMERA_PERMISSION_REQUEST, PermissionGroups.getCameraPermissions())) {
                    takePhoto();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_camera_storage_id_card), null);
                }
            }
        } else if (confirm == 2) {
            if (PermissionUtils.requestPermissionsIfNeeded(IDCardActivity.this, ALBUM_PERMISSION_REQUEST, PermissionGroups.getAlbumPermissions())) {
                pickFromAlbum();
            } else {
                showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_storage_id_card), null);
            }
        }
    }

    /**
     * Runs on the UI thread. A side counts as uploaded only when the call succeeded, status is
     * present, its code is 10000 and data is present. Then the file ID is kept, and the result
     * view turns green and stops taking taps. Every other path ends in the red text below with the
     * view still clickable, so a tap re-uploads the same crop through onClick.
     */
    private void onFacadeUploadResult(boolean isSuccess, String responseText) {
        CancelableLoadingDialog.dismissLoading();
        facadeResult.setVisibility(View.VISIBLE);
        facadeResult.setClickable(true);
        if (isSuccess) {
            Gson gson = new Gson();
            IdCardSubmitResp resp = gson.fromJson(responseText, IdCardSubmitResp.class);
            if (resp.getStatus() != null) {
                if (resp.getStatus().getCode() == 10000) {
                    if (resp.getData() != null) {
                        facadeFileId = resp.getData().getFileId();
                        facadeResult.setTextColor(getColor(R.color.theme_green));
                        facadeResult.setText(getString(R.string.string_03cf));
                        facadeResult.setClickable(false);
                        return;
                    }
                    // Code 10000 without data gets a toast and then falls through to the failed
                    // state.
                    ToastUtil.showShortToast(getString(R.string.string_09f2));
                } else {
                    ToastUtil.showShortToast(resp.getStatus().getDescription());
                }
            } else {
                ToastUtil.showShortToast(getString(R.string.string_03ca));
            }
        }
        // Reached on every path that did not return above, including a failed request, which shows
        // no toast here.
        facadeResult.setTextColor(getColor(R.color.theme_red));
        facadeResult.setText(R.string.string_0b5a);
    }

    /**
     * Called on an OkHttp worker thread. The result is dropped unless ActivityUtils reports the
     * activity alive, so views of a closing screen are not touched.
     */
    private void onFacadeUploadCallback(boolean isSuccess, String responseText) {
        OcspLog.logDebug("IDCardActivity onCallBack  isSuccess=" + isSuccess + "  str=" + responseText);
        if (ActivityUtils.isActivityAlive(IDCardActivity.this)) {
            runOnUiThread(() -> onFacadeUploadResult(isSuccess, responseText));
        }
    }

    /**
     * Mirrors onFacadeUploadResult for the back side, storing reverseFileId on success.
     */
    private void onReverseUploadResult(boolean isSuccess, String responseText) {
        CancelableLoadingDialog.dismissLoading();
        reverseResult.setVisibility(View.VISIBLE);
        reverseResult.setClickable(true);
        if (isSuccess) {
            Gson gson = new Gson();
            IdCardSubmitResp resp = gson.fromJson(responseText, IdCardSubmitResp.class);
            if (resp.getStatus() != null) {
                if (resp.getStatus().getCode() == 10000) {
                    if (resp.getData() != null) {
                        reverseFileId = resp.getData().getFileId();
                        reverseResult.setTextColor(getColor(R.color.theme_green));
                        reverseResult.setText(R.string.string_03cf);
                        reverseResult.setClickable(false);
                        return;
                    }
                    ToastUtil.showShortToast(getString(R.string.string_09f2));
                } else {
                    ToastUtil.showShortToast(resp.getStatus().getDescription());
                }
            } else {
                ToastUtil.showShortToast(getString(R.string.string_03ca));
            }
        }
        reverseResult.setTextColor(getColor(R.color.theme_red));
        reverseResult.setText(R.string.string_0b5a);
    }

    private void onReverseUploadCallback(boolean isSuccess, String responseText) {
        OcspLog.logDebug("IDCardActivity onCallBack  isSuccess=" + isSuccess + "  str=" + responseText);
        // Posts to the UI thread because uploadImage delivers results on an OkHttp worker thread,
        // and views may only change on the main thread.
        runOnUiThread(() -> onReverseUploadResult(isSuccess, responseText));
    }

    /**
     * cropRequestCode must be set before the picker opens. The camera or album result and the crop
     * after it read this value to know which side they belong to.
     */
    private void chooseFacadeImage() {
        cropRequestCode = FACADE_CROP_REQUEST;
        showPictureSelectDialog();
    }

    private void chooseReverseImage() {
        cropRequestCode = REVERSE_CROP_REQUEST;
        showPictureSelectDialog();
    }

    /**
     * Called after a successful crop and again when the red retry text is tapped; facadeCropFile
     * must already be set by a crop. The loading dialog shown here is closed in
     * onFacadeUploadResult.
     */
    private void uploadFacadeImage() {
        if (!facadeCropFile.exists()) {
            // 文件不存在
            ToastUtil.showShortToast(getString(R.string.string_0a63));
            return;
        }
        CancelableLoadingDialog.showLoadingDialog(IDCardActivity.this, getString(R.string.string_036d), false);
        uploadImage(uploadUrl, facadeCropFile, this::onFacadeUploadCallback);
    }

    /**
     * Same steps as uploadFacadeImage for the back side; its loading dialog is closed in
     * onReverseUploadResult.
     */
    private void uploadReverseImage() {
        if (!reverseCropFile.exists()) {
            // 文件不存在
            ToastUtil.showShortToast(getString(R.string.string_0a63));
            return;
        }
        CancelableLoadingDialog.showLoadingDialog(IDCardActivity.this, getString(R.string.string_036d), false);
        uploadImage(uploadUrl, reverseCropFile, this::onReverseUploadCallback);

    }

    /**
     * IDCardActivity_ViewBinding attaches a listener to each clickable view, so every such view
     * lands here and is told apart by id.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.facade_tips_text:
            case R.id.facade_again:
                // 点击正面照-选择图片
                chooseFacadeImage();
                break;
            case R.id.facade_result:
                // 点击正面照-上传图片
                uploadFacadeImage();
                break;
            case R.id.reverse_tips_text:
            case R.id.reverse_again:
                // 点击反面照-选择图片
                chooseReverseImage();
                break;
            case R.id.reverse_result:
                // 点击反面照-上传图片
                uploadReverseImage();
                break;
            case R.id.authentication:
                // 点击提交认证
                submitAuthentication();
                break;
            case R.id.example_image:
                // 点击查看示例图片
                photoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.photo_view:
                // 点击隐藏示例图片
                photoLayout.setVisibility(View.GONE);
                break;
            case R.id.agree_checkBox_text:
                // 勾选
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        titleView = findViewById(R.id.view_title);
        // Must run before setupAgreementText, which writes into the bound agreeCheckBoxText.
        ButterKnife.bind(IDCardActivity.this);

        setTitleRes(R.string.string_0434, TitleBarEnum.NORMAL);

        freelancerId = getIntent().getIntExtra("freelancerId", 0);
        setupAgreementText();
        // The dialog has to exist before any permission result can arrive, since
        // onRequestPermissionsResult shows it directly.
        initPermissionDialog();
    }

    /**
     * One denied permission shows the settings dialog and ends the method. Only when all are
     * granted is the note dialog dismissed and the pending camera or album action resumed by
     * request code. An empty result array, which Android delivers when a request is interrupted,
     * skips the loop and resumes the action too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionDialog.showSafely();
                return;
            }
        }
        dismissNoteDialog();
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            takePhoto();
        } else if (requestCode == ALBUM_PERMISSION_REQUEST) {
            pickFromAlbum();
        }
    }

    /**
     * Makes a new dialog on each call; its callback passes the chosen source to
     * onPictureSourceSelected.
     */
    public void showPictureSelectDialog() {
        PictureSelectDialog dialog = new PictureSelectDialog(IDCardActivity.this);
        dialog.setCallback(IDCardActivity.this::onPictureSourceSelected);
        dialog.setSystemAvatarVisible(View.VISIBLE);
        dialog.showSafely();
    }

    /**
     * Posts the file as a multipart form: a fixed fileType field of "1" plus an image/jpeg part
     * named "file". The call is enqueued, so the callback runs later on an OkHttp worker thread. A
     * network failure gives (false, ""), HTTP 200 gives (true, body text), and any other code
     * gives (false, status message).
     */
    public void uploadImage(String url, File file, StatusCallback callback) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileType", "1")
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        // When the application holds no auth token, the header is sent with an empty value.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", OCSPApplication.getInstance().getAuthToken() == null ? "" : OCSPApplication.getInstance().getAuthToken().getToken())
                .post(requestBody)
                .build();
        try {
            UploadHttpUtil.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OcspLog.logDebug("IDCardActivity: IOException " + e.getMessage());
                    if (callback != null) {
                        callback.onResult(false, "");
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    ResponseBody body = response.body();
                    // A missing body shows a toast and returns without calling the callback.
                    if (body == null) {
                        ToastUtil.showShortToast(getString(R.string.string_03ca));
                        return;
                    }
                    // string() reads the whole body and can be called only once, so the text is
                    // kept for both the log and the callback.
                    String bodyText = body.string();
                    OcspLog.logDebug("IDCardActivity:" + response.code() + "   str=" + bodyText);
                    // Only exactly 200 counts as success; a 201 or 204, for example, goes to the
                    // failure branch.
                    if (response.code() == 200) {
                        if (callback != null) {
                            callback.onResult(true, bodyText);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(false, response.message());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueueing the call, before any network work,
            // are reported the same way as a network failure.
            e.printStackTrace();
            OcspLog.logDebug("IDCardActivity: IOException0 " + e.getMessage());
            if (callback != null) {
                callback.onResult(false, "");
            }
        }
    }


    /**
     * 创建图片文件对象
     *
     * @param isClip 是否为裁剪后图片文件
     * @return 创建的图片文件对象
     */
    public File createImageFile(boolean isClip) {
        // Returns a File path only; nothing is created on disk here, and the crop app writes the
        // file. The name is IMG_CROP_ or IMG_ followed by the millisecond clock and .jpg. Below R
        // the path is in the app's own external Pictures folder. From R on it is in the public
        // Pictures folder, with a media store entry of the same name whose uri goes to photoUri.
        // Any exception returns null.
        File dir;
        try {
            String fileName;
            // 根据裁剪类型设置文件名前缀
            if (isClip) {
                fileName = "IMG_CROP_" + System.currentTimeMillis() + ".jpg";
            } else {
                fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            }
            // 根据系统版本选择文件存储方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 生成文件并插入到媒体库
                dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
                ContentValues values = new ContentValues();
                // From R on the media store refuses a set _data path; the entry is placed by folder and name instead
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // insert can return null, which leaves photoUri null while a File is still
                // returned.
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // 使用应用专属的外部存储目录
                dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            }
            return dir;
        } catch (Exception e) {
            OcspLog.logDebug("IDCardActivity createImageFile Exception " + e);
            return null;
        }
    }

    /**
     * 创建存放图片的uri对象
     *
     * @return 生成uri对象
     */
    public Uri createImageUri() {
        // 获取当前时间戳作为文件名后缀
        String fileName = "id_card_image_" + System.currentTimeMillis();
        // 检查安卓版本，如果大于等于Android Q，则使用MediaStore生成Uri对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 将文件名和类型存入ContentValues中
            ContentValues values = new ContentValues(2);
            // From Q on the display name has no extension; the MIME type alone sets the image
            // format.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // 检查当前存储卡状态，如果挂载则使用外部存储区，否则使用内部存储区
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // If external storage is not mounted, the internal media collection is used
                // instead. A null insert result reaches openCamera, which shows a toast.
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        } else {
            // 否则使用外部存储器目录生成Uri
            File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".jpg");
            // 检查安卓版本，如果大于等于Android N，则使用FileProvider生成Uri对象
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            } else { // 否则使用Uri.fromFile生成Uri对象。
                cameraUri = Uri.fromFile(imageFile);
            }
        }
        // Also stores the uri in cameraUri; openCamera assigns it again from the return value.
        return cameraUri;
    }


    /**
     * 使用系统选择出图片的方法
     */
    public void openAlbum() {
        // OPEN_DOCUMENT returns a content uri as the result intent's data, which onActivityResult
        // passes to cropPickedImage.
        Intent getAlbum = new Intent("android.intent.action.OPEN_DOCUMENT");
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        getAlbum.putExtra("crop", true);
        getAlbum.putExtra("scale", true);
        startActivityForResult(getAlbum, PICK_PHOTO_REQUEST);
    }

    /**
     * 调用照相机拍照
     */
    public void openCamera() {
        try {
            // 创建图片存储Uri
            cameraUri = createImageUri();
            // A null uri shows a toast and leaves the screen as it was.
            if (cameraUri != null) {
                // 创建Intent对象和设置extra参数
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // 启动相机应用
                startActivityForResult(takePhotoIntent, TAKE_PHOTO_REQUEST);
            } else {
                // 显示无法创建uri的提示
                ToastUtil.showShortToastRes(R.string.mine_open_camera_fail);
            }
        } catch (Exception e) { // 捕获异常，显示相机访问失败的提示并结束当前activity
            // Any exception from making the uri or launching the camera shows a toast and closes
            // this screen.
            ToastUtil.showShortToastRes(R.string.mine_no_camera_app);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelling any of the four requests leaves the previous image, crop file and upload
        // state unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            // 用户取消选择、拍照或裁剪
            if (requestCode == PICK_PHOTO_REQUEST || requestCode == TAKE_PHOTO_REQUEST
                    || requestCode == FACADE_CROP_REQUEST || requestCode == REVERSE_CROP_REQUEST) {
                return;
            }
        }
        // A camera or album result only starts the crop. The crop result comes back later through
        // this method under FACADE_CROP_REQUEST or REVERSE_CROP_REQUEST, as chosen by
        // cropRequestCode.
        if (requestCode == TAKE_PHOTO_REQUEST) {
            OcspLog.logDebug("IDCardActivity 拍照成功");
            // 拍照完成后裁剪图片
            cropPickedImage(cameraUri);
        } else if (requestCode == PICK_PHOTO_REQUEST) {
            OcspLog.logDebug("IDCardActivity 选择成功");
            // 选择图片完成后裁剪图片
            cropPickedImage(intent.getData());
        }
        // Only an OK crop result shows and uploads the image. The tips text is hidden and the
        // "again" view shown, so a later tap starts a new pick for this side.
        if (requestCode == FACADE_CROP_REQUEST && resultCode == Activity.RESULT_OK) {
            // 记录裁剪文件状态
            OcspLog.logDebug("IDCardActivity facadeCropFile  裁剪成功" + "  exists=" + facadeCropFile.exists()
                    + "  canWrite=" + facadeCropFile.canWrite() + "  canRead=" + facadeCropFile.canRead());
            facadeAgain.setVisibility(View.VISIBLE);
            facadeTipsText.setVisibility(View.INVISIBLE);
            // Loads the crop straight from its file path.
            facadeImage.setImageURI(Uri.fromFile(facadeCropFile));
            // 裁剪照片上传
            uploadFacadeImage();
        } else if (requestCode == REVERSE_CROP_REQUEST && resultCode == Activity.RESULT_OK) {
            // 记录裁剪文件状态
            OcspLog.logDebug("IDCardActivity reverseCropFile  裁剪成功" + "  exists=" + reverseCropFile.exists()
                    + "  canWrite=" + reverseCropFile.canWrite() + "  canRead=" + reverseCropFile.canRead());
            reverseAgain.setVisibility(View.VISIBLE);
            reverseTipsText.setVisibility(View.INVISIBLE);
            reverseImage.setImageURI(Uri.fromFile(reverseCropFile));
            // 裁剪照片上传
            uploadReverseImage();
        }
    }

    public void submitAuthentication() {
        // The agreement is checked before anything else; shakeViews draws attention to the box and
        // its label.
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showShortToast(getString(R.string.string_05c8));
            shakeViews(agreeCheckBox, agreeCheckBoxText);
            return;
        }
        String toastMsg = null;
        if (TextUtils.isEmpty(facadeFileId)) {
            toastMsg = "请上传身份证正面照片";
        }
        // When both IDs are missing, this check overwrites the first message, so the back-side
        // prompt is the one shown.
        if (TextUtils.isEmpty(reverseFileId)) {
            toastMsg = "请上传身份证反面照片";
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtil.showShortToast(toastMsg);
            return;
        }
        // 确认提交
        CancelableLoadingDialog.showLoadingDialog(IDCardActivity.this, getString(R.string.string_05cd), false);
        CardAuthReq cardAuthReq = new CardAuthReq();
        cardAuthReq.setFrontImgId(facadeFileId);
        cardAuthReq.setBackImgId(reverseFileId);
        cardAuthReq.setFreelancerId(freelancerId);
        // onFinish closes the loading dialog, and onServerError shows the server's message.
        ApiFactory.createAccountPointsApi().idCardAuth(cardAuthReq).enqueue(new ResponseCallback<Object>(IDCardActivity.this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                ToastUtil.showShortToast(IDCardActivity.this.getString(R.string.string_05ce));
                // The launching screen receives 200100 as the result code, and this screen closes.
                IDCardActivity.this.setResult(200100);
                IDCardActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the example-image overlay if it is open; the screen is left only when
        // the overlay is hidden.
        if (photoLayout.getVisibility() == View.VISIBLE) {
            photoLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
