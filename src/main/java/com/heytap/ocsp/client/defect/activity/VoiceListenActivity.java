/*
 * Shows a speech-recording panel that slides up into view, reports recording status from
 * speech-engine callbacks, and slides back down before the screen closes. onCreate schedules the
 * slide-in 300 ms later through the handler. onStart connects the speech service, and onResume
 * then takes the engine handler from SpeechManagement and registers this activity as its listener,
 * so connection comes before registration. Back presses and onStop both start the slide-out, whose
 * end listener calls finish. A flag kept by the animator set's own listener blocks a new slide
 * while one is running.
 */
package com.heytap.ocsp.client.defect.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.heytap.ocsp.client.R;
import com.bratalia.speechassistwidget.ISpeechEngineHandler;
import com.bratalia.speechassistwidget.ISpeechEngineListener;
import com.bratalia.speechassistwidget.LogUtils;
import com.bratalia.speechassistwidget.MicrophoneAnimationView;
import com.bratalia.speechassistwidget.SpeechManagement;
import com.bratalia.speechassistwidget.StaticHandler;

/**
 * 语音录制页面展示
 */
public class VoiceListenActivity extends Activity implements ISpeechEngineListener {

    /**
     * Message code that BackgroundAnimHandler turns into a slide-in.
     */
    private static final int MSG_SHOW_SCROLL_ANIMATION = 1;
    /**
     * 动画耗时
     */
    private static final int HINT_VIEW_AMIN_TIME = 300;
    /**
     * The panel that slides; its measured height is the slide distance.
     */
    private RelativeLayout mMainScrollLayout;
    private MicrophoneAnimationView microphoneAnimationView;
    private Handler mMainHandler;
    private SpeechManagement mSpeechManagement;
    private ISpeechEngineHandler mSpeechEngineHandler;
    /**
     * The set that runs the current slide-in or slide-out.
     */
    private AnimatorSet mHintViewAnimator = new AnimatorSet();
    private TextView mVoiceStatus;
    /**
     * 动画监听器
     */
    final Animator.AnimatorListener mHideHintRightViewListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            finish();
        }
    };
    /**
     * True from the start to the end of the current slide; while it is true, doScrollViewAnim
     * ignores new requests.
     */
    private boolean mHintViewAnimatorStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speech_assist_layout);
        mMainHandler = new BackgroundAnimHandler(this);
        // The handler reads mMainScrollLayout when the message arrives, and the findViewById calls
        // below set it well before the delay ends.
        mMainHandler.sendEmptyMessageDelayed(MSG_SHOW_SCROLL_ANIMATION, HINT_VIEW_AMIN_TIME);
        mMainScrollLayout = findViewById(R.id.main_scroll_layout);
        microphoneAnimationView = findViewById(R.id.circle_view);
        mVoiceStatus = findViewById(R.id.voice_status_tv);
        // This listener is copied onto every replacement set in doScrollViewAnim, so the running
        // flag keeps tracking whichever set is current.
        mHintViewAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mHintViewAnimatorStart = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHintViewAnimatorStart = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        mSpeechManagement = new SpeechManagement(this, microphoneAnimationView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSpeechManagement.connectSpeechService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after connectSpeechService in onStart. From here this activity receives every
        // ISpeechEngineListener callback below.
        mSpeechEngineHandler = mSpeechManagement.getSpeechEngineHandler();
        mSpeechEngineHandler.registerSpeechEngineListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSpeechManagement.disconnectSpeechService();
        // Stopping the screen also starts the slide-out, which leads to finish when it ends.
        doScrollViewAnim(mMainScrollLayout, false);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only starts the slide-out, and finish comes from its end
        // listener. A second press during the slide is ignored by the running flag.
        doScrollViewAnim(mMainScrollLayout, false);
    }

    /**
     * ScrollView 动画
     *
     * @param scrollView ScrollView View
     * @param isInFrom   动画类型
     */
    public void doScrollViewAnim(View scrollView, boolean isInFrom) {
        if (mHintViewAnimatorStart) {
            return;
        }
        scrollView.setVisibility(View.VISIBLE);
        ObjectAnimator translationY;
        if (isInFrom) {
            // Slide-in example: for a panel 600 px tall, translationY goes from 600 to 0, rising
            // from just below its resting place. The slide-out runs the reverse, 0 to 600.
            translationY = ObjectAnimator.ofFloat(scrollView, View.TRANSLATION_Y, scrollView.getHeight(), 0);
        } else {
            translationY = ObjectAnimator.ofFloat(scrollView, View.TRANSLATION_Y, 0, scrollView.getHeight());
            translationY.addListener(mHideHintRightViewListener);
        }
        // A new AnimatorSet replaces the old one each time, so its listeners, including the one
        // from onCreate that keeps mHintViewAnimatorStart, are copied across. getListeners returns
        // null when none are registered.
        ArrayList<Animator.AnimatorListener> listeners = mHintViewAnimator.getListeners();
        mHintViewAnimator = new AnimatorSet();
        if (listeners != null) {
            for (Animator.AnimatorListener listener : listeners) {
                mHintViewAnimator.addListener(listener);
            }
        }
        mHintViewAnimator.play(translationY);
        // A decelerate factor of 1.5 makes the slide start fast and ease toward its end over the
        // 300 ms duration.
        mHintViewAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        mHintViewAnimator.setDuration(HINT_VIEW_AMIN_TIME);
        mHintViewAnimator.start();
    }

    @Override
    public void onStartSpeech() {
        // Posting runs the update on the thread that created mMainHandler in onCreate, which is
        // the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mVoiceStatus.setText("开始录音");
                mVoiceStatus.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onAsrResults(String result, boolean isFinal) {
        // Recognition and NLP results are only logged; nothing on screen changes.
        LogUtils.d("结果：" + result);
    }

    @Override
    public void onNLPResults(String skill, String intent, String results) {
        LogUtils.d("结果：skill: " + skill + "intent: " + intent + "results: " + results);
    }

    @Override
    public void onLongAsrResult(String result, boolean isFinal) {
        LogUtils.d("onLongAsrResult:" + result + "isFinal:" + isFinal);
    }

    @Override
    public void onError(int errorCode) {
        mVoiceStatus.setText("错误");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStopSpeech() {
        // runOnUiThread makes the status change run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVoiceStatus.setText("停止录音");
            }
        });
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * 主线程动画
     */
    private class BackgroundAnimHandler extends StaticHandler<VoiceListenActivity> {
        public BackgroundAnimHandler(VoiceListenActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, VoiceListenActivity activity) {
            super.handleMessage(msg, activity);
            // Only MSG_SHOW_SCROLL_ANIMATION is handled. It slides the panel in, reading the outer
            // activity's mMainScrollLayout field.
            switch (msg.what) {
                case MSG_SHOW_SCROLL_ANIMATION:
                    activity.doScrollViewAnim(mMainScrollLayout, true);
            }
        }
    }


}
