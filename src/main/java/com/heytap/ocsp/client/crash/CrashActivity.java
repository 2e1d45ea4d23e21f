/*
 * Builds the post-crash screen in code from the current CrashConfig and from the stack trace and
 * activity trail passed as intent extras. The error image and the details button appear only when
 * the config asks for them. The one action button either relaunches the app or just closes it.
 * Both paths end in close(), which finishes this activity and kills its process.
 */
package com.heytap.ocsp.client.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.ocsp.client.R;

import crashcore.CrashManager;

/**
 * The restart screen shown after an uncaught exception: the error picture, a message, the error
 * details on request, and a button that restarts the app or closes it.
 */
public class CrashActivity extends Activity {
    /**
     * The screen that starts this activity must put the trace and trail under these extra keys.
     */
    public static final String EXTRA_STACK_TRACE = "crash.stack_trace";
    public static final String EXTRA_ACTIVITY_TRAIL = "crash.activity_trail";
    private static final String TAG = "CrashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashConfig config = CrashManager.getInstance().getConfig();
        // Either extra may be absent, and getStringExtra then gives null.
        String stackTrace = getIntent().getStringExtra(EXTRA_STACK_TRACE);
        String trail = getIntent().getStringExtra(EXTRA_ACTIVITY_TRAIL);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels, e.g. 72 px at density 3.0.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        // 0 is never a valid resource id, so it means no image and the view is left out.
        if (config.getErrorDrawable() != 0) {
            ImageView image = new ImageView(this);
            image.setId(R.id.crash_error_image);
            image.setImageResource(config.getErrorDrawable());
            root.addView(image);
        }
        TextView message = new TextView(this);
        message.setId(R.id.crash_error_message);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.crash_error_message);
        root.addView(message);

        Button action = new Button(this);
        action.setId(R.id.crash_error_restart);
        if (config.isShowRestartButton()) {
            action.setText(R.string.crash_error_restart);
            action.setOnClickListener(v -> restart(config, stackTrace));
        } else {
            action.setText(R.string.crash_error_close);
            action.setOnClickListener(v -> close());
        }
        root.addView(action);

        if (config.isShowErrorDetails()) {
            Button details = new Button(this);
            details.setId(R.id.crash_error_details);
            details.setText(R.string.crash_error_details);
            // When a trail is present it comes before the trace, with a blank line between them; a
            // null trace is shown as the text null.
            details.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setTitle(R.string.crash_error_details)
                    .setMessage((trail == null || trail.isEmpty() ? "" : trail + "\n\n") + stackTrace)
                    .setPositiveButton(android.R.string.ok, null)
                    .show());
            root.addView(details);
        }
        setContentView(root);
    }

    private void restart(CrashConfig config, String stackTrace) {
        if (config.isLogErrorOnRestart() && stackTrace != null) {
            Log.e(TAG, "restarting after crash:\n" + stackTrace);
        }
        // getLaunchIntentForPackage can return null, and then the app is only closed.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task, with none of
            // the old screens under it.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        close();
    }

    private void close() {
        finish();
        // The activity is finished first, then the whole process is ended so none of the crashed
        // state stays in memory.
        Process.killProcess(Process.myPid());
    }
}
