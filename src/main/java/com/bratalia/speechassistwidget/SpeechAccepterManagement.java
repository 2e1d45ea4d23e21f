/*
 * Turns press, hold and release input from a UI adapter into speech-engine commands, and passes
 * the engine's state changes back to that adapter. Input from mAccepter is posted to
 * EngineMsgHandler on the engine's looper. There it checks the engine and the last known state
 * mState, then stops speech, starts recognition after a start sound, stops recognition, or cancels
 * it. onStateChanged updates mState and posts MSG_REC_STATE_CHANGE, which EngineMsgHandler
 * forwards as MSG_STATE_CHANGE to mMainHandler, and that handler calls the adapter.
 * setEngineHandler must be called, and onConnected received, before input is acted on.
 */
package com.bratalia.speechassistwidget;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class SpeechAccepterManagement implements ISpeechServiceListener, ISpeechStateListener {

    protected static final boolean DEBUG = true;
    protected static final int MSG_REC_STATE_CHANGE = 1;
    protected static final int MSG_STATE_CHANGE = 0;
    protected static final int MSG_ACCEPT = 3;
    protected static final int MSG_HOLD = 4;
    protected static final int MSG_RELEASE = 5;
    protected static final int MSG_STOP_SPEAK = 6;
    protected static final int MSG_CANCEL_REC = 7;
    protected static final int MSG_START_REC_AFTER_SOUND = 8;
    protected static final int MSG_STOP_SOUND = 10;
    private static final String TAG = "SpeechAccepterManagement";
    /**
     * Set by setEngineHandler; every engine command goes through it on the engine looper.
     */
    protected ISpeechEngineHandler mEngineHandler;
    private Handler mEngineMsgHandler;
    private Handler mMainHandler;
    private final SoundPlayer mSoundPlayer;
    /**
     * Set by onConnected and cleared by onDisconnected; input arriving while it is false shows the
     * service_error toast or is reported back as the current state.
     */
    private boolean mEngineStarted;
    /**
     * Last state reported through onStateChanged, one of the single-bit SpeechAccepter constants;
     * read by both handlers to choose what a press does.
     */
    private int mState = SpeechAccepter.STATE_IDLE;
    /**
     * True from an idle report until a non-idle state message is sent; while true, volume-change
     * reports are not forwarded.
     */
    private volatile boolean mIdle;
    protected SpeechAcceptAdapter mAdapter;
    private final Context mContext;
    /**
     * Time of the previous onBackPressed call, used to ignore presses that come too close
     * together.
     */
    private long mLastTimeBackPressed;

    public SpeechAccepterManagement(Context context) {
        mContext = context;
        // getVolumeManager runs before init so the player's volume object exists before any sound
        // can be played.
        mSoundPlayer = SoundPlayer.getInstance(context);
        //初始化音量调节管理器。
        mSoundPlayer.getVolumeManager();
        mSoundPlayer.init();
        mMainHandler = new MainHandler(SpeechAccepterManagement.this);
    }

    public void setAdapter(SpeechAcceptAdapter adapter) {
        mAdapter = adapter;
        // Gives the adapter the accepter it must call for user input; without setAdapter, state
        // changes are not delivered anywhere.
        adapter.setAccepter(mAccepter);
    }

    /**
     * A non-empty fragment back stack on the hosting Activity means another screen is covering
     * this one, and a press is then not acted on.
     */
    private boolean hasFragmentOverlay() {
        if (mContext instanceof Activity) {
            FragmentManager fm = ((Activity) mContext).getFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the caller's thread and only posts messages, so all engine work happens in order on
     * the engine looper.
     */
    private SpeechAccepter mAccepter = new SpeechAccepter() {
        @Override
        public void accept(boolean isPressed) {
            if (!mEngineStarted) {
                LogUtils.w(TAG, "accept service not bind");
                Toast.makeText(mContext, R.string.service_error,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (mEngineMsgHandler == null) {
                LogUtils.w(TAG, "engine msg handler is null.");
                return;
            }
            // Removing pending accept and start-after-sound messages makes rapid presses collapse
            // into the last one. It also cancels a recognition start that is still waiting for its
            // sound.
            mEngineMsgHandler.removeMessages(MSG_START_REC_AFTER_SOUND);
            mEngineMsgHandler.removeMessages(MSG_ACCEPT);
            LogUtils.d(TAG, "accept isMediaButton = " + isPressed);
            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_ACCEPT,
                    isPressed ? 1 : 0, 0));
        }

        @Override
        public void hold() {
            if (!mEngineStarted) {
                LogUtils.w(TAG, "hold service not bind");
                Toast.makeText(mContext, R.string.service_error,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (mEngineMsgHandler == null) {
                LogUtils.w(TAG, "engine msg handler is null.");
                return;
            }
            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_HOLD));
        }

        @Override
        public void release() {
            if (mEngineMsgHandler == null) {
                LogUtils.w(TAG, "engine msg handler is null.");
                return;
            }

            if (!mEngineStarted) {
                Toast.makeText(mContext, R.string.service_error, Toast.LENGTH_SHORT).show();
                return;
            }

            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_RELEASE));
        }
    };

    /**
     * The listener fires on the sound thread after DELAY_SHORT (250 ms), then posts
     * MSG_START_REC_AFTER_SOUND to the engine looper. If a start sound is already pending,
     * SoundPlayer drops this request and recognition is not started.
     */
    private void playSoundAndStartRecognize() {
        mSoundPlayer.playStartSpeechSound(new SoundPlayer.OnSoundPlayCompletedListener() {
            @Override
            public void onCompleted() {
                LogUtils.v(TAG, "Play start speech sound completed.");
                if (mEngineMsgHandler == null) {
                    LogUtils.w(TAG, "engine msg handler is null.");
                    return;
                }
                mEngineMsgHandler.removeMessages(MSG_ACCEPT);
                mEngineMsgHandler.removeMessages(MSG_START_REC_AFTER_SOUND);
                mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler,
                        MSG_START_REC_AFTER_SOUND));
            }
        }, SoundPlayer.DELAY_SHORT);
    }


    public void destroy() {
        mSoundPlayer.destroy();
    }

    @Override
    public void onFree() {
        LogUtils.i(TAG, "onFree");
    }

    /**
     * The value of originState becomes the new mState. For a volume change, mState is left as it
     * is, and currentState is passed on as arg2 unless the session is idle.
     */
    @Override
    public void onStateChanged(int originState, int currentState) {
        switch (originState) {
            case SpeechAccepter.STATE_IDLE:
                LogUtils.d(TAG, "onStateChanged, state = STATE_IDLE");
                mState = SpeechAccepter.STATE_IDLE;
                sendIdleMsg();
                break;
            case SpeechAccepter.STATE_RECORD:
                LogUtils.d(TAG, "onStateChanged, state = STATE_RECORD");
                mState = SpeechAccepter.STATE_RECORD;
                sendRecStateChangedMsg(SpeechAccepter.STATE_RECORD);
                break;
            case SpeechAccepter.STATE_SPEAKING:
                LogUtils.d(TAG, "onStateChanged, state = STATE_SPEAKING");
                mState = SpeechAccepter.STATE_SPEAKING;
                sendRecStateChangedMsg(SpeechAccepter.STATE_SPEAKING);
                break;
            case SpeechAccepter.STATE_VOLUME_CHANGED:
                if (!mIdle) {
                    if (mEngineMsgHandler == null) {
                        LogUtils.w(TAG, "engine msg handler is null.");
                        return;
                    }
                    mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler,
                            MSG_REC_STATE_CHANGE, SpeechAccepter.STATE_VOLUME_CHANGED, currentState));
                }
                break;
        }
    }

    /**
     * Always returns false, so the caller keeps its own back handling. A press within 250 ms of
     * the previous one is ignored. Otherwise, if mState has the speaking bit (8 & 8 != 0), speech
     * is stopped and recognition cancelled, in that order on the engine looper.
     */
    public boolean onBackPressed() {
        long now = System.currentTimeMillis();
        long delta = now - mLastTimeBackPressed;
        mLastTimeBackPressed = now;
        if (delta < 250) {
            return false;
        }
        if ((mState & SpeechAccepter.STATE_SPEAKING) != 0) {
            if (mEngineMsgHandler == null) {
                LogUtils.w(TAG, "engine msg handler is null.");
                return false;
            }
            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_STOP_SPEAK));
            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_CANCEL_REC));
            return false;
        }

        return false;
    }

    /**
     * Must be called before input or state messages can be handled, since every post checks for
     * this handler. A second call replaces the handler, and messages queued on the old one are not
     * carried over.
     */
    public void setEngineHandler(ISpeechEngineHandler handler) {
        mEngineHandler = handler;
        mEngineMsgHandler = new EngineMsgHandler(
                SpeechAccepterManagement.this,
                mEngineHandler.getEngineLooper());
    }

    @Override
    public void onConnected() {
        LogUtils.d(TAG, "onConnected");
        mEngineStarted = true;
    }

    /**
     * A non-zero blockType resets to idle and stops sounds before the engine is marked stopped;
     * zero only marks it stopped.
     */
    @Override
    public void onDisconnected(int blockType) {
        LogUtils.i(TAG, "onDisconnected " + blockType);
        if (blockType != 0) {
            resetState();
        }
        mEngineStarted = false;
    }

    private void sendRecStateChangedMsg(int state) {
        LogUtils.d(TAG, "send recognize state changed msg. " + state);
        if (mEngineMsgHandler == null) {
            LogUtils.w(TAG, "engine msg handler is null.");
            return;
        }
        // mIdle is set before posting, so a volume report racing this message sees the new value.
        mIdle = state == SpeechAccepter.STATE_IDLE;
        mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler,
                MSG_REC_STATE_CHANGE, state, 0));
    }

    /**
     * Drops pending state messages on both handlers before sending idle, so an older record or
     * volume update cannot reach the adapter after the idle one.
     */
    private void sendIdleMsg() {
        mIdle = true;
        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeMessages(MSG_REC_STATE_CHANGE);
        }
        mMainHandler.removeMessages(MSG_REC_STATE_CHANGE);
        sendRecStateChangedMsg(SpeechAccepter.STATE_IDLE);
    }

    private void resetState() {
        LogUtils.d(TAG, "resetState");
        mIdle = true;
        mMainHandler.removeMessages(MSG_REC_STATE_CHANGE);
        mState = SpeechAccepter.STATE_IDLE;
        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeMessages(MSG_REC_STATE_CHANGE);
            // Stopping goes through the engine looper when it exists, keeping it in order with
            // pending commands; otherwise the player is stopped directly.
            mEngineMsgHandler.sendEmptyMessage(MSG_STOP_SOUND);
        } else if (mSoundPlayer != null) {
            mSoundPlayer.stop();
        }
    }

    /**
     * Drops every pending message on the engine handler; mMainHandler's queue is not touched.
     */
    void release() {
        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeCallbacksAndMessages(null);
        }
    }

    static class MainHandler extends StaticHandler<SpeechAccepterManagement> {

        public MainHandler(SpeechAccepterManagement object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, SpeechAccepterManagement manager) {
            switch (msg.what) {
                case MSG_STATE_CHANGE:
                    if (manager.mAdapter != null) {
                        manager.mAdapter.onStateChanged(msg.arg1, msg.arg2);
                    }
                    break;
            }
            super.handleMessage(msg, manager);
        }
    }

    /**
     * Handles all user input and state forwarding on the engine looper. A message that arrives
     * while the engine handler is null is dropped.
     */
    private static class EngineMsgHandler extends StaticHandler<SpeechAccepterManagement> {

        /**
         * Set when a hold interrupted speech, so the release that follows is swallowed and the
         * adapter sees neither onHold nor onRelease for that press.
         */
        private boolean mPressedOnSpeaking;

        public EngineMsgHandler(SpeechAccepterManagement manager, Looper looper) {
            super(manager, looper);
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void handleMessage(Message msg, SpeechAccepterManagement manager) {
            int state;
            int what = msg.what;
            ISpeechEngineHandler sHandler = manager.mEngineHandler;
            if (sHandler == null) {
                LogUtils.e(TAG, "engine handler is null");
                return;
            }
            switch (what) {
                case MSG_REC_STATE_CHANGE:
                    manager.mMainHandler.sendMessage(Message.obtain(manager.mMainHandler,
                            SpeechAccepterManagement.MSG_STATE_CHANGE, msg.arg1,
                            msg.arg2));
                    break;
                case MSG_ACCEPT:
                    LogUtils.i(TAG, "handle accept msg.");
                    // The adapter is sent the current state again, so it can undo any pressed look
                    // when the press is refused.
                    if (!manager.mEngineStarted || manager.hasFragmentOverlay()) {
                        LogUtils.i(TAG, "accept return " + manager.mEngineStarted);
                        manager.mMainHandler.sendMessage(Message.obtain(manager.mMainHandler,
                                SpeechAccepterManagement.MSG_STATE_CHANGE, manager.mState, 0));
                        return;
                    }
                    // If the engine is speaking, a press only stops the speech, whatever mState
                    // says.
                    if (sHandler.isSpeaking()) {
                        sHandler.stopSpeak();
                        break;
                    }
                    try {
                        state = manager.mState;
                        LogUtils.d(TAG, "accept msg state " + state);
                        switch (state) {
                            case SpeechAccepter.STATE_IDLE:
                            case SpeechAccepter.STATE_SPEAKING:
                                LogUtils.i(TAG, "Idle state, sHandler.getRecognizeState() = " +
                                        sHandler.getRecognizeState());
                                // A start sound is already pending, and its listener will start
                                // recognition, so a second press does nothing here.
                                if (manager.mSoundPlayer.isStartSpeechSoundPlaying()) {
                                    LogUtils.i(TAG, "accept, but playing sound and start " +
                                            "recognized.");
                                    break;
                                }
                                //在开始识别前要判断engine状态。
                                if (sHandler.isIdle() || sHandler.isSpeaking()) {
                                    manager.playSoundAndStartRecognize();
                                } else {
                                    LogUtils.i(TAG, "accept, but engine not idle.");
                                }
                                break;
                            // While recording, or on a volume update during recording, a press
                            // ends recording with stopRecognize; while recognizing it calls
                            // cancelRecognize instead.
                            case SpeechAccepter.STATE_RECORD: {
                                LogUtils.i(TAG, "Recording state");
                                sHandler.stopRecognize();
                                break;
                            }
                            case SpeechAccepter.STATE_RECOGNIZE:
                                LogUtils.i(TAG, "Recognizing state");
                                sHandler.cancelRecognize();
                                break;
                            case SpeechAccepter.STATE_VOLUME_CHANGED: {
                                LogUtils.i(TAG, "Recording state");
                                sHandler.stopRecognize();
                                break;
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_HOLD:
                    LogUtils.i(TAG, "handle hold msg. " + manager.mState);
                    if (sHandler.isSpeaking()) {
                        sHandler.stopSpeak();
                        LogUtils.i(TAG, "handle hold msg is speaking.");
                        mPressedOnSpeaking = true;
                        break;
                    }
                    if (manager.mAdapter != null) {
                        manager.mAdapter.onHold(manager.mState);
                    }
                    break;
                case MSG_RELEASE:
                    LogUtils.i(TAG, "handle release msg. " + manager.mState);
                    // Only the first release after an interrupting hold is swallowed; the flag is
                    // cleared so the next release reaches the adapter.
                    if (mPressedOnSpeaking) {
                        LogUtils.i(TAG, "handle release msg is speaking.");
                        mPressedOnSpeaking = false;
                        break;
                    }
                    if (manager.mAdapter != null) {
                        manager.mAdapter.onRelease(manager.mState);
                    }
                    break;
                case MSG_CANCEL_REC:
                    LogUtils.i(TAG, "handle cancel msg.");
                    sHandler.cancelRecognizeNow();
                    break;
                case MSG_STOP_SPEAK:
                    LogUtils.i(TAG, "handle stop speak msg.");
                    sHandler.stopSpeak();
                    break;
                case MSG_START_REC_AFTER_SOUND:
                    LogUtils.i(TAG, "handle start rec after sound msg.");
                    try {
                        // The engine is checked again because its state may have changed during
                        // the start sound.
                        if (sHandler.isIdle() || sHandler.isSpeaking()) {
                            sHandler.startRecognize();
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_STOP_SOUND:
                    manager.mSoundPlayer.stop();
                    break;
            }
        }
    }

    /**
     * The states are distinct bits (1, 2, 4, 8, 16), which allows tests such as mState &
     * STATE_SPEAKING.
     */
    public interface SpeechAccepter {
        int STATE_IDLE = 1;
        int STATE_RECORD = 2;
        int STATE_RECOGNIZE = 4;
        int STATE_SPEAKING = 8;
        int STATE_VOLUME_CHANGED = 16;

        void accept(boolean isPressed);

        void hold();

        void release();
    }

    /**
     * All four methods are called on mMainHandler's thread, except setAccepter, which runs inside
     * setAdapter.
     */
    public interface SpeechAcceptAdapter {
        void onStateChanged(int from, int to);

        void onHold(int state);

        void onRelease(int state);

        void setAccepter(SpeechAccepter accepter);
    }
}
