/*
 * Lets the user pick a log file from external storage and returns its absolute path to the caller.
 * onCreate binds the views, records the storage root and shows the logDirInfo extra.
 * checkStoragePermission then either sets up the file browser at once or waits for a grant, which
 * arrives through onActivityResult on Android 11 and later or through onRequestPermissionsResult
 * before that. initFileSelector wires the browser: an extension filter, a folder label derived
 * from storageRoot, and a selection listener that returns the path in the logPath extra with
 * RESULT_OK and finishes.
 */
package com.heytap.ocsp.client.assist.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastUtil;
import app.util.UserAgreeLog;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.fileselector.ExtensionFileFilter;
import com.heytap.ocsp.client.common.view.fileselector.FileSelectorView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ChooseFileActivity extends BaseActivity {
    @BindView(R.id.file_selector_view)
    FileSelectorView fileSelectorView;
    @BindView(R.id.filterLayout)
    TextView foldLocation;
    @BindView(R.id.log_dir_info_text)
    TextView logDirInfoText;
    /**
     * Absolute path of the external storage directory, set in onCreate before any permission
     * check. The folder listener compares against it and strips it, so it must be set before
     * initFileSelector runs, or the equals call would throw on null.
     */
    public String storageRoot;

    /**
     * Can run more than once, since both permission callbacks may call it; each call repeats
     * initialize and sets the filter and listener again.
     */
    private void initFileSelector() {
        this.fileSelectorView.initialize();
        this.foldLocation.setText(R.string.string_05e8);
        this.foldLocation.setVisibility(View.GONE);
        // Only files ending in these five extensions pass the filter; how folders are treated is
        // up to ExtensionFileFilter.
        this.fileSelectorView.setFileFilter(new ExtensionFileFilter(Arrays.asList(".txt", ".log", ".xlog", ".zip", ".rar")));
        this.fileSelectorView.setOnFileSelectedListener(new FileSelectorView.OnFileSelectedListener() {
            @Override
            public void onFolderChanged(File file) {
                // At the root the label is hidden. Below the root, the root plus separator is
                // replaced by the string_05e8 text: with root /storage/emulated/0 and folder
                // /storage/emulated/0/Download/logs, the label reads that text followed by
                // Download/logs.
                String path = file.getAbsolutePath();
                if (ChooseFileActivity.this.storageRoot.equals(path)) {
                    ChooseFileActivity.this.foldLocation.setText(path.replace(ChooseFileActivity.this.storageRoot, ChooseFileActivity.this.getString(R.string.string_05e8)));
                    ChooseFileActivity.this.foldLocation.setVisibility(View.GONE);
                    return;
                }
                ChooseFileActivity.this.foldLocation.setText(path.replace(ChooseFileActivity.this.storageRoot + File.separator, ChooseFileActivity.this.getString(R.string.string_05e8)));
                ChooseFileActivity.this.foldLocation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFileSelected(File file) {
                Intent intent = new Intent();
                // The caller reads the chosen file's absolute path from the logPath extra.
                intent.putExtra("logPath", file.getAbsolutePath());
                ChooseFileActivity.this.setResult(Activity.RESULT_OK, intent);
                ChooseFileActivity.this.finish();
            }
        });
    }

    private void checkStoragePermission() {
        this.fileSelectorView = findViewById(R.id.file_selector_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and later need the all-files access permission
            if (Environment.isExternalStorageManager()) {
                initFileSelector();
                return;
            }
            // Opens the system settings screen for this package. The outcome returns through
            // onActivityResult with request code 22, which must match the check there.
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 22);
            return;
        }
        // Before Android 11, the runtime read and write storage permissions are requested instead.
        List<String> permissions = new ArrayList<>();
        // Both read and write must be granted to skip the request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            initFileSelector();
            return;
        }
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // Request code 3 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The version check is repeated because isExternalStorageManager exists only from Android
        // 11.
        if (requestCode == 22 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Grant and denial are logged with the same arguments except the third, 1 here and
                // 4 below.
                UserAgreeLog.logUserAgree(this, 4, 2, 1, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                initFileSelector();
                return;
            }
            // On denial initFileSelector is not called, and nothing here asks for the permission
            // again.
            ToastUtil.showShortToast(getString(R.string.mine_obtain_fail));
            UserAgreeLog.logUserAgree(this, 4, 2, 4, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_file);
        // bind must come before the following lines, because they use the bound text views.
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0329, TitleBarEnum.NORMAL);
        // Must be set before checkStoragePermission, which may call initFileSelector
        // synchronously.
        this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A missing logDirInfo extra makes getStringExtra return null, and string concatenation
        // turns that into the text "null".
        this.logDirInfoText.setText(getString(R.string.string_0534) + getIntent().getStringExtra("logDirInfo"));
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If no entry is granted, nothing happens and no message is shown.
        if (requestCode == 3) {
            // initFileSelector is called for each granted entry.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    initFileSelector();
                }
            }
        }
    }
}
