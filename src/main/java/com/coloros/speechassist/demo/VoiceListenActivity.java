package com.coloros.speechassist.demo;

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

import com.coloros.speechassist.widget.ISpeechEngineHandler;
import com.coloros.speechassist.widget.ISpeechEngineListener;
import com.coloros.speechassist.widget.LogUtils;
import com.coloros.speechassist.widget.MicrophoneAnimationView;
import com.coloros.speechassist.widget.R;
import com.coloros.speechassist.widget.SpeechManagement;
import com.coloros.speechassist.widget.StaticHandler;

/**
 * Listening screen. The main layout slides up shortly after creation. Back and onStop slide it
 * down, and the activity finishes when that slide ends.
 */
public class VoiceListenActivity extends Activity implements ISpeechEngineListener {

    private static final int MSG_SHOW_SCROLL_ANIMATION = 1;
    private static final int HINT_VIEW_AMIN_TIME = 300;

    private SpeechManagement mSpeechManagement;
    private ISpeechEngineHandler mSpeechEngineHandler;

    private RelativeLayout mMainScrollLayout;

    private MicrophoneAnimationView microphoneAnimationView;

    private TextView mVoiceStatus;

    private Handler mMainHandler;

    private AnimatorSet mHintViewAnimator = new AnimatorSet();
    private boolean mHintViewAnimatorStart;

    final Animator.AnimatorListener mHideHintRightViewListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            finish();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_listen_layout);

        mMainHandler = new BackgroundAnimHandler(this);
        // The delay gives the layout time to be measured. The show slide starts at
        // view.getHeight(), so at height 0 it would not move.
        mMainHandler.sendEmptyMessageDelayed(MSG_SHOW_SCROLL_ANIMATION, 300);

        mMainScrollLayout = (RelativeLayout) findViewById(R.id.main_scroll_layout);

        microphoneAnimationView = (MicrophoneAnimationView)findViewById(R.id.circle_view);

        mVoiceStatus = (TextView)findViewById(R.id.voice_status_tv);

        mHintViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mHintViewAnimatorStart = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHintViewAnimatorStart = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        mSpeechManagement = new SpeechManagement(this , microphoneAnimationView);
    }

    @Override
    protected void onStart() {
        super.onStart();

        mSpeechManagement.connectSpeechService();

    }

    @Override
    protected void onResume() {
        super.onResume();

        mSpeechEngineHandler = mSpeechManagement.getSpeechEngineHandler();
        // Assumes getSpeechEngineHandler() returns a handler once connectSpeechService() has run
        // in onStart. The listener is registered again on every resume.
        mSpeechEngineHandler.registerSpeechEngineListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        mSpeechManagement.disconnectSpeechService();
        // The hide slide's end listener calls finish(), so leaving the screen also finishes the
        // activity.
        doScrollViewAnim(mMainScrollLayout, false);
    }

    @Override
    public void onBackPressed() {
        // super is not called here. The activity closes only when the slide-down ends, and a back
        // press during a running slide is ignored.
        doScrollViewAnim(mMainScrollLayout, false);
    }

    public void doScrollViewAnim(View view, boolean show) {
        // Only one slide runs at a time. A show or hide request that arrives while the current set
        // is running is dropped.
        if (mHintViewAnimatorStart) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator;
        if (show) {
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    new float[]{view.getHeight(), 0});
        } else {
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    new float[]{0, view.getHeight()});
            // Only the hide direction carries the finish() listener.
            animator.addListener(mHideHintRightViewListener);
        }
        AnimatorSet hintViewAnimator = new AnimatorSet();
        for (Animator.AnimatorListener listener : mHintViewAnimator.getListeners()) {
            hintViewAnimator.addListener(listener);
        }
        mHintViewAnimator = hintViewAnimator;
        mHintViewAnimator.play(animator);
        mHintViewAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        mHintViewAnimator.setDuration(HINT_VIEW_AMIN_TIME);
        mHintViewAnimator.start();
    }

    private class BackgroundAnimHandler extends StaticHandler<VoiceListenActivity> {

        public BackgroundAnimHandler(VoiceListenActivity voiceListenActivity) {
            super(voiceListenActivity);
        }

        @Override
        protected void handleMessage(Message msg, VoiceListenActivity voiceListenActivity) {
            super.handleMessage(msg, voiceListenActivity);
            switch (msg.what) {
                case MSG_SHOW_SCROLL_ANIMATION:
                    voiceListenActivity.doScrollViewAnim(mMainScrollLayout, true);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onStartSpeech() {
        // The text change is posted to mMainHandler, so it runs on that handler's thread and not
        // on the thread that delivered the callback.
        mMainHandler.post(new Runnable(){

            @Override
            public void run() {
                mVoiceStatus.setText("开始录音");
                mVoiceStatus.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAsrResults(String result, boolean isFinal) {
        LogUtils.d("结果："+result);
    }

    @Override
    public void onNLPResults(String skill, String intent, String results) {
        LogUtils.d("结果：" + "skill: "+skill+"intent: "+intent+"results: "+results);
    }

    @Override
    public void onLongAsrResult(String result, boolean isFinal) {
        LogUtils.d("onLongAsrResult:"+result+"isFinal:"+isFinal);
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVoiceStatus.setText("停止录音");
            }
        });

        mMainHandler.post(new Runnable(){

            @Override
            public void run() {
            }
        });
    }
}
