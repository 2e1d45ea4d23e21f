/*
 * Lets the user browse external storage and pick one log or archive file, and returns its absolute
 * path to the caller under the extra "logPath" with RESULT_OK. onCreate stores the storage root in
 * rootPath and then checks storage access. initFileSelector configures the selector only once
 * access is in place. On Android 11 and later that access is all-files access, sought through the
 * system settings screen under request code 22 and rechecked in onActivityResult. On older
 * versions it is the read and write permissions, requested at runtime under code 3.
 */
package com.heytap.ocsp.client.defect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.fileselector.ExtensionFileFilter;
import com.heytap.ocsp.client.common.view.fileselector.FileSelectorView;

import app.util.ToastUtils;

import titlebar.TitleBarStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ChooseFileActivity extends BaseActivity {

    @BindView(R.id.fileSelectorView)
    FileSelectorView fileSelectorView;
    @BindView(R.id.fold_location)
    TextView foldLocation;

    /**
     * Absolute path of the external storage root. It is set in onCreate before any permission
     * check, and onDirectoryChanged uses it to shorten the folder path it displays.
     */
    public String rootPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_file_selector_view);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolBar);
        setTitleBar(R.string.choose_file, TitleBarStyle.NORMAL);

        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        requestStoragePermission();
    }

    /**
     * Sets the selector's filter and listener and resets the folder label to the root label. It is
     * called only after storage access is confirmed, from any of the three permission paths.
     */
    private void initFileSelector() {
        fileSelectorView.reset();
        foldLocation.setText(R.string.root_path);
        fileSelectorView.setFileFilter(new ExtensionFileFilter(Arrays.asList(".txt", ".log", ".xlog", ".zip", ".rar")));
        fileSelectorView.setOnFileSelectedListener(new FileSelectorView.OnFileSelectedListener() {
            @Override
            public void onFileSelected(File file) {
                Intent intent = new Intent();
                // The chosen file's absolute path goes back under the key "logPath", and finish
                // closes the picker so the caller's result handler runs.
                intent.putExtra("logPath", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onDirectoryChanged(File file) {
                String path = file.getAbsolutePath();
                // Show the current folder relative to the storage root label
                if (rootPath.equals(path)) {
                    // At the root itself the whole path becomes the label, so
                    // "/storage/emulated/0" shows just the root label.
                    foldLocation.setText(path.replace(rootPath, getString(R.string.root_path)));
                } else {
                    // Below the root the separator is removed as well. With rootPath
                    // "/storage/emulated/0", the folder "/storage/emulated/0/Download" shows as
                    // the root label followed by "Download".
                    foldLocation.setText(path.replace(rootPath + File.separator, getString(R.string.root_path)));
                }
            }
        });
    }

    private void requestStoragePermission() {
        // Fetches again the same view id that ButterKnife already bound in onCreate.
        fileSelectorView = findViewById(R.id.fileSelectorView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ needs all-files access granted in the system settings
            if (Environment.isExternalStorageManager()) {
                initFileSelector();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The user's choice in settings comes back through onActivityResult under request
                // code 22.
                startActivityForResult(intent, 22);
            }
        } else {
            ArrayList<String> permissions = new ArrayList<>();
            // Both must be granted to open at once. Otherwise both permissions are requested
            // together under request code 3.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                initFileSelector();
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The user's answer arrives in onRequestPermissionsResult under request code 3.
                ActivityCompat.requestPermissions(ChooseFileActivity.this, permissions.toArray(new String[permissions.size()]), 3);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The version check is needed because isExternalStorageManager exists only from API 30
        // (Android 11).
        if (requestCode == 22 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                initFileSelector();
            } else {
                // Without access the selector stays unconfigured, and a toast asks the user to
                // turn the permission on.
                ToastUtils.showToast(getString(R.string.open_permission));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 3) {
            return;
        }
        // Any single granted entry opens the selector. initFileSelector runs once per such
        // entry.
        for (int grant : grantResults) {
            if (grant == PackageManager.PERMISSION_GRANTED) {
                initFileSelector();
            }
        }
    }
}
