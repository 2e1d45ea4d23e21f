/*
 * Runs the content step of a bug-submission screen: it shows the title, description, attachments,
 * app-log entries and log-capture time of a BugInfo passed in through the arguments, and writes
 * edits back into that same BugInfo. Picked documents come back to handlePickedUri, which routes
 * each URI by MIME type into image, video or file handling; each of these updates a BugInfo list
 * and the fileBeans rows shown by the adapter. One activity launcher and one permission launcher
 * serve every flow, so pendingRequestCode is set before each launch and decides how the shared
 * callbacks react.
 */
package com.heytap.ocsp.client.defect.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.image.DrawingActivity;
import com.heytap.ocsp.client.bean.other.AppLogBean;
import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.SimpleFileBean;
import com.heytap.ocsp.client.bean.other.SimpleFileBean.FileType;
import com.heytap.ocsp.client.common.view.dialog.FileSelectDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.constants.Setting;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.olc.activity.OlcOldCatchActivity;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.platform.usercenter.tools.algorithm.MD5Util;

import files.FileHelper;

import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.FilePathUtil;
import app.util.ImageSaver;
import app.util.Md5Helper;
import app.util.NetworkUtil;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.util.UserAgreeLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import permission.PermissionGroups;

/**
 * 提交内容页面
 */
@SuppressLint("NotifyDataSetChanged")
public class SubmitSimpleFragment extends Fragment {

    /**
     * Assigned in onViewCreated; every method that touches views relies on that having run first.
     */
    ContentViewHolder viewHolder;
    /**
     * Cast from the host in onCreate, so hosting this fragment in any other activity type fails
     * there with ClassCastException.
     */
    SubmitActivity activity;

    /**
     * Read from the arguments in onCreate and changed in place by attachment, template, app-log
     * and capture actions; the host reads it back through getBugInfo.
     */
    BugInfo bugInfo;
    /**
     * Rows shown in appLogLayout, kept in the same order as bugInfo's BizAppLogInfo list so that
     * one index removes the same entry from both.
     */
    List<BizAppLogInfoBean> appLogBeans = new ArrayList<>();
    /**
     * Rows for the file adapter, mixing IMAGE, VIDEO and FILE entries; per-type counts over this
     * list enforce the limits of 10 images, 3 videos and 3 files.
     */
    List<SimpleFileBean> fileBeans = new ArrayList<>();

    private PermissionSettingDialog permissionDialog;
    /**
     * Code of the flow in progress, read by both shared callbacks: 101, 102 and 103 are the image,
     * video and file pickers, 1021 is the drawing editor, 1022 is submit, 1023 is voice input,
     * 2500 is the app-log screen and 2501 is log capture.
     */
    int pendingRequestCode;

    /**
     * Requested by submit before it uploads.
     */
    String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    SimpleSubmitFileAdapter fileAdapter;
    /**
     * Turns app-log start times, stored as epoch milliseconds, into "yyyy-MM-dd HH:mm:ss" text
     * using the locale from LocalTime.LOCAL_TIME.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Registered in onCreate; every result it delivers goes to handleActivityResult.
     */
    private ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Registered in onCreate; every result it delivers goes to onPermissionResult.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Adds a picked document as a FILE row. The URI string is stored both as the row's path and in
     * bugInfo's log list, so that refreshAttachments can reload it and onDeleteClick can match it.
     * The display name and size come from the provider's query.
     */
    private synchronized void addFileFromUri(ContentResolver contentResolver, Uri uri) {
        List<String> logList = bugInfo.getLogList();
        // A fresh list reaches bugInfo only if an entry is actually added below.
        if (logList == null) {
            logList = new ArrayList<>();
        }
        int count = 0;
        for (int i = 0; i < fileBeans.size(); i++) {
            if (FileType.FILE.equals(fileBeans.get(i).getFileType())) {
                count++;
            }
        }
        // The picker allows multiple selection, so one result can hold more files than the check
        // in pickFileWithPermission allowed; extras beyond three are dropped here without a toast.
        if (count >= 3) {
            return;
        }

        // Duplicates are detected by exact URI string, so the same document picked again is
        // refused with a toast.
        if (logList.contains(uri.toString())) {
            ToastUtil.showShortToast(getString(R.string.record_repeat_select_localfile));
            return;
        }
        Cursor cursor = contentResolver.query(uri,
                new String[]{MediaStore.Images.ImageColumns.MIME_TYPE,
                        MediaStore.Images.ImageColumns.SIZE,
                        MediaStore.Images.ImageColumns.DISPLAY_NAME}, null, null, null);
        // When the provider returns no row, nothing is added and neither list changes.
        if (cursor != null && cursor.moveToFirst()) {
            String type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            cursor.close();
            SimpleFileBean fileBean = new SimpleFileBean();
            fileBean.setPath(uri.toString());
            fileBean.setUri(uri);
            fileBean.setFileType(FileType.FILE);
            fileBean.setFileName(displayName);
            fileBean.setFileSize(size);
            OcspLog.logDebug("===== FILE   \nDISPLAY_NAME=" + displayName
                    + "\nMIME_TYPE=" + type
                    + "\nSIZE=" + size);
            logList.add(uri.toString());
            bugInfo.setLogList(logList);
            fileBeans.add(fileBean);
            fileAdapter.setData(fileBeans);
        }
    }

    /**
     * Copies a picked image into a new local file as JPEG at quality 40, whatever the source
     * format was. It then hashes the copy asynchronously and hands the result to
     * addImageAttachment, which applies the duplicate and count checks. Any exception along the
     * way is printed and the image is skipped.
     */
    private synchronized void saveImageFromUri(ContentResolver contentResolver, Uri uri) {
        try {
            String path = FilePathUtil.getPathFromUri(activity, uri);
            // When the URI resolves to a file path, its name is passed to
            // ImageSaver.createTimedFilePath; otherwise createImageFilePath picks the name.
            String oldName = null;
            if (path != null) {
                oldName = new File(path).getName();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri));
            String filePath;
            if (oldName == null) {
                filePath = ImageSaver.createImageFilePath();
            } else {
                filePath = ImageSaver.createTimedFilePath(oldName);
            }
            // Without a target path nothing is written and no row is added.
            if (filePath == null) {
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            fos.flush();
            fos.close();
            // The row appears only when the MD5 callback runs, so images from one multi-select may
            // be added in the order their hashes finish.
            Md5Helper.generateMd5Async(activity, filePath, md5 -> addImageAttachment(filePath, file, md5));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a picked video. A URI already in bugInfo's screencap list is refused with a toast; when
     * three VIDEO rows already exist the pick is dropped silently. Otherwise the URI is recorded
     * in bugInfo before addVideoFromUri queries it and appends the row.
     */
    private synchronized void addScreencapFromUri(ContentResolver contentResolver, Uri uri) {
        if (bugInfo.getScreencapUris() != null && bugInfo.getScreencapUris().contains(uri.toString())) {
            ToastUtil.showShortToast(getString(R.string.record_repeat_select_record));
            return;
        }
        OcspLog.logDebug("REQUEST_SELECT_VIDEO ScreenCapAdapter " + uri);
        List<String> screencapUris = bugInfo.getScreencapUris();
        if (screencapUris == null) {
            screencapUris = new ArrayList<>();
        }
        int count = 0;
        for (int i = 0; i < fileBeans.size(); i++) {
            if (FileType.VIDEO.equals(fileBeans.get(i).getFileType())) {
                count++;
            }
        }
        if (count >= 3) {
            return;
        }
        screencapUris.add(uri.toString());
        bugInfo.setScreencapUris(screencapUris);

        addVideoFromUri(contentResolver, uri);
        // addVideoFromUri only appends to fileBeans, so the adapter is told to redraw here.
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds one FILE row from a stored URI while attachments are restored. Unlike
     * addFileFromUri, it checks no limit, leaves the log list alone and does not refresh the
     * adapter; refreshAttachments does that after all loads. Any query failure is logged and the
     * row is skipped.
     */
    private void loadFileData(Uri imgUri) {
        String[] projImage = {MediaStore.Images.ImageColumns._ID
                , MediaStore.Images.ImageColumns.MIME_TYPE
                , MediaStore.Images.ImageColumns.DATA
                , MediaStore.Images.ImageColumns.SIZE
                , MediaStore.Images.ImageColumns.DISPLAY_NAME};
        try {
            final Cursor cursor = activity.getContentResolver().query(imgUri, projImage, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                final int imageIdIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
                String type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
                final int dataIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                cursor.close();

                SimpleFileBean fileBean = new SimpleFileBean();
                fileBean.setPath(imgUri.toString());
                fileBean.setUri(imgUri);
                fileBean.setFileType(FileType.FILE);
                fileBean.setFileName(displayName);
                fileBean.setFileSize(size);

                // The _ID and DATA entries logged here are column indexes, not column values.
                OcspLog.logDebug("===== FILE   _ID=" + imageIdIdx
                        + "\nDISPLAY_NAME=" + displayName
                        + "\nMIME_TYPE=" + type
                        + "\nDATA=" + dataIdx
                        + "\nSIZE=" + size);

                fileBeans.add(fileBean);
            }
        } catch (Exception e) {
            OcspLog.logError("getFileData exception is :" + e);
        }
    }

    /**
     * A null list counts as empty, so a BugInfo with no saved files restores no FILE rows.
     */
    private void loadFileDataList(List<String> uriList) {
        if (uriList == null) {
            uriList = new ArrayList<>();
        }
        for (int i = 0; i < uriList.size(); i++) {
            loadFileData(Uri.parse(uriList.get(i)));
        }
    }

    /**
     * Restores IMAGE rows from stored file paths. A path whose file no longer exists gets no row,
     * but it stays in bugInfo's image list.
     */
    private void addImageFiles(List<String> images) {
        if (images == null) {
            images = new ArrayList<>();
        }
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            if (file.exists()) {
                SimpleFileBean fileBean = new SimpleFileBean();
                fileBean.setFileType(FileType.IMAGE);
                fileBean.setPath(images.get(i));
                fileBean.setFileName(file.getName());
                fileBean.setFileSize(file.length());
                fileBeans.add(fileBean);
            }
        }
    }

    /**
     * The key "bugInfo" must match the one onCreate reads back; the object travels as a
     * Serializable argument.
     */
    public static SubmitSimpleFragment newInstance(BugInfo bugInfo) {
        SubmitSimpleFragment f = new SubmitSimpleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bugInfo", bugInfo);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Rebuilds one VIDEO row from a stored screencap URI. Only the size and display name are kept,
     * together with the URI; no path is set, so onDeleteClick matches videos by URI string.
     */
    private void loadVideoData(Uri videoUri) {
        String[] projImage = {MediaStore.Video.Thumbnails._ID
                , MediaStore.Video.Thumbnails.DATA
                , MediaStore.Video.Media.MIME_TYPE
                , MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.SIZE
                , MediaStore.Video.Media.DATE_ADDED
                , MediaStore.Video.Media.DISPLAY_NAME
                , MediaStore.Video.Media.DATE_MODIFIED
        };
        try {
            Cursor cursor = activity.getContentResolver().query(videoUri, projImage, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                // These results are discarded, but getColumnIndexOrThrow still throws
                // IllegalArgumentException for a missing column, and the catch below turns that
                // into a skipped row.
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails._ID));
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                cursor.close();

                SimpleFileBean fileBean = new SimpleFileBean();
                fileBean.setFileType(FileType.VIDEO);
                fileBean.setFileName(displayName);
                fileBean.setFileSize(size);
                fileBean.setUri(videoUri);
                fileBeans.add(fileBean);
            }
        } catch (Exception e) {
            OcspLog.logError("getVideoData exception is :" + e);
        }
    }

    private void loadVideoDataList(List<String> uriList) {
        if (uriList == null) {
            uriList = new ArrayList<>();
        }
        for (int i = 0; i < uriList.size(); i++) {
            loadVideoData(Uri.parse(uriList.get(i)));
        }
    }

    /**
     * The loop count comes from the argument, while entries are read from
     * bugInfo.getBizAppLogInfoList(); refreshAttachments passes that very list, so both refer to
     * the same entries.
     */
    private void loadAppLogs(List<BizAppLogInfo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            BizAppLogInfoBean item = new BizAppLogInfoBean();
            item.setTime(bugInfo.getBizAppLogInfoList().get(i).getTime());
            item.setJson(bugInfo.getBizAppLogInfoList().get(i).getJson());
            appLogBeans.add(item);
        }
    }

    /**
     * Rebuilds fileBeans and appLogBeans from bugInfo, adding images, then videos, then files, so
     * rows appear in that order. Without storage permissions, saved document URIs are cleared
     * first, so no FILE rows are restored.
     */
    private void refreshAttachments() {

        if (!PermissionUtils.hasAllPermissions(activity, PermissionGroups.getStoragePermissions())) {
            if (bugInfo.getLogList() != null) {
                bugInfo.getLogList().clear();
            }
        }

        List<String> images = bugInfo.getImages();
        List<String> videos = bugInfo.getScreencapUris();
        List<String> logs = bugInfo.getLogList();
        List<BizAppLogInfo> list = bugInfo.getBizAppLogInfoList();

        // Clearing first keeps a repeated call from duplicating rows.
        fileBeans.clear();
        appLogBeans.clear();

        addImageFiles(images);
        loadVideoDataList(videos);
        loadFileDataList(logs);
        fileAdapter.setData(fileBeans);

        loadAppLogs(list);
        refreshAppLogViews();
    }

    /**
     * Wires every click on the content views. Also sets the adapter's actions: tapping a row opens
     * the drawing editor on the row's path, and deleting a row removes it together with its
     * matching bugInfo entry.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        viewHolder.title.setOnClickListener(this::onTitleClick);
        viewHolder.description.setOnClickListener(this::onDescriptionClick);
        viewHolder.titleVoiceImg.setOnClickListener(this::onTitleVoiceClick);
        viewHolder.descriptionVoiceImg.setOnClickListener(this::onDescriptionVoiceClick);
        viewHolder.useTemplate.setOnClickListener(this::onUseTemplateClick);
        viewHolder.attachmentLayout.setOnClickListener(this::onAttachmentClick);
        viewHolder.appLogTitleLayout.setOnClickListener(this::onAppLogTitleClick);
        viewHolder.logTimeLayout.setOnClickListener(this::onLogTimeClick);

        fileAdapter.setListener(new SimpleSubmitFileAdapter.OnFileActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                openDrawing(fileBeans.get(position).getPath());
            }

            @Override
            public void onDeleteClick(View view, int position) {
                SimpleFileBean simpleFileBean = fileBeans.get(position);
                // The row leaves fileBeans first; the branches below then remove only the first
                // matching entry from the bugInfo list of the same type.
                fileBeans.remove(simpleFileBean);
                if (simpleFileBean.getFileType() == FileType.IMAGE) {
                    for (int i = 0; i < bugInfo.getImages().size(); i++) {
                        if (bugInfo.getImages().get(i).equals(simpleFileBean.getPath())) {
                            // Image rows point at the JPEG copies written by saveImageFromUri, so
                            // the copy on disk is deleted along with the list entry.
                            FileHelper.deleteFile(simpleFileBean.getPath());
                            bugInfo.getImages().remove(i);
                            break;
                        }
                    }
                } else if (simpleFileBean.getFileType() == FileType.FILE) {
                    for (int i = 0; i < bugInfo.getLogList().size(); i++) {
                        if (bugInfo.getLogList().get(i).equals(simpleFileBean.getPath())) {
                            bugInfo.getLogList().remove(i);
                            break;
                        }
                    }
                } else if (simpleFileBean.getFileType() == FileType.VIDEO) {
                    for (int i = 0; i < bugInfo.getScreencapUris().size(); i++) {
                        // Video rows have no path set by either video loader, so they are matched
                        // through their URI string.
                        if (bugInfo.getScreencapUris().get(i).equals(simpleFileBean.getUri().toString())) {
                            bugInfo.getScreencapUris().remove(i);
                            break;
                        }
                    }
                }
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the title field only in template mode and colours the toggle to match. The log-time
     * row is hidden outright when OlcUploadHelper reports no support; otherwise its visibility is
     * decided later by the helper's callback.
     */
    private void updateTemplateView() {
        if (bugInfo.getUseTemplate()) {
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.title.setText(bugInfo.getBugTitle());
            viewHolder.useTemplate.setTextColor(activity.getColor(R.color.ocspPrimary));
        } else {
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.useTemplate.setTextColor(activity.getColor(R.color.ocspBlackDisabled));
        }
        if (OlcUploadHelper.isOlcSupported(activity)) {
            // updateLogTimeVisibility switches to the UI thread, so this callback may arrive on
            // any thread.
            OlcUploadHelper.checkUserModeByLogState(this::updateLogTimeVisibility);
        } else {
            viewHolder.logTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs as the MD5 callback for a freshly saved image copy. If the hash equals the MD5Util hash
     * of any stored image path, a toast is shown and the new copy is deleted. Otherwise the path
     * joins bugInfo's images and a row is appended.
     */
    private void addImageAttachment(String filePath, File file, String toMD5) {

        Log.e("generateMD5-image", toMD5 + "");
        for (int i = 0; bugInfo.getImages() != null && i < bugInfo.getImages().size(); i++) {
            if (toMD5.equals(MD5Util.generateMD5(bugInfo.getImages().get(i)))) {
                ToastUtil.showShortToast(getString(R.string.record_repeat_select_image));
                FileHelper.deleteFile(filePath);
                return;
            }
        }

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);

        List<String> images = bugInfo.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        // Second check of the 10-image limit, needed because one multi-select result can hold more
        // images than were left when the picker opened.
        if (images.size() >= 10) {
            return;
        }
        images.add(filePath);
        bugInfo.setImages(images);
        SimpleFileBean fileBean = new SimpleFileBean();
        fileBean.setFileType(FileType.IMAGE);
        fileBean.setPath(filePath);
        fileBean.setFileName(file.getName());
        fileBean.setFileSize(file.length());
        fileBeans.add(fileBean);
        fileAdapter.setData(fileBeans);
    }

    private void onTitleClick(View v) {
        activity.hideVoiceInput();
    }

    private void onDescriptionClick(View v) {
        activity.hideVoiceInput();
    }

    /**
     * With microphone permission granted, the activity's voice input is pointed at the title
     * field. Otherwise code 1023 is set, an explanation note is shown and permission is requested.
     * On a grant, onPermissionResult only dismisses the note, so the user taps again to start
     * voice input.
     */
    private void onTitleVoiceClick(View v) {
        if (PermissionUtils.hasAllPermissions(activity, audioPermissions)) {
            activity.setVoiceEditText(viewHolder.title);
            activity.showVoiceInput();
        } else {
            pendingRequestCode = 1023;
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.audio_note_content), null);
            permissionLauncher.launch(audioPermissions);
        }
    }

    /**
     * Same flow as onTitleVoiceClick, but voice input goes into the description field.
     */
    private void onDescriptionVoiceClick(View v) {
        if (PermissionUtils.hasAllPermissions(activity, audioPermissions)) {
            activity.setVoiceEditText(viewHolder.description);
            activity.showVoiceInput();
        } else {
            pendingRequestCode = 1023;
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.audio_note_content), null);
            permissionLauncher.launch(audioPermissions);
        }
    }

    /**
     * Toggles template mode. Turning it on replaces the description with the application's phone
     * id, and turning it off clears the description.
     */
    private void onUseTemplateClick(View v) {
        activity.hideVoiceInput();
        bugInfo.setUseTemplate(!bugInfo.getUseTemplate());
        updateTemplateView();
        if (bugInfo.getUseTemplate()) {
            viewHolder.description.setText(OCSPApplication.getInstance().getPhoneId());
        } else {
            viewHolder.description.setText("");
        }
    }

    private void onAttachmentClick(View v) {
        showFileSelectDialog();
    }

    private void onAppLogTitleClick(View v) {
        launchAppLogActivity();
    }

    /**
     * Clears the same activity flag that onViewCreated checks for automatic capture, then starts
     * capture manually.
     */
    private void onLogTimeClick(View v) {
        activity.clearAutoOpenOldCatch();
        launchOlcCapture();
    }

    private void setLogTimeVisible(boolean visible) {
        if (visible) {
            viewHolder.logTimeLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.logTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * runOnUiThread is needed because the OlcUploadHelper callback that calls this may run off the
     * main thread.
     */
    private void updateLogTimeVisibility(boolean visible) {
        activity.runOnUiThread(() -> setLogTimeVisible(visible));
    }

    /**
     * The tag holds the row index set by refreshAppLogViews. The (int) cast unboxes it, so
     * List.remove(int) removes by position rather than by value. Both lists drop the same index,
     * and the rows are then rebuilt so their tags are renumbered.
     */
    private void removeAppLog(AppCompatTextView textView, View v) {
        bugInfo.getBizAppLogInfoList().remove((int) textView.getTag());
        appLogBeans.remove((int) textView.getTag());
        refreshAppLogViews();
    }

    /**
     * Dispatches a result by pendingRequestCode. Picker codes (101 to 103) ignore anything but
     * RESULT_OK with data. Code 1021 redraws the rows after the drawing editor. Codes 2500 and
     * 2501 act on any non-null data without checking the result code.
     */
    private void handleActivityResult(androidx.activity.result.ActivityResult result) {
        Log.e("clipData=-0", result.getResultCode() + "");
        Intent data = result.getData();
        if (pendingRequestCode == 101 || pendingRequestCode == 102 || pendingRequestCode == 103) {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            if (data == null) return;
            Uri uri = data.getData();
            ClipData clip = data.getClipData();
            // A single selection arrives in getData and a multiple selection in ClipData; when
            // getData is set, clip items are not read.
            if (uri != null) {
                handlePickedUri(uri);
            } else if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    ClipData.Item item = clip.getItemAt(i);
                    uri = item.getUri();
                    handlePickedUri(uri);
                }
            }
            return;
        }
        if (pendingRequestCode == 1021) {
            fileAdapter.notifyDataSetChanged();
        } else if (pendingRequestCode == 2500) {
            if (result.getData() != null) {
                handleAppLogResult(result.getData());
            }
        } else if (pendingRequestCode == 2501) {
            if (result.getData() != null) {
                analyseOlcResult(result.getData());
            }
        }
    }

    /**
     * Outside submit (1022), any denied or missing entry in the grant map shows the settings
     * dialog and stops. Submit skips that check and uploads whether or not location was granted.
     * When the flow continues, the note dialog is dismissed and a picker flow reopens its picker.
     */
    private void onPermissionResult(Map map) {
        if (map == null) return;
        if (pendingRequestCode != 1022) {
            for (Object keyObject : map.keySet()) {
                String key = keyObject + "";
                Boolean value = (Boolean) map.get(key);
                if (value == null || !value) {
                    showPermissionDialog();
                    return;
                }
            }
        }
        hideLoading();
        if (pendingRequestCode == 1022) {
            activity.upload();
        } else {
            String storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
            // Logged on every non-submit success, including the voice flow (1023), which then
            // matches none of the picker branches.
            UserAgreeLog.logUserAgree(activity, 4, 2, 1, storagePermission);
            if (pendingRequestCode == 101) {
                launchImagePicker();
            } else if (pendingRequestCode == 102) {
                launchVideoPicker();
            } else if (pendingRequestCode == 103) {
                launchFilePicker();
            }
        }
    }

    private void hideLoading() {
        activity.dismissNoteDialog();
    }

    /**
     * A true result sends the user to this app's system settings page; false does nothing.
     */
    private void handlePermissionDialogResult(boolean finish) {
        if (finish) {
            ActivityNavigator.openAppSettings(activity);
        }
    }

    /**
     * Recreates one row per app-log entry. Each time string is parsed as epoch milliseconds; e.g.
     * "0" shows as 1970-01-01 in the formatter's zone. An unparsable time shows the current time
     * without changing the stored value.
     */
    private void refreshAppLogViews() {
        viewHolder.appLogLayout.removeAllViews();
        for (int i = 0; i < appLogBeans.size(); i++) {
            View viewItem = LayoutInflater.from(activity).inflate(R.layout.item_app_log, null);
            AppCompatTextView textView = viewItem.findViewById(R.id.appLog);
            AppCompatImageView imageView = viewItem.findViewById(R.id.imagePreviewDelete);

            try {
                long startTime = Long.parseLong(appLogBeans.get(i).getTime());
                textView.setText(dateFormat.format(new Date(startTime)));
            } catch (Exception e) {
                textView.setText(dateFormat.format(new Date()));
            }
            textView.setTag(i);
            imageView.setOnClickListener(v -> removeAppLog(textView, v));

            viewHolder.appLogLayout.addView(viewItem);
        }
    }

    private void launchFilePicker() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        String[] mimeTypes = {"text/*", "application/*", "audio/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");

        intentLauncher.launch(intent);
    }

    /**
     * Multi-select picker for images only; the results return to handleActivityResult under code
     * 101.
     */
    private void launchImagePicker() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");

        intentLauncher.launch(intent);
    }

    /**
     * A duration of 0 means no log has been captured, so a placeholder text is shown instead of a
     * clock time. The app-log section is hidden when bugInfo names no xlog activity action. The
     * attachments are rebuilt at the end.
     */
    private void initData() {
        String duration;
        if (bugInfo.getDuration() == 0) {
            duration = getString(R.string.send_after_mobile);
        } else {
            duration = DateUtil.formatClockTime(bugInfo.getDuration());
        }
        viewHolder.logTime.setText(duration);
        viewHolder.description.setText(bugInfo.getBugDesc());
        if (TextUtils.isEmpty(bugInfo.getXlogActivity())) {
            viewHolder.appLogLayout.setVisibility(View.GONE);
            viewHolder.appLogTitleLayout.setVisibility(View.GONE);
        } else {
            viewHolder.appLogLayout.setVisibility(View.VISIBLE);
            viewHolder.appLogTitleLayout.setVisibility(View.VISIBLE);
        }
        refreshAttachments();
    }

    /**
     * Passes the current capture state to the capture screen; its result returns under code 2501
     * to analyseOlcResult.
     */
    private void launchOlcCapture() {
        pendingRequestCode = 2501;
        Intent intent = new Intent(activity, OlcOldCatchActivity.class);
        intent.putExtra("uuid", bugInfo.getUuid());
        intent.putExtra("duration", bugInfo.getDuration());
        intent.putExtra("fileKey", bugInfo.getFileKey());
        intent.putExtra("fileName", bugInfo.getFileName());
        intent.putExtra("userWay", OlcCatchWayEnum.CATCH_BY_USER.value);
        intentLauncher.launch(intent);
    }

    /**
     * Created once and reused. Dismissing it also dismisses the explanation note through
     * hideLoading.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionSettingDialog(activity);
            permissionDialog.setDismissListener(this::hideLoading);
            permissionDialog.setResultListener(this::handlePermissionDialogResult);
        }
        permissionDialog.showSafely();
    }

    /**
     * The code is stored before the limit and permission checks, so either callback that fires
     * later knows which picker to resume or handle.
     */
    private void pickByType(int type) {
        pendingRequestCode = type;
        if (type == 101) {
            pickImageWithPermission();
        } else if (type == 102) {
            pickVideoWithPermission();
        } else if (type == 103) {
            pickFileWithPermission();
        }
    }

    /**
     * Multi-select picker for videos only; the results return under code 102.
     */
    private void launchVideoPicker() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("video/*");

        intentLauncher.launch(intent);
    }

    /**
     * Starts an implicit intent whose action is bugInfo's xlog activity. If no activity handles
     * it, launch throws ActivityNotFoundException, which is caught and shown as a toast.
     */
    private void launchAppLogActivity() {
        pendingRequestCode = 2500;
        try {
            Intent openAppLog = new Intent();
            openAppLog.setAction(bugInfo.getXlogActivity());
            openAppLog.putExtra("from", "zhong_test");
            intentLauncher.launch(openAppLog);
        } catch (Exception e) {
            Log.e("appLogActivity", e.toString());
            ToastUtil.showShortToast(getString(R.string.can_not_find_setting_page));
        }
    }

    /**
     * Appends a VIDEO row from the provider's size and display name; no row is added when the
     * query yields none. The caller refreshes the adapter.
     */
    private void addVideoFromUri(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            cursor.close();
            SimpleFileBean fileBean = new SimpleFileBean();
            fileBean.setFileType(FileType.VIDEO);
            fileBean.setFileName(displayName);
            fileBean.setFileSize(size);
            fileBean.setUri(uri);
            fileBeans.add(fileBean);
        }
    }

    /**
     * Refuses up front with a toast once three FILE rows exist. With storage permissions the file
     * picker opens; otherwise a note is shown and permissions are requested, and
     * onPermissionResult opens the picker on a grant.
     */
    @SuppressLint("StringFormatMatches")
    private void pickFileWithPermission() {
        int count = 0;
        for (int i = 0; i < fileBeans.size(); i++) {
            if (FileType.FILE.equals(fileBeans.get(i).getFileType())) {
                count++;
            }
        }
        if (count >= 3) {
            ToastUtil.showShortToast(String.format(getString(R.string.can_select_file_count), 3));
            return;
        }
        if (PermissionUtils.hasAllPermissions(activity, PermissionGroups.getStoragePermissions())) {
            launchFilePicker();
        } else {
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.storage_note_content), null);
            permissionLauncher.launch(PermissionGroups.getStoragePermissions());
        }
    }

    /**
     * Same gate as pickFileWithPermission, with the 10-image limit and the media permissions.
     */
    @SuppressLint("StringFormatMatches")
    private void pickImageWithPermission() {
        int count = 0;
        for (int i = 0; i < fileBeans.size(); i++) {
            if (FileType.IMAGE.equals(fileBeans.get(i).getFileType())) {
                count++;
            }
        }
        if (count >= 10) {
            ToastUtil.showShortToast(String.format(getString(R.string.can_select_image_count), 10));
            return;
        }
        if (PermissionUtils.hasAllPermissions(activity, PermissionGroups.getMediaPermissions())) {
            launchImagePicker();
        } else {
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.storage_note_content), null);
            permissionLauncher.launch(PermissionGroups.getMediaPermissions());
        }
    }

    /**
     * Same gate as pickFileWithPermission, with the 3-video limit and the media permissions.
     */
    @SuppressLint("StringFormatMatches")
    private void pickVideoWithPermission() {
        int count = 0;
        for (int i = 0; i < fileBeans.size(); i++) {
            if (FileType.VIDEO.equals(fileBeans.get(i).getFileType())) {
                count++;
            }
        }
        if (count >= 3) {
            ToastUtil.showShortToast(String.format(getString(R.string.can_select_video_count), 3));
            return;
        }
        if (PermissionUtils.hasAllPermissions(activity, PermissionGroups.getMediaPermissions())) {
            launchVideoPicker();
        } else {
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.storage_note_content), null);
            permissionLauncher.launch(PermissionGroups.getMediaPermissions());
        }
    }

    /**
     * Routes one picked URI by its MIME type prefix: e.g. "image/png" goes to saveImageFromUri,
     * "video/mp4" to addScreencapFromUri, and "application/pdf" to addFileFromUri. An empty or
     * null type is refused with a toast.
     */
    private synchronized void handlePickedUri(Uri uri) {
        ContentResolver contentResolver = activity.getContentResolver();
        // Keeps read access to the URI beyond this session; this throws SecurityException when the
        // picker granted no persistable permission.
        contentResolver.takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileType = contentResolver.getType(uri);

        Log.e("clipData=1", uri.toString() + "   fileType=" + fileType);
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(getString(R.string.feedback_accept_image_or_gif));
            return;
        }
        if (fileType.startsWith("image")) {
            saveImageFromUri(contentResolver, uri);
        } else if (fileType.startsWith("video")) {
            addScreencapFromUri(contentResolver, uri);
        } else {
            addFileFromUri(contentResolver, uri);
        }
    }

    /**
     * Accepts a capture result only when duration > 0 and fileKey is non-empty. It then updates
     * the label, copies the four values into bugInfo and saves it through BugReportManager; any
     * other result keeps the previous capture.
     */
    private void analyseOlcResult(Intent data) {
        String feedbackId = data.getStringExtra("feedbackId");
        String fileKey = data.getStringExtra("fileKey");
        String fileName = data.getStringExtra("fileName");
        long duration = data.getLongExtra("duration", 0);
        Log.e("analyseOlc", "feedbackId=" + feedbackId + "    fileKey="
                + fileKey + "    duration=" + duration);
        if (duration > 0 && !TextUtils.isEmpty(fileKey)) {
            viewHolder.logTime.setText(DateUtil.formatClockTime(duration));
            bugInfo.setFeedbackId(feedbackId);
            bugInfo.setFileKey(fileKey);
            bugInfo.setFileName(fileName);
            bugInfo.setDuration(duration);
            BugReportManager.getInstance().updateBugInfo(bugInfo);
        }
    }

    /**
     * Reads the "result" JSON string from the app-log screen. Gson parses it as an AppLogBean only
     * to obtain its time; the raw string is what gets stored. The entry is appended and bugInfo's
     * list is rebuilt from all rows. A parse failure shows a toast with the exception message.
     */
    private void handleAppLogResult(Intent data) {
        if (data == null) {
            return;
        }
        OcspLog.logDebug("appLog=data=  " + data);
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        String result = bundle.getString("result");
        OcspLog.logDebug("appLog=" + result);
        BizAppLogInfoBean item = new BizAppLogInfoBean();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        item.setJson(result);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<AppLogBean<Object>>() {
            }.getType();
            AppLogBean appLogBean = gson.fromJson(result, type);
            try {
                // Parsing only checks that the time is numeric; e.g. "abc" is replaced by the
                // current epoch milliseconds.
                long startTime = Long.parseLong(appLogBean.getTime());
                item.setTime(appLogBean.getTime());
            } catch (Exception e) {
                item.setTime(System.currentTimeMillis() + "");
            }
            appLogBeans.add(item);
            List<BizAppLogInfo> list = new ArrayList<>();
            for (int i = 0; i < appLogBeans.size(); i++) {
                BizAppLogInfo logInfo = new BizAppLogInfo();
                logInfo.setTime(appLogBeans.get(i).getTime());
                logInfo.setJson(appLogBeans.get(i).getJson());
                list.add(logInfo);
            }
            bugInfo.setBizAppLogInfoList(list);
            refreshAppLogViews();
        } catch (Exception e) {
            ToastUtil.showShortToast(getString(R.string.add_applog_fail) + e.getMessage());
        }
    }

    /**
     * Returns the message for the first rule that fails, or null when all pass. In template mode
     * the title must be non-empty and at least 5 characters long. The description must be
     * non-empty, differ from Setting.DEFAULT_BUG_TEMPLATE and be at least 5 characters long; e.g.
     * "crash" passes and "bug" fails.
     */
    private String getValidationError() {
        if (bugInfo.getUseTemplate()) {
            if (viewHolder.title.getText() != null
                    && TextUtils.isEmpty(viewHolder.title.getText().toString())) {
                return getString(R.string.two_feedback_title_cannot_be_empty);
            }
            if (viewHolder.title.getText() != null) {
                if (viewHolder.title.getText().toString().length() < 5) {
                    return getString(R.string.feedback_title_min_5_char);
                }
            }
        }
        if (viewHolder.description.getText() != null && (TextUtils.isEmpty(viewHolder.description.getText().toString())
                || Setting.DEFAULT_BUG_TEMPLATE.equals(viewHolder.description.getText().toString()))) {
            return getString(R.string.two_feedback_content_cannot_be_empty);
        }
        if (viewHolder.description.getText() != null)
            if (viewHolder.description.getText().toString().length() < 5) {
                return getString(R.string.feedback_title_min_5_char);
            }
        return null;
    }

    /**
     * Does nothing when no network is available. Otherwise the dialog's file, video and picture
     * choices map to codes 103, 102 and 101.
     */
    private void showFileSelectDialog() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        FileSelectDialog selectDialog = new FileSelectDialog(activity, R.style.AppTheme_Alert);
        selectDialog.setListener(new FileSelectDialog.ActionListener() {
            @Override
            public void onFileClicked() {
                pickByType(103);
            }

            @Override
            public void onVideoClicked() {
                pickByType(102);
            }

            @Override
            public void onPictureClicked() {
                pickByType(101);
            }
        });
        selectDialog.showSafely();
    }

    /**
     * Returns the live object; edits in the fields reach it only once saveDraft has run.
     */
    public BugInfo getBugInfo() {
        return bugInfo;
    }

    public List<BizAppLogInfoBean> getAppLogBeans() {
        return appLogBeans;
    }

    /**
     * Opens the drawing editor on the given image path; on return, code 1021 makes
     * handleActivityResult redraw the rows.
     */
    public void openDrawing(String path) {
        pendingRequestCode = 1021;
        Intent intent = new Intent(activity, DrawingActivity.class);
        intent.putExtra("imageFile", path);
        intentLauncher.launch(intent);
    }

    /**
     * Copies the screen state into bugInfo. The BizAppLogInfo list is rebuilt from appLogBeans,
     * the bug time is set once if missing, and the title and description come from the fields. It
     * reads viewHolder, so it needs onViewCreated to have run.
     */
    public void saveDraft() {

        bugInfo.setFirstSave(false);
        List<BizAppLogInfo> list = new ArrayList<>();
        for (int i = 0; i < appLogBeans.size(); i++) {
            BizAppLogInfo item = new BizAppLogInfo();
            item.setTime(appLogBeans.get(i).getTime());
            item.setJson(appLogBeans.get(i).getJson());
            list.add(item);
        }
        bugInfo.setBizAppLogInfoList(list);

        if (bugInfo.getBugTime() == null) {
            bugInfo.setBugTime(new Date());
        }
        if (this.viewHolder.title.getText() != null)
            this.bugInfo.setBugTitle(this.viewHolder.title.getText().toString());
        if (this.viewHolder.description.getText() != null)
            this.bugInfo.setBugDesc(this.viewHolder.description.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also read by every picker, dialog and permission check below as their Context.
        activity = (SubmitActivity) getActivity();
        if (getArguments() != null) {
            // Left null when the fragment is created without arguments; newInstance supplies them.
            bugInfo = (BugInfo) getArguments().get("bugInfo");
        }

        // Both launchers are registered here because registerForActivityResult throws
        // IllegalStateException once the fragment has passed its creation stage.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_submit_simple_content, container, false);
    }

    /**
     * Order matters here: the adapter must exist before bindListeners sets its listener and before
     * initData loads rows into it. The voice-tip popup is shown on the first two view creations
     * only. When the activity asks for it, log capture starts at once and the request flag is then
     * cleared.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewHolder = new ContentViewHolder(view);
        if (Constants.IS_OVERSEA) {
            viewHolder.titleVoiceImg.setVisibility(View.GONE);
            viewHolder.descriptionVoiceImg.setVisibility(View.GONE);
        }
        viewHolder.simpleFileRv.setLayoutManager(new LinearLayoutManager(activity));
        fileAdapter = new SimpleSubmitFileAdapter(activity);
        viewHolder.simpleFileRv.setAdapter(fileAdapter);

        bindListeners();
        updateTemplateView();
        initData();

        // Counter in shared preferences: 0 shows the tip and stores 1, 1 shows it and stores 2,
        // and from 2 on no tip is shown.
        int tipsVoice = SpUtil.getInt(activity, "tips_voice_num", 0);

        if (tipsVoice < 2) {
            activity.initPopTips(viewHolder.descriptionVoiceImg);
            SpUtil.putValues(activity, new SpUtil.KeyValue("tips_voice_num", tipsVoice + 1));
        }
        if (activity.isAutoOpenOldCatch()) {
            launchOlcCapture();
            activity.clearAutoOpenOldCatch();
        }
    }

    /**
     * A validation message is shown as an alert and stops the submit. Otherwise it uploads, first
     * asking for location permission if it is missing; code 1022 makes onPermissionResult upload
     * whatever the user answers.
     */
    public void submit() {
        String validationError = getValidationError();
        if (!TextUtils.isEmpty(validationError)) {
            activity.showAlertDialog(validationError);
            return;
        }

        pendingRequestCode = 1022;
        if (PermissionUtils.hasAllPermissions(activity, locationPermissions)) {
            activity.upload();
        } else {
            activity.showNoteDialog(getString(R.string.note_title),
                    getString(R.string.location_note_content), null);
            permissionLauncher.launch(locationPermissions);
        }
    }

    /**
     * Holds the content views, which ButterKnife.bind fills from the root view given to the
     * constructor.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {
        @BindView(R.id.title_layout)
        FrameLayout titleLayout;
        @BindView(R.id.title)
        AppCompatEditText title;
        @BindView(R.id.description)
        AppCompatEditText description;
        @BindView(R.id.title_voice_img)
        AppCompatImageView titleVoiceImg;
        @BindView(R.id.description_voice_img)
        AppCompatImageView descriptionVoiceImg;
        @BindView(R.id.use_template)
        AppCompatTextView useTemplate;
        @BindView(R.id.attachment_layout)
        LinearLayout attachmentLayout;
        @BindView(R.id.simple_file_rv)
        RecyclerView simpleFileRv;
        @BindView(R.id.app_log_title_layout)
        LinearLayout appLogTitleLayout;
        @BindView(R.id.app_log_layout)
        LinearLayout appLogLayout;
        @BindView(R.id.log_time_layout)
        ShapeLinearLayout logTimeLayout;
        @BindView(R.id.log_time)
        AppCompatTextView logTime;

        public ContentViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
