/*
 * Lets the user record how a task item went, as done, failed, one of two preset block reasons, or
 * another reason typed as text, with up to three images, and then submits it. When the launching
 * intent carries taskItemStatus 1, the screen is read-only: it loads the earlier result from the
 * server and draws it under a cover view that swallows clicks. Submitting asks the file API for
 * one upload URL per image file name and uploads the images one after another on an executor
 * thread. Progress goes through a background HandlerThread into the dialog on the UI thread.
 * Finally executeTask is sent with the keys of the uploaded images; on success the local images
 * are deleted, result code 201 is set and the activity finishes.
 */
package com.heytap.ocsp.client.task.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.image.DrawingActivity;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.ImageRecyclerView;
import com.heytap.ocsp.client.common.view.custom.UploadProgressDialog2;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.ExecuteInputReq;
import com.heytap.ocsp.client.network.domain.req.GetUploadUrlReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResultResp;
import com.heytap.ocsp.client.network.domain.vo.UploadUrlVo;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import permission.PermissionGroups;
import executor.RequestQueueHolder;
import progress.UploadProgressListener;
import app.util.ActivityNavigator;
import app.util.ImageSaver;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.ToastUtil;
import app.util.UploadHttpUtil;
import app.util.UserAgreeLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import retrofit2.Response;

/**
 * 任务点执行结果提交页面
 */
@SuppressLint("NonConstantResourceId")
public class TaskItemExecuteResultSubmitActivity extends com.heytap.ocsp.client.common.activity.BaseActivity
    implements View.OnClickListener {
  /**
   * Request code for the document picker; onActivityResult matches on it to import the chosen
   * image.
   */
  static final int SELECT_PHOTO = 101;
  /**
   * Request code for the storage permission request, matched in onRequestPermissionsResult.
   */
  private static final int REQUEST_CAPTURE_CODE = 18;
  @BindView(R.id.cover_view)
  View coverView;
  @BindView(R.id.success)
  LinearLayout success;
  @BindView(R.id.success_icon)
  ImageView successIcon;
  @BindView(R.id.fail)
  LinearLayout fail;
  @BindView(R.id.fail_icon)
  ImageView failIcon;
  @BindView(R.id.no)
  LinearLayout no;
  @BindView(R.id.no_icon)
  ImageView noIcon;
  @BindView(R.id.reason_1)
  TextView reason1;
  @BindView(R.id.reason_2)
  TextView reason2;
  @BindView(R.id.reason_other)
  TextView reasonOther;
  @BindView(R.id.reason_layout)
  HorizontalScrollView reasonLayout;
  @BindView(R.id.reason_text)
  EditText reasonText;
  @BindView(R.id.upload_layout)
  LinearLayout uploadLayout;
  @BindView(R.id.join_text)
  ShapeTextView joinText;
  @BindView(R.id.image_upload)
  ImageView imageUpload;
  @BindView(R.id.image_recycler_view)
  ImageRecyclerView imageRecyclerView;
  /**
   * One upload target per requested file name. It is set in the upload-URL success callback and
   * read on the executor thread in uploadFilesSingleThread.
   */
  List<UploadUrlVo> imgFileAddUrl;
  ObjectAnimator translatorAnim;
  /**
   * Gate for the submit button. updateJoinState sets it, and onClick2 ignores join_text clicks
   * while it is false.
   */
  private boolean commit = true;
  private PermissionSettingDialog permissionSettingDialog;
  private String taskId;
  private String taskItemId;
  /**
   * The single request body, filled in step by step: the ids in initData, executeResult on each
   * option click, blockReason at submit and the attachments in submitResult.
   */
  private final ExecuteInputReq executeInput = new ExecuteInputReq();
  /**
   * In edit mode these are local file paths; in read-only mode they are attachment URLs from the
   * server. The three-image cap is checked only when image_upload is clicked.
   */
  private final List<String> imagePaths = new ArrayList<>();
  /**
   * Bound to the background "upload_files" looper, not the main one, so handleMessage runs off the
   * UI thread and hands the drawing over through runOnUiThread.
   */
  private Handler uiHandler;
  private UploadProgressDialog2 loadingDialog;
  private ExecutorService newFixedThreadPool;
  /**
   * Attachment entries, one per image that uploaded successfully. The list is cleared at the start
   * of every submission attempt so a retry does not add duplicates.
   */
  List<ExecuteInputReq.ImgAttachmentListBean> callImgFileAddUrlList =
      new ArrayList<>();
  /**
   * Maps a bare file name back to its full path so the server's upload targets, matched by file
   * name, can be tied to local files.
   */
  Map<String, String> fileNameToPathMap;
  /**
   * Sum of the sizes of all images to upload; it is the denominator of the progress percentage.
   */
  private long totalFileSize = 0L;
  /**
   * Bytes of images already finished; the current file's progress is added on top of it.
   */
  private long uploadedFileSize = 0L;
  /**
   * Percentages that updateProgress adds together; only one slot is used, so the sum is simply the
   * overall percentage.
   */
  private final int[] completness = new int[1];
  /**
   * Called on the upload looper for each progress message; the message content is ignored, and the
   * dialog always shows the latest value in completness.
   */
  Handler.Callback uploadProgressCallback =
      new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          runOnUiThread(this::updateProgress);
          return true;
        }

        private void updateProgress() {
          int total = 0;
          for (int percentage : completness) {
            total += percentage;
          }
          loadingDialog.setProgress(total);
          loadingDialog.setStatusText(getString(R.string.string_03ce));
          loadingDialog.setPercentText(total + "%");
        }
      };

  // 执行结果：0-完成；1-失败；2、3-预设原因；4-其他原因（需填写原因）

  private static void noOp(View v) {
    // 仅消费覆盖层上的点击
  }

  /**
   * Slides the view from 100 pixels above into its resting position over 200 ms. The animator is
   * kept in translatorAnim, so each call replaces the previous reference.
   */
  public void animatorIn(View dialogView) {
    translatorAnim = ObjectAnimator.ofFloat(dialogView, "translationY", -100, 0);
    translatorAnim.setDuration(200);
    translatorAnim.start();
  }

  /**
   * Has to run before any upload, because onUploadProgress posts to uiHandler; onCreate calls it
   * before initData.
   */
  public void initUploadHandler() {
    HandlerThread ht = new HandlerThread("upload_files");
    ht.start();
    uiHandler = new Handler(ht.getLooper(), uploadProgressCallback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task_item_execute_result_submit);
    // Views must be bound before initData and initListeners, which use them right away.
    ButterKnife.bind(this);
    titleView = findViewById(R.id.title_bar);
    initUploadHandler();
    loadingDialog = new UploadProgressDialog2(TaskItemExecuteResultSubmitActivity.this);
    loadingDialog.setTitleText(getString(R.string.string_0b28));
    setTitleRes(R.string.string_0b28, TitleBarEnum.NORMAL);
    permissionSettingDialog = new PermissionSettingDialog(this);
    permissionSettingDialog.setDismissListener(this::dismissNoteDialog);
    permissionSettingDialog.setResultListener(this::onPermissionDialogResult);
    // The default choice is "done" (0), so the submit button starts out enabled.
    executeInput.setExecuteResult(0);
    initData();
  }

  @Override
  protected void onDestroy() {
    // quitSafely lets messages that are already due run, then stops the upload looper thread.
    super.onDestroy();
    if (uiHandler != null) {
      uiHandler.getLooper().quitSafely();
    }
  }

  /** 初始化任务点结果,及它的监听器 */
  private void initData() {
    Intent intent = this.getIntent();
    taskId = intent.getStringExtra(Key.TASK_ID.name());
    taskItemId = intent.getStringExtra(Key.TASK_ITEM_ID.name());
    executeInput.setTaskId(taskId);
    executeInput.setTaskItemId(taskItemId);
    executeInput.setExecuteResult(0);
    initListeners();
    // A missing extra reads as 0, which opens the editable form.
    int taskItemStatus = intent.getIntExtra("taskItemStatus", 0);
    imageRecyclerView.setMaxCount(3);
    imageRecyclerView.setShowAddImage(false);
    imageRecyclerView.setItemSize(94, 94);
    imageRecyclerView.setItemMargins(0, 15, 8, 0);
    // Read-only: the cover view blocks the option widgets, the upload entry is hidden, and the
    // submit button is INVISIBLE, so it still takes its space. The stored result is then fetched.
    if (taskItemStatus == 1) {
      imageRecyclerView.setMode(1);
      imageRecyclerView.setCache(true);
      imageRecyclerView.setup();
      coverView.setVisibility(View.VISIBLE);
      uploadLayout.setVisibility(View.GONE);
      joinText.setVisibility(View.INVISIBLE);
      setTitleRes(R.string.string_0b6b, TitleBarEnum.NORMAL);
      showLoading();
      loadTaskItemResult();
    } else {
      imageRecyclerView.setMode(0);
      imageRecyclerView.setCache(false);
      imageRecyclerView.setup();
      coverView.setVisibility(View.GONE);
      uploadLayout.setVisibility(View.VISIBLE);
      joinText.setVisibility(View.VISIBLE);
      setTitleRes(R.string.string_0b28, TitleBarEnum.NORMAL);
    }
  }

  private void initListeners() {
    // Gives the cover a click listener that does nothing, so taps never reach the widgets
    // underneath.
    coverView.setOnClickListener(TaskItemExecuteResultSubmitActivity::noOp);
    reasonText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          // Checks the submit gate again after every edit, since "other reason" (4) needs
          // non-empty text.
          @Override
          public void afterTextChanged(Editable s) {
            updateJoinState();
          }
        });
    imageRecyclerView.setImageItemCallBack(
        new ImageRecyclerView.ImageItemCallBack() {
          // Opens the image in DrawingActivity with its path. The result comes back as request
          // 1021, and onActivityResult then redraws the list, which picks up the edited file.
          @Override
          public void onItemClick(int index) {
            Intent intent =
                new Intent(TaskItemExecuteResultSubmitActivity.this, DrawingActivity.class);
            intent.putExtra("imageFile", imagePaths.get(index));
            startActivityForResult(intent, 1021);
          }

          @Override
          public void onDeleteClick(int index) {
            if (imagePaths.get(index) != null) {
              File file = new File(imagePaths.get(index));
              if (file.exists()) {
                file.delete();
              }
            }
            imagePaths.remove(index);
            imageRecyclerView.removeImage(imagePaths, index);
          }

          @Override
          public void onAddClick() {}
        });
  }

  /** 获取之前的提交的任务点执行内容,并显示 */
  private void loadTaskItemResult() {
    // On success the load state is first marked as succeeded and then the data is drawn. HTTP
    // errors pass on the status code, while server and network errors pass the message or the
    // throwable.
    ApiFactory.createTaskApi()
        .getTaskItemExecutionResult(taskId, taskItemId)
        .enqueue(
            new ResponseCallback<TaskItemExecuteResultResp>(TaskItemExecuteResultSubmitActivity.this) {
              @Override
              public void onSuccess(
                  Response<ResponseMsg<TaskItemExecuteResultResp>> response,
                  ResponseMsg<TaskItemExecuteResultResp> responseBody,
                  TaskItemExecuteResultResp data) {
                showLoadResult(true, 0, null);
                renderResult(data);
              }

              @Override
              public void onServerError(int code, String message) {
                showResultState(false, message, null);
              }

              @Override
              public void onHttpError(int code) {
                showLoadResult(false, code, null);
              }

              @Override
              public void onNetworkError(Throwable throwable) {
                showResultState(false, null, throwable);
              }
            });
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  private void renderResult(TaskItemExecuteResultResp data) {
    Log.e("initViewFromData", "start to initViewFromData");
    successIcon.setImageResource(R.drawable.drawable_0ab6);
    failIcon.setImageResource(R.drawable.drawable_0ab6);
    noIcon.setImageResource(R.drawable.drawable_0ab6);
    reasonLayout.setVisibility(View.GONE);
    reasonText.setVisibility(View.GONE);
    reason1.setBackgroundResource(R.drawable.drawable_0ad5);
    reason2.setBackgroundResource(R.drawable.drawable_0ad5);
    reasonOther.setBackgroundResource(R.drawable.drawable_0ad5);
    reason1.setTextColor(getColor(R.color.theme_gray));
    reason2.setTextColor(getColor(R.color.theme_gray));
    reasonOther.setTextColor(getColor(R.color.theme_gray));
    if (data.getExecuteResult() == 0) {
      successIcon.setImageResource(R.drawable.drawable_0ab7);
    } else if (data.getExecuteResult() == 1) {
      failIcon.setImageResource(R.drawable.drawable_0ab7);
    } else if (data.getExecuteResult() == 2) {
      noIcon.setImageResource(R.drawable.drawable_0ab7);
      reasonLayout.setVisibility(View.VISIBLE);
      reason1.setBackgroundResource(R.drawable.drawable_0ada);
      reason1.setTextColor(getColor(R.color.theme_white));
    } else if (data.getExecuteResult() == 3) {
      noIcon.setImageResource(R.drawable.drawable_0ab7);
      reasonLayout.setVisibility(View.VISIBLE);
      reason2.setBackgroundResource(R.drawable.drawable_0ada);
      reason2.setTextColor(getColor(R.color.theme_white));
    } else if (data.getExecuteResult() == 4) {
      noIcon.setImageResource(R.drawable.drawable_0ab7);
      reasonLayout.setVisibility(View.VISIBLE);
      reasonOther.setBackgroundResource(R.drawable.drawable_0ada);
      reasonOther.setTextColor(getColor(R.color.theme_white));
      reasonText.setVisibility(View.VISIBLE);
      reasonText.setText(data.getBlockReason());
    }
    if (data.getAttachmentImgList() != null) {
      for (int i = 0; i < data.getAttachmentImgList().size(); i++) {
        imagePaths.add(data.getAttachmentImgList().get(i).getUrl());
      }
      imageRecyclerView.setImages(imagePaths);
    }
  }

  /** 更新按钮状态是否可用 */
  private void updateJoinState() {
    if (executeInput.getExecuteResult() != 4) {
      joinText.setSolidColor(getColor(R.color.theme_green));
      joinText.setTextColor(getColor(R.color.theme_white));
      commit = true;
    } else if (executeInput.getExecuteResult() == 4
        && !TextUtils.isEmpty(reasonText.getText().toString())) {
      joinText.setSolidColor(getColor(R.color.theme_green));
      joinText.setTextColor(getColor(R.color.theme_white));
      commit = true;
    } else {
      joinText.setSolidColor(getColor(R.color.theme_gray));
      joinText.setTextColor(getColor(R.color.theme_gray_alpha));
      commit = false;
    }
    joinText.applyShape();
  }

  /** 图片返回后的处理 */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 从相册返回的数据
    if (requestCode == SELECT_PHOTO) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        if (uri != null) {
          try {
            Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));

            String targetIoFilepath = ImageSaver.createImageFilePath();
            // A missing target path is turned into an IOException so it goes to the same catch;
            // the image is then not added and the list stays as it was.
            if (targetIoFilepath == null) {
              throw new IOException("pictures directory unavailable");
            }
            File targetFile = new File(targetIoFilepath);
            if (!targetFile.exists()) {
              targetFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(targetFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
            out.flush();
            out.close();

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri afUri = Uri.fromFile(targetFile);
            intent.setData(afUri);

            imagePaths.add(targetIoFilepath);
            refreshImageView();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } else if (requestCode == 1021) {
      refreshImageView();
    }
  }

  @Override
  @OnClick
  public void onClick(View view) {
    successIcon.setImageResource(R.drawable.drawable_0ab6);
    failIcon.setImageResource(R.drawable.drawable_0ab6);
    noIcon.setImageResource(R.drawable.drawable_0ab6);
    reasonLayout.setVisibility(View.GONE);
    reasonText.setVisibility(View.GONE);
    reason1.setBackgroundResource(R.drawable.drawable_0ad5);
    reason2.setBackgroundResource(R.drawable.drawable_0ad5);
    reasonOther.setBackgroundResource(R.drawable.drawable_0ad5);
    reason1.setTextColor(getColor(R.color.theme_gray));
    reason2.setTextColor(getColor(R.color.theme_gray));
    reasonOther.setTextColor(getColor(R.color.theme_gray));
    switch (view.getId()) {
      case R.id.success:
        successIcon.setImageResource(R.drawable.drawable_0ab7);
        executeInput.setExecuteResult(0);
        break;
      case R.id.fail:
        failIcon.setImageResource(R.drawable.drawable_0ab7);
        executeInput.setExecuteResult(1);
        break;
      case R.id.reason1:
        noIcon.setImageResource(R.drawable.drawable_0ab7);
        reasonLayout.setVisibility(View.VISIBLE);
        reason1.setBackgroundResource(R.drawable.drawable_0ada);
        reason1.setTextColor(getColor(R.color.theme_white));
        executeInput.setExecuteResult(2);
        break;
      case R.id.no:
        noIcon.setImageResource(R.drawable.drawable_0ab7);
        reasonLayout.setVisibility(View.VISIBLE);
        reason1.setBackgroundResource(R.drawable.drawable_0ada);
        reason1.setTextColor(getColor(R.color.theme_white));
        if (executeInput.getExecuteResult() < 2) {
          animatorIn(reasonLayout);
        }
        executeInput.setExecuteResult(2);
        break;
      case R.id.reason_other:
        noIcon.setImageResource(R.drawable.drawable_0ab7);
        reasonLayout.setVisibility(View.VISIBLE);
        reasonOther.setBackgroundResource(R.drawable.drawable_0ada);
        reasonOther.setTextColor(getColor(R.color.theme_white));
        reasonText.setVisibility(View.VISIBLE);
        if (executeInput.getExecuteResult() != 4) {
          animatorIn(reasonText);
        }
        executeInput.setExecuteResult(4);
        break;
      case R.id.reason2:
        noIcon.setImageResource(R.drawable.drawable_0ab7);
        reasonLayout.setVisibility(View.VISIBLE);
        reason2.setBackgroundResource(R.drawable.drawable_0ada);
        reason2.setTextColor(getColor(R.color.theme_white));
        executeInput.setExecuteResult(3);
        break;
      default:
        break;
    }
    updateJoinState();
  }

  @OnClick(
      value = {
        R.id.image_upload,
        R.id.join_text,
      })
  public void onClick2(View view) {
    switch (view.getId()) {
      case R.id.join_text:
        if (!commit) {
          return;
        }
        executeInput.setBlockReason(reasonText.getText().toString().trim());
        requestUploadUrls();
        break;
      case R.id.image_upload:
        if (imagePaths.size() == 3) {
          ToastUtil.showLongToastRes(R.string.string_0ab7);
          return;
        }
        if (!PermissionUtils.requestPermissionsIfNeeded(
            TaskItemExecuteResultSubmitActivity.this, REQUEST_CAPTURE_CODE, PermissionGroups.getStoragePermissions())) {
          showNoteDialog(
              getString(R.string.mine_permission_tips),
              getString(R.string.mine_permission_storage),
              null);
          return;
        }
        openImagePicker();
        break;
      default:
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // One denied entry is enough to show the settings dialog, log a refusal and stop. Only when
    // every entry is granted, which includes an empty result array, is the note dialog closed, a
    // grant logged and the picker opened.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_CAPTURE_CODE) {
      for (int i = 0; i < permissions.length; i++) {
        int grantResult = grantResults[i];
        if (grantResult == PackageManager.PERMISSION_DENIED) {
          permissionSettingDialog.showSafely();
          UserAgreeLog.logUserAgree(
              this, 4, 2, 4, Manifest.permission.WRITE_EXTERNAL_STORAGE);
          return;
        }
      }
      dismissNoteDialog();
      UserAgreeLog.logUserAgree(this, 4, 2, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // 表示点击了允许
      openImagePicker();
    }
  }

  private void refreshImageView() {
    imageRecyclerView.setImages(imagePaths);
  }

  /**
   * Asks for any openable image; the chosen URI comes back under SELECT_PHOTO.
   */
  private void openImagePicker() {
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.putExtra("crop", true);
    intent.putExtra("scale", true);
    startActivityForResult(intent, SELECT_PHOTO);
  }

  /**
   * Opens the app's system settings only when the user chose that in the permission dialog.
   */
  private void onPermissionDialogResult(boolean goToSettings) {
    if (goToSettings) {
      ActivityNavigator.openAppSettings(this);
    }
  }

  /**
   * Shows the progress dialog and clears earlier attachments. With no images it goes straight to
   * submitResult; otherwise it asks for upload URLs by file name and uploads once they arrive.
   * Each error path closes the dialog and leaves the form as it is, ready for another try.
   */
  private void requestUploadUrls() {
    loadingDialog.show();
    callImgFileAddUrlList.clear();
    if (imagePaths.size() == 0) {
      submitResult();
      return;
    }
    fileNameToPathMap = buildFileNameMap();
    GetUploadUrlReq vo = new GetUploadUrlReq();
    vo.setArgs(getFileNames());
    ApiFactory.createFileApi().getUploadUrl(vo)
        .enqueue(new ResponseCallback<List<UploadUrlVo>>(this) {
          @Override
          public void onSuccess(Response<ResponseMsg<List<UploadUrlVo>>> response,
                                ResponseMsg<List<UploadUrlVo>> msg, List<UploadUrlVo> data) {
            imgFileAddUrl = data;
            startUpload();
          }

          @Override
          public void onServerError(int code, String message) {
            loadingDialog.dismiss();
            ToastUtil.showShortToast(message);
          }

          @Override
          public void onHttpError(int code) {
            super.onHttpError(code);
            loadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(Throwable throwable) {
            super.onNetworkError(throwable);
            loadingDialog.dismiss();
          }
        });
  }

  /**
   * The file name is the text after the last '/', for example "/x/Pictures/a.jpg" gives "a.jpg"; a
   * path with no slash is used whole. When two paths share a file name, the later one wins.
   */
  private Map<String, String> buildFileNameMap() {
    Map<String, String> fileNameToPath = new HashMap<>();
    for (String path : imagePaths) {
      String fileName = path.substring(path.lastIndexOf("/") + 1);
      fileNameToPath.put(fileName, path);
      OcspLog.logDebug("路径：" + path);
    }
    return fileNameToPath;
  }

  /**
   * Keeps the order of imagePaths and keeps duplicate names; it uses the same name rule as
   * buildFileNameMap so the server's names match the map keys.
   */
  private List<String> getFileNames() {
    List<String> files = new ArrayList<>();
    for (String path : imagePaths) {
      String fileName = path.substring(path.lastIndexOf("/") + 1);
      files.add(fileName);
    }
    return files;
  }

  /**
   * Adds every image's size to totalFileSize before the first upload begins, so the percentage has
   * its denominator; a file that does not exist adds 0.
   */
  private UploadProgressListener createUploadListener() {
    for (String imagePath : imagePaths) {
      File file = new File(imagePath);
      totalFileSize += file.length();
    }
    return this::onUploadProgress;
  }

  /**
   * Percent = (uploadedFileSize + totalSize) * 99 / totalFileSize, cut down to an int. Example:
   * with a total of 1000 bytes, 400 already done and 300 sent of the current file, (400 + 300) *
   * 99 / 1000 = 69.3, shown as 69. The percentage is set before a completed file's singleSize is
   * added to the done count.
   */
  private synchronized void onUploadProgress(
      long totalSize, long singleSize, boolean completed) {
    // 进度最多为99
    completness[0] = (int) ((uploadedFileSize + totalSize) * 1.0F * 99.0F / totalFileSize);
    uiHandler.sendEmptyMessage(1);
    if (completed) {
      uploadedFileSize += singleSize;
    }
  }

  /**
   * Runs on the executor thread and uploads one file at a time in the server's list order. Null
   * entries, names missing from the map and empty paths are skipped. Only successful uploads
   * become attachments, keeping their key and their index in the server list as the order;
   * failures are logged and dropped. Submission always goes ahead afterwards.
   */
  private void uploadFilesSingleThread(UploadProgressListener callback) {
    OcspLog.logDebug("====>>enter prepareSingleThreadUpload");
    long lastTime = System.currentTimeMillis();
    for (int i = 0; i < imgFileAddUrl.size(); i++) {
      UploadUrlVo addUrl = imgFileAddUrl.get(i);
      if (addUrl == null) {
        continue;
      }
      OcspLog.logDebug("====>>enter prepareSingleThreadUpload  " + i);
      if (fileNameToPathMap != null && fileNameToPathMap.containsKey(addUrl.getFileName())) {
        String filePath = fileNameToPathMap.get(addUrl.getFileName());
        if (!TextUtils.isEmpty(filePath)) {
          File file = new File(filePath);
          boolean uploaded = UploadHttpUtil.uploadFileWithProgressResult(addUrl.getUrl(), file, callback);
          if (uploaded) {
            OcspLog.logDebug("TaskItemExecuteResultSubmitActivity"
                + String.format("  %s upload success!", addUrl.getFileName()));
          } else {
            OcspLog.logDebug("TaskItemExecuteResultSubmitActivity"
                + String.format("  %s upload fail!", addUrl.getFileName()));
          }

          ExecuteInputReq.ImgAttachmentListBean callImgFileAddUrl =
              new ExecuteInputReq.ImgAttachmentListBean();
          callImgFileAddUrl.setKey(addUrl.getKey());
          callImgFileAddUrl.setOrder(i);
          if (uploaded) {
            callImgFileAddUrlList.add(callImgFileAddUrl);
          }
        }
      }
      OcspLog.logDebug("====>>上传耗时=" + ((System.currentTimeMillis() - lastTime) / 1000) + "s");
    }
    Log.d(
        "TaskItemExecuteResultSubmitActivity",
        String.format(
            "total cost time: %sS", (System.currentTimeMillis() - lastTime) / 1000));
    submitResult();
  }

  /**
   * On success the dialog is closed, every file in imagePaths that exists is deleted, the user is
   * told, result 201 is set and the activity finishes. On errors only the dialog is closed, so the
   * user can submit again.
   */
  private void submitResult() {
    executeInput.setImgAttachmentList(callImgFileAddUrlList);
    ApiFactory.createTaskApi().executeTask(executeInput)
        .enqueue(new ResponseCallback<Object>(this) {
          @Override
          public void onSuccess(
              Response<ResponseMsg<Object>> response, ResponseMsg<Object> msg, Object data) {
            TaskItemExecuteResultSubmitActivity.this.loadingDialog.dismiss();
            for (int i = 0; i < imagePaths.size(); i++) {
              File file = new File(imagePaths.get(i));
              if (file.exists()) {
                file.delete();
              }
            }

            ToastUtil.showShortToast(
                TaskItemExecuteResultSubmitActivity.this.getString(R.string.string_0b26));
            TaskItemExecuteResultSubmitActivity.this.setResult(201);
            TaskItemExecuteResultSubmitActivity.this.finish();
          }

          @Override
          public void onServerError(int code, String message) {
            TaskItemExecuteResultSubmitActivity.this.loadingDialog.dismiss();
            ToastUtil.showShortToast(message);
          }

          @Override
          public void onHttpError(int code) {
            super.onHttpError(code);
            TaskItemExecuteResultSubmitActivity.this.loadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(Throwable throwable) {
            super.onNetworkError(throwable);
            TaskItemExecuteResultSubmitActivity.this.loadingDialog.dismiss();
          }
        });
  }

  /**
   * The executor is fetched from RequestQueueHolder the first time only. The listener is built on
   * the calling thread before the task is queued, so totalFileSize is complete before any progress
   * arrives.
   */
  private void startUpload() {
    if (newFixedThreadPool == null) {
      newFixedThreadPool = RequestQueueHolder.getInstance().getExecutor();
    }
    UploadProgressListener listener = createUploadListener();
    newFixedThreadPool.execute(
        () -> {
          uploadFilesSingleThread(listener);
        });
  }
}
