/*
 * Screen for writing a complaint about the bug whose id arrives in the "id" intent extra: the user
 * enters a description, picks a complaint type and attaches images, videos and other files.
 * onCreate wires the input box, both result launchers, the attachment grid and the type spinner,
 * then fetches static info that fills the tip text and the spinner items. Each pick passes a
 * permission check and the document picker; every returned URI is handled on an executor, queried
 * for metadata and appended to selectFiles on the UI thread, and that list also backs the
 * attachment adapter. Submitting builds an UploadBean from the adapter data and hands it to
 * UpLoadFileManager, whose callbacks chain URL request, compression and upload, gather file
 * entries into a ComplaintReq and finally submit it.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.executor.ExecutorHolder;
import executor.RequestQueueHolder;
import app.util.PermissionUtils;
import permission.PermissionGroups;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.DisplayUtils;
import app.util.FeedbackSubmitter;
import app.util.FilePathUtil;
import app.util.OcspLog;
import app.util.SpUtil;
import app.util.SpanStyler;
import app.util.ToastUtil;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.file.SelectFile;
import com.heytap.ocsp.client.bean.other.FileBean;
import com.heytap.ocsp.client.bean.other.ImageBean;
import com.heytap.ocsp.client.bean.other.UploadBean;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.defect.upload.UpLoadFileManager;
import com.heytap.ocsp.client.network.domain.req.ComplaintReq;
import com.heytap.ocsp.client.network.domain.resp.DetailStaticInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.olc.SelectFileType;
import com.heytap.ocsp.client.olc.adapter.OlcAttachmentAdapter;
import com.heytap.ocsp.client.olc.adapter.TypeInfoAdapter;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.platform.oms.oauth.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class RetrialApplyActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Set to 101 by openImagePicker and to 102 by openFilePicker just before launching.
     * onPickResult drops results for any other value, and handleSelectedUri reads it when its task
     * runs, not when the result arrived, to decide how to classify each URI.
     */
    private int pickType;
    /**
     * Holds the value of the selected spinner item and stays -1 until a selection arrives.
     * validateInput refuses to submit while it is negative.
     */
    int complainType = -1;
    @BindView(R.id.content)
    AppCompatEditText contentDes;
    @BindView(R.id.text_limit)
    AppCompatTextView textLimit;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.file)
    AppCompatImageView file;
    /**
     * Captured in onCreate and then used from executor threads for metadata queries, type lookups
     * and taking persistable URI grants.
     */
    ContentResolver contentResolver;
    @BindView(R.id.apply_type_spinner)
    Spinner applyTypeSpinner;
    @BindView(R.id.source_rv)
    RecyclerView sourceRv;
    /**
     * Read from the "id" extra, so it is null when that extra is absent. It is passed to the
     * static info request and stamped on the complaint request and on every uploaded file entry.
     */
    String bugId;
    TypeInfoAdapter typeAdapter;
    @BindView(R.id.tips)
    AppCompatTextView tips;
    OlcAttachmentAdapter attachmentAdapter;
    PermissionSettingDialog permissionDialog;
    /**
     * The adapter is given this same list. Click positions index into it, and entries are appended
     * and removed on the UI thread.
     */
    List<SelectFile> selectFiles = new ArrayList<>();
    private UploadProgressDialog uploadProgressDialog;//添加文件时，弹窗，显示上传文件进度
    private ActivityResultLauncher<Intent> intentLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Set to 111 before an album permission request and to 112 before a storage request, always
     * before the launcher starts. handlePermissionResult checks grants only for these two values
     * and reopens the matching picker.
     */
    private int permissionType;

    /**
     * Hands the adapter the shared list itself, not a snapshot. It touches views, so callers off
     * the UI thread go through refreshAttachments or appendSelection, which post it with
     * runOnUiThread.
     */
    private void refreshAdapter() {
        attachmentAdapter.setData(selectFiles);
    }

    @SuppressLint({"DefaultLocale", "StringFormatInvalid"})
    private void showStaticInfo(DetailStaticInfoResp info) {
        if (info == null) {
            return;
        }
        // The format gets the maximum, the current number and their difference. For example, a
        // maximum of 3 with a current number of 1 yields the arguments 3, 1 and 2.
        String tip = String.format(getString(R.string.string_0338), info.getMaxNum(), info.getNum(), (info.getMaxNum() - info.getNum()));
        tips.setText(tip);
        // Replaces the spinner items. The selection listener later maps positions into this same
        // item list to set complainType.
        typeAdapter.updateItems(info.getType());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == contentDes.getId()) {
            if (canScrollText(contentDes)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Opens a multi-select document picker over every MIME type. The result comes back through
     * intentLauncher to onPickResult, so registerActivityResult must already have run.
     */
    private void openFilePicker() {
        pickType = 102;
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        pickIntent.setType("*/*");
        intentLauncher.launch(pickIntent);
    }

    private void openImagePicker() {
        pickType = 101;
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        String[] extraMimeType = {"image/*", "video/*"};
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeType);
        pickIntent.setType("*/*");
        intentLauncher.launch(pickIntent);
    }

    /**
     * handleSelectedUri calls this from an executor thread. Posting keeps view changes on the UI
     * thread. Because it is posted after appendSelection's runnable from the same task, the counts
     * already include the new entry.
     */
    private void postUpdateButtons() {
        runOnUiThread(this::updateAddButtons);
    }

    /**
     * Images and videos share one quota. onPickResult and updateAddButtons compare this count
     * against 12. It iterates without the lock and is called from the UI thread.
     */
    private int countImagesAndVideos() {
        int count = 0;
        for (SelectFile selectFile : selectFiles) {
            if (selectFile.getType() == SelectFileType.IMAGE.value || selectFile.getType() == SelectFileType.VIDEO.value) {
                count++;
            }
        }
        return count;
    }

    private int countFiles() {
        int count = 0;
        for (SelectFile selectFile : selectFiles) {
            if (selectFile.getType() == SelectFileType.FILE.value) {
                count++;
            }
        }
        return count;
    }

    /**
     * Disables a button and swaps its icon once its quota is reached: 12 for images and videos
     * together, 2 for files. For example, 11 images leave the image button clickable; one more
     * image makes 12 and disables it, and deleting any one of them enables it again.
     */
    private void updateAddButtons() {
        int fileCount = countFiles();
        int imageCount = countImagesAndVideos();
        if (imageCount >= 12) {
            image.setClickable(false);
            image.setImageResource(R.drawable.drawable_0a92);
        } else {
            image.setClickable(true);
            image.setImageResource(R.drawable.drawable_0a93);
        }
        if (fileCount >= 2) {
            file.setClickable(false);
            file.setImageResource(R.drawable.drawable_0a94);
        } else {
            file.setClickable(true);
            file.setImageResource(R.drawable.drawable_0a95);
        }
    }

    /**
     * The order matters. ButterKnife.bind must precede any use of a bound view. Both launchers are
     * registered here, during creation, as the Activity Result API requires. The spinner adapter
     * must exist before fetchDetailStaticInfo, because its success path calls
     * typeAdapter.updateItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrial_apply);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.back));
       setTitleRes(R.string.string_03a4, TitleBarEnum.NORMAL);
       contentResolver = getContentResolver();
       bugId = getIntent().getStringExtra("id");
       initContentInput();
       registerPermissionLauncher();
       registerActivityResult();
       initAttachmentList();
       initApplyTypeSpinner();
        fetchDetailStaticInfo();
    }


    /**
     * Shows a loading dialog and enqueues the request, and onFinish dismisses that dialog. Success
     * shows the loaded state and then applies the data. HTTP and network failures go to
     * showLoadResult with the code or the throwable, while server errors show the server's message
     * through showResultState.
     */
    private void fetchDetailStaticInfo() {
       showLoading();
       ApiFactory.createFeedbackApi().getDetailStaticInfo(bugId)
               .enqueue(new ResponseCallback<DetailStaticInfoResp>(this) {
                   @Override
                   public void onFinish() {
                       super.onFinish();
                       CancelableLoadingDialog.dismissLoading();
                   }

                   @Override
                   public void onSuccess(Response<ResponseMsg<DetailStaticInfoResp>> response,
                                         ResponseMsg<DetailStaticInfoResp> body, DetailStaticInfoResp data) {
                  showLoadResult(true, 0, null);
                       showStaticInfo(data);
                   }

                   @Override
                   public void onHttpError(int code) {
                       showLoadResult(false, code, null);
                   }

                   @Override
                   public void onServerError(int code, String msg) {
                       showResultState(false, msg, null);
                   }

                   @Override
                   public void onNetworkError(Throwable t) {
                       showLoadResult(false, 0, t);
                   }
               });
    }

    /**
     * Both pickers share this single StartActivityForResult launcher, so pickType is the only
     * thing telling their results apart.
     */
    private void registerActivityResult() {
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
    }

    private void initAttachmentList() {
        attachmentAdapter = new OlcAttachmentAdapter(this, true);
        // Three columns with vertical scrolling turned off, so every attachment is laid out at
        // once inside the outer page instead of scrolling within the grid.
        sourceRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sourceRv.setHasFixedSize(true);
        sourceRv.setNestedScrollingEnabled(false);
        sourceRv.setAdapter(attachmentAdapter);
        attachmentAdapter.setListener(new OlcAttachmentAdapter.AttachmentItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes selectFiles directly, which works because the adapter was
                // given that same list.
                SelectFile select = selectFiles.get(position);
                // Plain file entries have no preview. Only image and video entries launch an
                // external viewer.
                if (select.getType() == SelectFileType.FILE.value) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String type;
                if (select.getType() == SelectFileType.IMAGE.value) {
                    type = "image/*";
                } else {
                    type = "video/*";
                }
                // Grants the viewer read access to the content URI; without it, a viewer in
                // another app could not open the attachment.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(select.getUri()), type);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    OlcLogger.logOlc("Exception open "
                            + (select.getType() == SelectFileType.IMAGE.value ? "image" : select.getType() == SelectFileType.VIDEO.value ? "video" : "file")
                            + "exception." + e);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Takes the same lock that the executor thread holds while it scans the list for
                // duplicates.
                synchronized (selectFiles) {
                    selectFiles.remove(position);
                }
                // Both the list refresh and the button state are posted to the UI thread, so a
                // deletion can re-enable a button that was disabled at its limit.
                refreshAttachments();
                postUpdateButtons();
            }
        });
    }

    private void refreshAttachments() {
        runOnUiThread(this::refreshAdapter);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initContentInput() {
        contentDes.setOnTouchListener(this);
        contentDes.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 1000; for example, 37 characters gives "37/1000".
                // This watcher only reports the count; it does not cut the text.
                textLimit.setText(s.length() + "/1000");
            }
        });
    }

    /**
     * maxScrollY is the layout height minus the visible content height. For a 600 px layout in a
     * 400 px view with 20 px top and bottom padding, the visible height is 360, maxScrollY is 240
     * and scrollE is 239, so every scrollY from 0 to 240 returns true. For a 100 px layout the
     * same view gives -260, and scrollY 0 returns false. A null layout or an exact fit returns
     * false.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        Layout layout = editText.getLayout();
        if (layout == null) return false;

        int maxScrollY = layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScrollY == 0) return false;

        int scrollE = maxScrollY - 1;
        return scrollY > 0 || scrollY < scrollE;
    }

    /**
     * The result map is keyed by permission name and holds whether each permission was granted.
     */
    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::handlePermissionResult);
    }

    /**
     * A null map only logs. For 111 and 112, any permission that is not granted opens the settings
     * dialog and returns without opening a picker. An empty map passes the loop, so the picker
     * opens. Other permissionType values skip the check, close the note dialog and open nothing.
     */
    private void handlePermissionResult(java.util.Map<String, Boolean> results) {
        if (results == null) {
            OlcLogger.logOlc("selectFile nothing");
            return;
        }
        OlcLogger.logOlc("selectFile result is " + results);
        if (permissionType == 112 || permissionType == 111) {
            for (String permission : results.keySet()) {
                // Writes false under each permission name seen in the result. This happens before
                // that permission's grant is checked.
                SpUtil.putValues(OCSPApplication.getInstance(), new SpUtil.KeyValue(permission, false));
                Boolean granted = results.get(permission);
                OlcLogger.logOlc("selectFile showPermission result = " + permission + "  aBoolean = " + granted);
                if (null != granted && granted) {
                    continue;
                } else {
                    showPermissionDialog();
                    return;
                }
            }
        }
        dismissNoteDialog();
        if (permissionType == 111) {
            openImagePicker();
        } else if (permissionType == 112) {
            openFilePicker();
        }
    }

    /**
     * Created once and then reused. Its dismiss listener closes the note dialog, and a true result
     * opens this app's system settings page. Nothing is shown once the activity is no longer
     * valid.
     */
    private void showPermissionDialog() {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        if (null == permissionDialog) {
            permissionDialog = new PermissionSettingDialog(this);
            permissionDialog.setDismissListener(this::dismissNoteDialog);
            permissionDialog.setResultListener(this::openAppSettings);
        }
        permissionDialog.showSafely();
    }

    private void openAppSettings(boolean aBoolean) {
        if (aBoolean) {
            ActivityNavigator.openAppSettings(this);
        }
    }

    /**
     * The dropdown is offset 150 px downward and is as wide as the screen minus 36 dp. For
     * example, on a 1080 px screen where dp2px returns 108 for 36 dp, the dropdown is 972 px wide.
     */
    private void initApplyTypeSpinner() {
        typeAdapter = new TypeInfoAdapter(this);
        applyTypeSpinner.setAdapter(typeAdapter);
        applyTypeSpinner.setDropDownVerticalOffset(150);
        applyTypeSpinner.setDropDownWidth(DisplayUtils.getScreenSize(this).x - DensityUtils.dp2px(this, 36.0F));
        applyTypeSpinner.setPopupBackgroundResource(R.drawable.drawable_0aee);
        applyTypeSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current item list, and complainType takes
                // that item's value.
                complainType = typeAdapter.getItems().get(position).getValue();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                Log.e("=======", "onNothingSelected");
            }
        });
    }


    /**
     * A type must be selected, and the description needs at least 5 characters. For example,
     * "abcd" is rejected and "abcde" passes. A null Editable skips the length check.
     */
    private boolean validateInput() {
        if (complainType < 0) {
            ToastUtil.showShortToastRes(R.string.string_02c6);
            return false;
        }
        if (contentDes.getText() != null && contentDes.getText().length() < 5) {
            ToastUtil.showShortToastRes(R.string.string_02c6);
            return false;
        }
        return true;
    }

    @Override
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_0383) {
            if (validateInput()) {
                submitComplaint();
            }
        } else if (id == R.id.file) {
            boolean hasPermission = PermissionUtils.hasAllPermissions(this, PermissionGroups.getStoragePermissions());
            if (hasPermission) {
                openFilePicker();
            } else {
                showNoteDialog(getString(R.string.mine_permission_tips),
                        getString(R.string.mine_permission_storage), null);
                permissionType = 112;
                permissionLauncher.launch(PermissionGroups.getStoragePermissions());
            }
        } else if (id == R.id.image) {
            boolean hasPermission = PermissionUtils.hasAllPermissions(this, PermissionGroups.getAlbumPermissions());
            if (hasPermission) {
                openImagePicker();
            } else {
                showNoteDialog(getString(R.string.mine_permission_tips),
                        getString(R.string.mine_permission_storage), null);
                permissionType = 111;
                permissionLauncher.launch(PermissionGroups.getAlbumPermissions());
            }
        }
    }


    /**
     * Runs on the executor thread. Metadata is filled in there, and only the append moves to the
     * UI thread.
     */
    private void addFileSelection(Uri selectedUri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.FILE.value);
        f.setUri(selectedUri.toString());
        fillFileInfo(selectedUri, f);
        appendSelection(f, refresh);
    }

    /**
     * Builds an image entry on the executor thread from the URI and its queried metadata, then
     * appends it on the UI thread.
     */
    private void addImageSelection(Uri selectedUri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.IMAGE.value);
        f.setUri(selectedUri.toString());
        fillImageInfo(selectedUri, f);
        appendSelection(f, refresh);
    }

    /**
     * Builds a video entry, including its duration, on the executor thread, then appends it on the
     * UI thread.
     */
    private void addVideoSelection(Uri selectedUri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.VIDEO.value);
        f.setUri(selectedUri.toString());
        fillVideoInfo(selectedUri, f);
        appendSelection(f, refresh);
    }

    /**
     * The add and the refresh happen together on the UI thread. The lock matches the one used by
     * onDeleteClick and by handleSelectedUri's duplicate scan.
     */
    private void appendSelection(SelectFile f, boolean refresh) {
        runOnUiThread(() -> {
            synchronized (selectFiles) {
                selectFiles.add(f);
            }
            if (refresh) refreshAdapter();
        });
    }

    /**
     * Reads MIME type, size and display name from the first row. If the query throws, returns no
     * cursor or has no rows, the entry keeps only its type and URI. Creation time comes from the
     * resolved local path; when path resolution throws, it is set to 0.
     */
    private void fillFileInfo(Uri result, SelectFile file) {
        String[] projection = {MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DISPLAY_NAME};
        Cursor cursor;
        try {
            cursor = contentResolver.query(result, projection, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getFileInfo Exception " + e);
            cursor = null;
        }

        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
            cursor.close();
            try {
                String filepath = FilePathUtil.getPathFromUri(this, result);
                if (filepath != null) {
                    File f = new File(filepath);
                    file.setFilePath(filepath);
                    file.setCreateTime(f.lastModified());
                }
            } catch (Exception e) {
                file.setCreateTime(0);
            }
            file.setMimeType(mimeType);
            file.setFileName(displayName);
            file.setFileSize(size);
            OlcLogger.logOlc("selectFile choose FILE   \n"
                    + "DISPLAY_NAME=" + displayName + "\n"
                    + "MIME_TYPE=" + mimeType + "\n"
                    + "SIZE=" + size + "\n"
                    + "time=" + new Date(file.getCreateTime()) + "\n"
                    + "path=" + file.getFilePath());
        }
    }

    private void fillImageInfo(Uri result, SelectFile file) {
        Cursor cursor;
        try {
            cursor = contentResolver.query(result, null, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getImageInfo Exception " + e);
            cursor = null;
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = "image/*";
            try {
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            } catch (Exception ignore) {
                // ignore
            }
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            cursor.close();
            file.setMimeType(mimeType);
            file.setFileName(displayName);
            file.setFileSize(size);
            try {
                String filepath = FilePathUtil.getPathFromUri(this, result);
                if (filepath != null) {
                    File f = new File(filepath);
                    file.setFilePath(filepath);
                    file.setCreateTime(f.lastModified());
                }
            } catch (Exception e) {
                file.setCreateTime(0);
            }
            OlcLogger.logOlc("selectFile choose Images   \n"
                    + "DISPLAY_NAME=" + displayName + "\n"
                    + "MIME_TYPE=" + mimeType + "\n"
                    + "SIZE=" + size + "\n"
                    + "time=" + new Date(file.getCreateTime()) + "\n"
                    + "path=" + file.getFilePath());
        }
    }

    /**
     * Schedules nothing once the activity is no longer valid. Otherwise each URI becomes its own
     * executor task.
     */
    private void processUriAsync(Uri selectedFile) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        ExecutorHolder.getInstance().getExecutor().execute(() -> handleSelectedUri(selectedFile));
    }

    /**
     * Runs on the executor thread, one task per URI. The duplicate check compares URI strings
     * against whatever is in selectFiles when this task runs, so it catches repeats already
     * added to the list.
     */
    private void handleSelectedUri(Uri selectedFile) {
        synchronized (selectFiles) {
            for (int i = 0; i < selectFiles.size(); i++) {
                if (selectFiles.get(i).getUri().equals(selectedFile.toString())) {
                    ToastUtil.showShortToast(getString(R.string.string_034c));
                    return;
                }
            }
        }
        // Asks the media scanner to scan the URI before its type is read.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, selectedFile));
        // Keeps read access to the URI beyond this picker result, because the file is read again
        // later during upload.
        contentResolver.takePersistableUriPermission(selectedFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileType = contentResolver.getType(selectedFile);
        OlcLogger.logOlc("selectFile choose result ,file uri is " + selectedFile.toString() + "   fileType=" + fileType);
        // With no resolvable type, the user gets a toast and the URI is dropped before any entry
        // is built.
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(getString(R.string.string_0a64));
            return;
        }
        // In image mode, only types starting with "image" or "video" are added; any other type is
        // skipped without a message.
        if (pickType == 101) {
            if (fileType.startsWith("image")) {
                addImageSelection(selectedFile, true);
            } else if (fileType.startsWith("video")) {
                addVideoSelection(selectedFile, true);
            }
        } else if (pickType == 102) {
            addFileSelection(selectedFile, true);
        }

        postUpdateButtons();
    }

    /**
     * Does nothing unless pickType is 101 or 102, the result code is RESULT_OK and data is
     * present. A single pick arrives in getData and a multiple pick in ClipData. Counts are taken
     * once, before any async task runs, so picks still in progress are not yet counted.
     */
    private void onPickResult(ActivityResult result) {
        Intent intent = result.getData();
        OlcLogger.logOlc("selectFile choose result ,intent is " + intent + ","
                + "resultCode is " + result.getResultCode() + "  currentRequest=" + pickType);
        if (!(pickType == 101
                || pickType == 102)) {
            return;
        }
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        if (intent == null) {
            OlcLogger.logOlc("selectFile choose intent is null");
            return;
        }
        Uri selectedFile = intent.getData();
        int imageAndVideoCount = countImagesAndVideos();
        int fileCount = countFiles();
        if (selectedFile != null) {
            if (pickType == 101 && imageAndVideoCount < 12) {
                processUriAsync(selectedFile);
            } else if (pickType == 102 && fileCount < 2) {
                processUriAsync(selectedFile);
            }
        } else {
            ClipData clipData = intent.getClipData();
            if (clipData == null) {
                return;
            }
            if (pickType == 101 && imageAndVideoCount < 12) {
                // Caps the batch at the remaining slots. For example, with 10 images or videos
                // already attached and 5 picked, only items 0 and 1 are processed. Duplicates
                // dropped later still take up a slot in this loop.
                for (int i = 0; i < clipData.getItemCount() && i + imageAndVideoCount < 12; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    processUriAsync(item.getUri());
                }
            } else if (pickType == 102 && fileCount < 2) {
                // With one file already attached and three picked, only the first is processed,
                // because i + fileCount reaches 2 at i = 1.
                for (int i = 0; i < clipData.getItemCount() && i + fileCount < 2; i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    processUriAsync(item.getUri());
                }
            }
        }
    }

    /**
     * Reads the same metadata as fillFileInfo, using the video columns, and also stores the
     * duration. If the query yields no row, the entry keeps only its type and URI.
     */
    private void fillVideoInfo(Uri result, SelectFile file) {
        String[] projection = {MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor;
        try {
            cursor = contentResolver.query(result, projection, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getVideoInfo Exception " + e);
            cursor = null;
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            cursor.close();
            try {
                String filepath = FilePathUtil.getPathFromUri(this, result);
                if (filepath != null) {
                    File f = new File(filepath);
                    file.setFilePath(filepath);
                    file.setCreateTime(f.lastModified());
                }
            } catch (Exception e) {
                file.setCreateTime(0);
            }
            file.setFileName(displayName);
            file.setMimeType(mimeType);
            file.setFileSize(size);
            file.setDuration(getVideoDuration(result));
            OlcLogger.logOlc("selectFile choose VIDEO   \n"
                    + "DISPLAY_NAME=" + displayName + "\n"
                    + "MIME_TYPE=" + mimeType + "\n"
                    + "SIZE=" + size + "\n"
                    + "time=" + new Date(file.getCreateTime()) + "\n"
                    + "path=" + file.getFilePath());
        }
    }

    /**
     * The duration metadata is a millisecond string that is parsed after the retriever is
     * released. Any failure returns 0, including a missing or unparsable value or an unreadable
     * source.
     */
    private long getVideoDuration(Uri result) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, result);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // release() is used before Android Q, and close() from Q on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                retriever.release();
            } else {
                retriever.close();
            }
            return Long.parseLong(time);
        } catch (Exception e) {
            OlcLogger.logOlc("file not exist " + e.getMessage());
            return 0;
        }
    }

    /**
     * Each submit creates a new manager. If it is not idle, the pending request queue is cleared
     * and a tip dialog is shown instead of uploading. The dialog is reused, and its dismiss
     * listener is reset each time so that closing it cancels this submit's manager. The callback
     * chains the steps: onStart schedules retryUploadStep, which requests URLs; onUrlsReady
     * schedules startUploadStep, which starts compression; onComplete submits the request.
     */
    private void submitComplaint() {
       UpLoadFileManager uploadFileManager = new UpLoadFileManager(this);
       if (!uploadFileManager.isIdle()) {
           RequestQueueHolder.getInstance().getExecutor().getQueue().clear();
           new CommonTipsDialog(this)
                   .setTipsText(getString(R.string.string_0bc0))
                   .showSafely();
           return;
       }
       if (uploadProgressDialog == null) {
           uploadProgressDialog = new UploadProgressDialog(this);
       }
       uploadProgressDialog.setOnDismissListener((dialog)-> uploadFileManager.setCancelled(true) );
       uploadProgressDialog.showSafely();
       uploadFileManager.setUploadBean(buildUploadBean(), new UpLoadFileManager.UploadCallback() {
           // detailBuilder holds the compression status block, summaryBuilder the step lines,
           // failedFileNames the names reported by onUploadFailed, and hasFailure decides whether
           // onItemUpdated adds its two header lines. complaintRequest collects the file entries.
           private StringBuilder detailBuilder;
           private StringBuilder summaryBuilder;
           private final List<String> failedFileNames = new ArrayList<>();
           private boolean hasFailure;
           private ComplaintReq complaintRequest;

           // Called at the start of each upload attempt. It resets the per-attempt state and
           // creates a fresh ComplaintReq so file entries from an earlier attempt are not carried
           // over. detailBuilder is only cleared in onVideoProgress.
           @Override
           public void onStart() {
               failedFileNames.clear();
               hasFailure = false;
               if (summaryBuilder == null) {
                   summaryBuilder = new StringBuilder();
               } else {
                   summaryBuilder.delete(0, summaryBuilder.length());
               }
               if (detailBuilder == null) {
                   detailBuilder = new StringBuilder();
               }
               complaintRequest = new ComplaintReq();
               uploadProgressDialog.setProgress(0);
               uploadProgressDialog.setProgressPercent("0%");
               summaryBuilder.append(getString(R.string.string_036b)).append("\n");
               uploadProgressDialog.setProgressText(summaryBuilder.toString());
               // The no-argument Handler binds to the calling thread's Looper, so onStart must run
               // on a thread that has one. The 200 ms delay lets the dialog show the start line
               // first.
               android.os.Handler handler = new android.os.Handler();
               handler.postDelayed(() -> retryUploadStep(uploadFileManager), 200);
           }

           @Override
           public void onUrlsReady(boolean allMatch, List<UploadUrlResp> uploadList) {
               // Stops once the activity is no longer valid, so nothing touches the dialog of a
               // finished screen.
               if (!ActivityUtils.isActivityValid(RetrialApplyActivity.this)) {
                   return;
               }
               // When the returned upload URLs do not all match, the flow stops here. The progress
               // dialog closes and nothing is submitted.
               if (!allMatch) {
                   ToastUtil.showShortToast(getString(R.string.string_0354));
                   uploadProgressDialog.dismiss();
                   return;
               }
               // Delays compression and upload by 200 ms on the calling thread's Looper, mirroring
               // the delay in onStart.
               android.os.Handler handler = new android.os.Handler();
               handler.postDelayed(() -> startUploadStep(uploadFileManager), 200);
           }


           @Override
           public void onUploadFailed(UpLoadFileManager.FileType fileType, int orderType,
                                    String retryCompressFile, String compressUri, String originFilePath) {
               // Collects the failed names, which showNearlyDone lists in a long toast before the
               // final submit.
               failedFileNames.add(retryCompressFile);
           }

           @SuppressLint("StringFormatMatches")
           private void updateProgress(float value) {
               final int progress = (int) value;
               uploadProgressDialog.setProgress(progress);
               uploadProgressDialog.setProgressPercent(progress + "%");
               uploadProgressDialog.scrollToBottom();
           }

           @SuppressLint("StringFormatMatches")
           @Override
           public synchronized void onUploadSuccess(UpLoadFileManager.FileType fileType, int orderType,
                                      String fileName, String remoteFilePath, String md5) {
               ComplaintReq.FileListBean req = new ComplaintReq.FileListBean();
               req.setFileName(fileName);
               req.setKey(remoteFilePath);
               req.setMd5(md5);
               req.setOrder(orderType);
               req.setBugId(bugId);
               if (fileType.equals(UpLoadFileManager.FileType.IMAGE)) {
                    req.setType(1);
               } else if (fileType.equals(UpLoadFileManager.FileType.VIDEO)) {
                   req.setType(2);
               } else {
                   req.setType(3);
               }
               complaintRequest.getFileList().add(req);
               Log.e("complaintReq", "complaintReq=" + fileType.name()+"  order="+orderType+"  fileName="+fileName+"  key="+remoteFilePath+"  md5="+md5);
           }

           // Reads the description and complainType at completion, so edits made during the upload
           // are included. The 99% state is posted before the request is sent, and finishUpload
           // receives the outcome.
           @Override
           public void onComplete() {
               complaintRequest.setDes(contentDes.getText().toString());
               complaintRequest.setBugId(bugId);
               complaintRequest.setComplainType(complainType);
               runOnUiThread(this::showNearlyDone);
               OcspLog.logDebug("complaintReq=" + complaintRequest);
               FeedbackSubmitter.submitComplaint(
                       RetrialApplyActivity.this,
                       complaintRequest,
                       this::finishUpload
               );
           }

           @Override
           public void onProgress(float progress, boolean isJoinQueue) {
               // The manager may report progress off the UI thread, so the view update is posted.
               runOnUiThread(() -> updateProgress(progress));
           }



           // After the first call, onItemUpdated puts two header lines before its per-file list.
           @Override
           public void onVideoProgress(int orderType, float progress, boolean imageCompress, List<UpLoadFileManager.VideoStatusBean> list) {
               hasFailure = true;
               // Rebuilds the whole block on each call: a header line, then one "name    status"
               // line per non-null entry. A START status appends the same string as the header.
               // Entries are joined by newlines with no trailing newline.
               detailBuilder.delete(0, detailBuilder.length());
               detailBuilder.append(getString(R.string.string_0367)).append("\n");
               for (int i = 0; i < list.size(); i++) {
                   if (list.get(i) != null) {
                       detailBuilder.append(list.get(i).getFileName()).append("    ");
                       UpLoadFileManager.UploadStatus status = list.get(i).getStatus();
                       if (status.equals(UpLoadFileManager.UploadStatus.START)) {
                           detailBuilder.append(getString(R.string.string_0367));
                       } else if (status.equals(UpLoadFileManager.UploadStatus.SUCCESS)) {
                           detailBuilder.append(getString(R.string.string_0365));
                       } else {
                           detailBuilder.append(getString(R.string.string_0364));
                       }
                       if (i < list.size() - 1) {
                           detailBuilder.append("\n");
                       }
                   }
               }
               runOnUiThread(() -> updateItemProgress(progress, list));
           }


           @Override
           public void onItemUpdated(int orderType, UpLoadFileManager.FileType type, List<UpLoadFileManager.UploadStatusBean> list) {
               // Built fresh on each call and never stored. showLogText places it after the
               // summary and detail text, so each call replaces the previous per-file list.
               StringBuilder sb = new StringBuilder();
               if (hasFailure) {
                   sb.append("\n");
                   sb.append(getString(R.string.string_0366));
                   sb.append("\n");
                   sb.append(getString(R.string.string_036f));
                   sb.append("\n");
               }
               for (int i = 0; i < list.size(); i++) {
                   if (list.get(i) != null) {
                       sb.append(list.get(i).getFileName()).append("   ");
                       UpLoadFileManager.UploadStatus status = list.get(i).getStatus();
                       if (status == UpLoadFileManager.UploadStatus.SUCCESS) {
                           sb.append(getString(R.string.string_036c));
                       } else if (status == UpLoadFileManager.UploadStatus.START) {
                           sb.append(getString(R.string.string_036d));
                       } else if (status == UpLoadFileManager.UploadStatus.FAIL) {
                           sb.append(getString(R.string.string_0368));
                       } else {
                           sb.append(getString(R.string.string_036e));
                       }
                       if (i < list.size() - 1) {
                           sb.append("\n");
                       }
                   }
               }
               runOnUiThread(() -> showLogText(sb));
           }

           /**
            * 显示正在压缩文件
            *
            * @param value                 进度
            * @param videoCompressStatuses 正在压缩的文件列表
            */
           private void updateItemProgress(float value, List<UpLoadFileManager.VideoStatusBean> videoCompressStatuses) {
               // Always updates the percent. The text is refreshed only for entries flagged
               // finished, and the flag is cleared so the same entry does not redraw on the next
               // call.
               final int progress = (int) value;
               uploadProgressDialog.setProgressPercent(progress + "%");
               for (int i = 0; i < videoCompressStatuses.size(); i++) {
                   if (videoCompressStatuses.get(i).isFinished()) {
                       videoCompressStatuses.get(i).setFinished(false);
                       uploadProgressDialog.setProgressText(summaryBuilder.toString() + detailBuilder);
                   }
               }
           }

           /**
            * 开始获取上传链接
            *
            * @param uploadFileManager 上传管理器
            */
           private void retryUploadStep(UpLoadFileManager uploadFileManager) {
               // Logs the step line and then asks the manager for upload URLs. The result arrives
               // in onUrlsReady.
               summaryBuilder.append(getString(R.string.string_0369)).append("\n");
               uploadFileManager.requestUploadUrls(1);
           }

           /**
            * 显示文件列表的上传结果
            * @param sb 上传结果
            */
           private void showLogText(StringBuilder sb) {
               // The dialog text is always the summary, then the compression detail, then the
               // latest per-file list.
               uploadProgressDialog.setProgressText(summaryBuilder + detailBuilder.toString() + sb);
           }

           private void startUploadStep(UpLoadFileManager uploadFileManager) {
               // Logs the step line and starts compression. The manager reports back through
               // onVideoProgress, onItemUpdated, onProgress and the success and failure callbacks.
               summaryBuilder.append(getString(R.string.string_036a)).append("\n");
               uploadFileManager.prepareCompression();
           }

           /**
            * 显示即将完成
            */
           @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
           private void showNearlyDone() {
               // Holds at 99% until the submit result arrives, and shows a toast if any file
               // failed to upload.
               uploadProgressDialog.setProgress(99);
               uploadProgressDialog.setProgressPercent("99%");
               if (!failedFileNames.isEmpty()) {
                   ToastUtil.showLongToast(getString(R.string.string_03ac) + failedFileNames);
               }
           }

           // On success the bar reaches 100%, the dialog closes, two toasts show and MainActivity
           // starts. On failure the message is appended in red and the dialog stays open with the
           // log scrolled to the bottom.
           private void finishUpload(boolean isSuccess, String msg) {
               if (isSuccess) {
                   ToastUtil.showShortToast(getString(R.string.string_0591));
                   uploadProgressDialog.setProgress(100);
                   uploadProgressDialog.setProgressPercent("100%");
                   uploadProgressDialog.dismissSafely();
                   ToastUtil.showShortToastRes(R.string.string_0337);
                   startActivity(new Intent(RetrialApplyActivity.this, MainActivity.class));

               } else {
                   uploadProgressDialog.setProgressText(SpanStyler.colorAllTexts(uploadProgressDialog.getProgressText() + "\n" + msg, getColor(R.color.theme_red), msg));
                   uploadProgressDialog.scrollToBottom();
               }
           }
       });
    }

    /**
     * 构建上传实体类
     */
    private UploadBean buildUploadBean() {
        UploadBean uploadBean = new UploadBean();
        List<ImageBean> imageBeans = new ArrayList<>();
        List<VideoBean> videoBeans = new ArrayList<>();
        List<FileBean> logBeans = new ArrayList<>();
        for (int i = 0; i < attachmentAdapter.getData().size(); i++) {
            if (attachmentAdapter.getData().get(i).getType() == SelectFileType.IMAGE.value) {
                ImageBean imageBean = new ImageBean();
                imageBean.setSource(0);
                imageBean.setName(attachmentAdapter.getData().get(i).getFileName());
                imageBean.setUrl(attachmentAdapter.getData().get(i).getFilePath());
                imageBean.setUri(Uri.parse(attachmentAdapter.getData().get(i).getUri()));
                imageBeans.add(imageBean);
            } else if (attachmentAdapter.getData().get(i).getType() == SelectFileType.VIDEO.value) {
                VideoBean videoBean = new VideoBean();
                videoBean.setSource(0);
                videoBean.setName(attachmentAdapter.getData().get(i).getFileName());
                videoBean.setUrl(attachmentAdapter.getData().get(i).getUri().toString());
                videoBean.setUri(Uri.parse(attachmentAdapter.getData().get(i).getUri()));
                videoBeans.add(videoBean);
            } else {
                FileBean logBean = new FileBean();
                logBean.setSource(0);
                logBean.setName(attachmentAdapter.getData().get(i).getFileName());
                logBean.setUrl(attachmentAdapter.getData().get(i).getUri().toString());
                logBean.setUri(Uri.parse(attachmentAdapter.getData().get(i).getUri()));
                logBeans.add(logBean);
            }
        }
        uploadBean.setImages(imageBeans);
        uploadBean.setVideoUris(videoBeans);
        uploadBean.setLogList(logBeans);
        return uploadBean;
    }
}
