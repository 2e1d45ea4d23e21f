/*
 * Relays an install confirmation intent and reports back when it cannot be shown. start packs the
 * confirmation intent, session id, install key and commit action into extras. On first creation
 * only, onCreate reads them and launches the confirmation for result with request code 322. If
 * that launch throws, a broadcast with status -322 goes out under the commit action. The result
 * paths and onDestroy share resultOk, and onDestroy relaunches the activity whenever it finishes
 * without that flag set.
 */
package com.heytap.ocsp.client.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;

public class ConfirmActivity extends Activity {
    private String commitAction;
    private Intent confirmationIntent;
    private String installKey;
    private int sessionId;
    private boolean resultOk = false;

    /**
     * The extra names match PackageInstaller.EXTRA_STATUS and EXTRA_SESSION_ID; with no commit
     * action the broadcast intent carries no action.
     */
    private void sendResultBroadcast(int session, int status) {
        Intent intent;
        if (this.commitAction == null) {
            intent = new Intent();
        } else {
            intent = new Intent(this.commitAction);
        }
        intent.putExtra("android.content.pm.extra.STATUS", status);
        intent.putExtra("android.content.pm.extra.SESSION_ID", session);
        intent.putExtra("EventResultDispatcher.EXTRA_PATH", this.installKey);
        sendBroadcast(intent);
    }

    public static void start(Context context, int session, Intent confirmation, String action, String key, Class<? extends Activity> activityClass) {
        Intent starter = new Intent(context, activityClass);
        starter.putExtra("confirmation_intent", confirmation);
        starter.putExtra("session_id", session);
        starter.putExtra("install_key", key);
        starter.putExtra("commit_action", action);
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined: any return from request 322 counts as a result and ends the
        // bridge.
        if (requestCode == 322) {
            this.resultOk = true;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.sessionId = intent.getIntExtra("session_id", -1);
        this.confirmationIntent = intent.getParcelableExtra("confirmation_intent");
        this.commitAction = intent.getStringExtra("commit_action");
        this.installKey = intent.getStringExtra("install_key");
        // A non-null bundle means the activity was recreated, so the confirmation is not launched
        // a second time.
        if (bundle == null) {
            try {
                startActivityForResult(this.confirmationIntent, 322);
                return;
            } catch (Exception startError) {
                Logger.i("ConfirmationBridgeActivity startActivityForResult exception " + startError);
                try {
                    sendResultBroadcast(this.sessionId, -322);
                    return;
                } catch (Exception broadcastError) {
                    Logger.i("ConfirmationBridgeActivity sendErrorBroadcast exception " + broadcastError);
                    return;
                } finally {
                    this.resultOk = true;
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without a confirmation result: show the confirmation again
        if (isFinishing() && !this.resultOk) {
            // getClass() relaunches the same subclass with the same stored extras.
            start(this, this.sessionId, this.confirmationIntent, this.commitAction, this.installKey, getClass());
        }
    }
}
