/*
 * Shared base for activities. It registers each instance with ActivityStack for its lifetime,
 * ignores a touch-down when FeedbackHelper reports a duplicate call, wraps resources through
 * LocaleWrapper and forces one transition animation. It also reacts to permission results (request
 * 50 for a permission set, 1000 for front desk) and activity results (1 for screen capture, 2 for
 * overlay permission), storing the capture outcome in OCSPApplication. Subclasses get helpers to
 * shake views, fade them in or out, and show one reusable permission note dialog.
 */
package com.heytap.ocsp.client.common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionNoteDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;

import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import app.util.FeedbackHelper;
import app.util.ToastUtil;
import app.util.UserAgreeLog;

import localization.LocaleWrapper;

public class ResultBaseActivity extends AppCompatActivity {
    /**
     * Created lazily by showNoteDialog or showNoteDialogDimmed and reused afterwards, so only one
     * note dialog exists per activity.
     */
    PermissionNoteDialog noteDialog;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; returning true consumes it, so that gesture never reaches
        // any view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isDuplicateCall = FeedbackHelper.isDuplicateCall();
            if (isDuplicateCall) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Record Activity
        ActivityStack.getInstance().addActivity(this);

        // Restart from the splash screen while the launch state is unset
        if (OCSPApplication.unsetValue == -1) {
            // SplashActivity sets unsetValue to 1 before calling super.onCreate, so it passes this
            // check itself.
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in subclasses goes through LocaleWrapper.wrap, including the
        // getString calls in onCreate.
        Resources res = super.getResources();
        return LocaleWrapper.wrap(res);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Remove the Activity
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Grants and denials are paired by index; the first denial opens the settings dialog
            // and returns, leaving the note dialog open until that dialog closes.
            case 50:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        final BaseDialog permissionDialog = new PermissionSettingDialog(this);
                        permissionDialog.showSafely();
                        permissionDialog.setDismissListener(this::dismissNoteDialog);
                        permissionDialog.setResultListener(this::onSettingReturned);
                        return;
                    }
                }
                // Reached only when no permission was denied, including an empty result.
                dismissNoteDialog();
                break;
            case 1000:
                // Only the first result counts, and the length check keeps an empty result from
                // indexing out of bounds.
                if (permissions.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        OCSPApplication.getInstance().startFrontDesk();
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Screen-capture consent result; a refusal or cancel records the code and clears the
            // stored intent so a stale grant is not reused.
            case 1:
                Log.e("TAG", "REQUEST_MEDIA_PROJECTION resultCode is " + resultCode);
                if (resultCode != RESULT_OK) {
                    OCSPApplication.getInstance().setProjectionResultCode(resultCode);
                    OCSPApplication.getInstance().setProjectionIntent(null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.string_03ec)
                            .setMessage(R.string.string_0345)
                            .create();
                    alertDialog.show();
                    // After one second the dialog closes and the float-menu broadcast is sent.
                    new Handler().postDelayed(() -> {
                        dismissDialogAndSwitchFloatMenu(alertDialog);
                    }, 1000);
                } else {
                    // A success with null data stores nothing and sends no broadcast.
                    if (data != null) {
                        Log.e("TAG", "isFinishing=" + ResultBaseActivity.this.isFinishing()
                                + "  isDestroyed=" + ResultBaseActivity.this.isDestroyed()
                                + "   REQUEST_MEDIA_PROJECTION createScreenCaptureIntent permission apply result data=" + data);
                        OCSPApplication.getInstance().setProjectionResultCode(resultCode);
                        OCSPApplication.getInstance().setProjectionIntent(data);
                        // The task is moved back before the broadcast so the float menu shows over
                        // whatever is beneath.
                        moveTaskToBack(true);
                        sendBroadcast(new Intent("com.heytap.ocsp.client.FLOAT_MENU_SWITCH"));
                        Log.e("TAG", "REQUEST_MEDIA_PROJECTION createScreenCaptureIntent permission apply success");
                    }
                }
                break;
            case 2:
                // Overlay permission is read again after the settings screen returns, since the
                // result code does not carry it.
                if (!Settings.canDrawOverlays(this)) {
                    UserAgreeLog.logUserAgree(this, 4, 2, 4, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    ToastUtil.showShortToastRes(R.string.string_03e1);
                } else {
                    UserAgreeLog.logUserAgree(this, 4, 2, 1, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    ToastUtil.showShortToastRes(R.string.string_03e2);
                }
                break;
            default:
        }
    }

    /**
     * Dismisses the dialog and asks the float menu to toggle.
     */
    private void dismissDialogAndSwitchFloatMenu(AlertDialog alertDialog) {
        alertDialog.dismiss();
        sendBroadcast(new Intent("com.heytap.ocsp.client.FLOAT_MENU_SWITCH"));
    }

    /**
     * true means the user chose to go to settings; false does nothing.
     */
    private void onSettingReturned(boolean result) {
        if (result) {
            ActivityNavigator.openAppSettings(this);
        }
    }

    protected void shakeViews(View... views) {
        // Moves views 6 px left and right; with 3 repeats in REVERSE mode it plays 4 passes of 100
        // ms, 400 ms in all, and one animation object serves every view.
        TranslateAnimation animation = new TranslateAnimation(-6, 6, 0, 0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        for (View view : views) {
            view.startAnimation(animation);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The arguments are ignored, so every transition in subclasses uses the same pair of
        // animations.
        super.overridePendingTransition(R.anim.anim_0059, R.anim.anim_005a);
    }

    protected void animateViewsVisibility(boolean visible, View... views) {
        for (View view : views) {
            // Views are made visible first, even when hiding, so the fade-out can be seen; GONE is
            // set only at the end.
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator;
        if (visible) {
            animator = ValueAnimator.ofFloat(0, 1);
        } else {
            animator = ValueAnimator.ofFloat(1, 0);
        }
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        if (!visible) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    for (View view : views) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Each frame goes through updateViewsAlpha, which stops the animator if the activity is no
        // longer alive.
        animator.addUpdateListener((valueAnimator) -> updateViewsAlpha(views, animator, valueAnimator));
        animator.start();
    }
    private void updateViewsAlpha(View[] views, ValueAnimator animator, ValueAnimator valueAnimator) {
        if (ActivityUtils.isActivityAlive(this)) {
            // The value runs 0 to 1 when showing and 1 to 0 when hiding, used directly as alpha.
            float animatedValue = (float) valueAnimator.getAnimatedValue();
            for (View view : views) {
                view.setAlpha(animatedValue);
            }
        } else {
            animator.cancel();
        }
    }

    public void showNoteDialog(String title, String content, BaseDialog.ResultListener listener) {
        if (noteDialog == null) {
            noteDialog = new PermissionNoteDialog(this);
            noteDialog.setCanceledOnTouchOutside(true);
        }
        // The listener is replaced on every call, so only the latest caller gets the result.
        noteDialog.setResultListener(listener);
        noteDialog.setAuthorVisible(false)
                .setTitleAndContent(title, content)
                .setDimAmount(0.0f)
                .showSafely();
    }

    public void dismissNoteDialog() {
        // Safe to call before any dialog exists; nothing happens when it is null or hidden.
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismissSafely();
        }
    }

    /**
     * Same reused dialog as showNoteDialog, but it shows the author and dims the window behind it
     * to 0.2 instead of 0.
     */
    public void showNoteDialogDimmed(String title, String content, BaseDialog.ResultListener listener) {
        if (noteDialog == null) {
            noteDialog = new PermissionNoteDialog(this);
            noteDialog.setCanceledOnTouchOutside(true);
        }
        noteDialog.setResultListener(listener);
        noteDialog.setAuthorVisible(true)
                .setTitleAndContent(title, content)
                .setDimAmount(0.2f)
                .showSafely();
    }
}
