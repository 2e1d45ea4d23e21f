/*
 * Turns taps, long presses and back presses from a UI adapter into speech-engine commands, and
 * relays engine state back to that adapter. The SpeechAccepter given to the adapter checks the
 * connection and posts messages to EngineMsgHandler on the engine's looper. That handler calls
 * ISpeechEngineHandler and forwards state updates to MainHandler, which calls the adapter. Engine
 * state callbacks update mState and mIdle and travel through the same two handlers.
 * setEngineHandler must be called and onConnected received before commands are acted on. A tap
 * from idle plays the start cue through SoundPlayer and starts recognition once the cue's listener
 * fires.
 */
package com.coloros.speechassist.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 独立类，负责控制点行为，通过 {@link SpeechAccepter} 来触发点击事件
 */

public class SpeechAccepterManagement implements ISpeechServiceListener,
        ISpeechStateListener {
    protected static final boolean DEBUG = true;
    private static final String TAG = "SpeechAccepterManagement";

    /**
     * MSG_STATE_CHANGE (0) goes to MainHandler. The rest (1, 3 through 8 and 10) go to
     * EngineMsgHandler.
     */
    protected static final int MSG_STATE_CHANGE = 0;
    protected static final int MSG_REC_STATE_CHANGE = MSG_STATE_CHANGE + 1;
    protected static final int MSG_ACCEPT = MSG_REC_STATE_CHANGE + 2;
    protected static final int MSG_HOLD = MSG_ACCEPT + 1;
    protected static final int MSG_RELEASE = MSG_HOLD + 1;
    protected static final int MSG_STOP_SPEAK = MSG_RELEASE + 1;
    protected static final int MSG_CANCEL_REC = MSG_STOP_SPEAK + 1;
    protected static final int MSG_START_REC_AFTER_SOUND = MSG_CANCEL_REC + 1;
    protected static final int MSG_STOP_SOUND = MSG_START_REC_AFTER_SOUND + 2;
    private final SoundPlayer mSoundPlayer;

    protected SpeechAcceptAdapter mAdapter;
    /**
     * Holds one of idle, record, recognize or speaking; volume updates never overwrite it.
     * MSG_ACCEPT and onBackPressed choose their action from it.
     */
    private int mState = SpeechAccepter.STATE_IDLE;

    protected ISpeechEngineHandler mEngineHandler;

    private Handler mEngineMsgHandler;
    private Handler mMainHandler;

    private final Context mContext;

    /**
     * Wall-clock time in milliseconds of the previous back press; it starts at 0, so the first
     * press is never treated as too quick.
     */
    private long mLastTimeBackPressed;

    /**
     * True after idle is reported or state is reset; while true, volume updates are not forwarded.
     */
    private volatile boolean mIdle;
    /**
     * Set by onConnected and cleared by onDisconnected or release. It is checked before queuing an
     * action and again on the engine thread.
     */
    private volatile boolean mEngineStarted;

    /**
     * The adapter must be non-null; it receives the accepter it will use to send taps and presses.
     */
    public void setAdapter(SpeechAcceptAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setAccepter(mAccepter);
    }

    /**
     * Creates the Volume eagerly and starts the shared sound thread before any cue can be
     * requested.
     */
    public SpeechAccepterManagement(Context context) {
        mContext = context;
        mSoundPlayer = SoundPlayer.getInstance(mContext);
        mSoundPlayer.getVolumeManager();
        mSoundPlayer.init();

        mMainHandler = new MainHandler(this);
    }

    /**
     * True while a fragment is on the back stack of an Activity context; a tap then only re-sends
     * the current state to the adapter.
     */
    private boolean hasFragmentOverlay() {

        return mContext instanceof Activity &&
                ((Activity) mContext).getFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Entry points for the adapter. Each shows a service-error toast when the engine is not
     * connected, and otherwise posts to the engine thread.
     */
    private SpeechAccepter mAccepter =
            new SpeechAccepter() {
                @Override
                public void accept(boolean isFromMediaButton) {

                    if (!mEngineStarted) {
                        LogUtils.w(TAG, "accept service not bind");
                        Toast.makeText(mContext, R.string.service_error, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    if (mEngineMsgHandler == null) {
                        LogUtils.w(TAG, "engine msg handler is null.");
                        return;
                    }

                    // Removing pending accept and start-after-sound messages makes a new tap
                    // replace an earlier one and cancel a recognition start that has not run yet.
                    mEngineMsgHandler.removeMessages(MSG_START_REC_AFTER_SOUND);
                    mEngineMsgHandler.removeMessages(MSG_ACCEPT);

                    LogUtils.d(TAG, "accept isMediaButton = " + isFromMediaButton);

                    mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_ACCEPT,
                            isFromMediaButton ? 1 : 0, 0));

                }

                @Override
                public void hold() {
                    if (!mEngineStarted) {
                        LogUtils.w(TAG, "hold service not bind");
                        Toast.makeText(mContext, R.string.service_error, Toast.LENGTH_SHORT)
                                .show();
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
                    // Unlike accept and hold, this checks the handler first, so with no handler it
                    // only logs and shows no toast.
                    if (mEngineMsgHandler == null) {
                        LogUtils.w(TAG, "engine msg handler is null.");
                        return;
                    }

                    if (!mEngineStarted) {
                        Toast.makeText(mContext, R.string.service_error, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler,
                            MSG_RELEASE));
                }
            };

    /**
     * The listener runs about 250 ms later on the sound thread, so the handler and connection are
     * checked again. Pending accepts are removed so that a tap queued during the cue cannot act on
     * the old state after recognition is requested.
     */
    private void playSoundAndStartRecognize() {
        mSoundPlayer.playStartSpeechSound(new SoundPlayer.OnSoundPlayCompletedListener() {

            @Override
            public void onCompleted() {
                if (DEBUG) {
                    LogUtils.v(TAG, "Play start speech sound completed.");
                }

                if (mEngineMsgHandler == null) {
                    LogUtils.w(TAG, "engine msg handler is null.");
                    return;
                }

                if (!mEngineStarted) {
                    LogUtils.w(TAG, "engine has be unbound or disabled.");
                    return;
                }

                mEngineMsgHandler.removeMessages(MSG_ACCEPT);
                mEngineMsgHandler.removeMessages(MSG_START_REC_AFTER_SOUND);
                mEngineMsgHandler
                        .sendMessage(Message.obtain(mEngineMsgHandler,
                                MSG_START_REC_AFTER_SOUND));
            }
        }, SoundPlayer.DELAY_SHORT);
    }

    /**
     * Stops only the sound player; the engine handler stays until release.
     */
    public void destroy() {
        mSoundPlayer.destroy();
    }

    @Override
    public void onFree() {
        if (DEBUG) {
            LogUtils.i(TAG, "onFree");
        }
    }

    /**
     * Each state except volume is stored in mState and sent on to the adapter. A volume update
     * carries the level in arg2 and is relayed only while not idle.
     */
    @Override
    public void onStateChanged(int userState, int volume) {

        switch (userState) {

            case SpeechAccepter.STATE_SPEAKING:
                LogUtils.d(TAG, "onStateChanged, state = STATE_SPEAKING");
                mState = SpeechAccepter.STATE_SPEAKING;
                sendRecStateChangedMsg(mState);
                break;

            case SpeechAccepter.STATE_RECORD:
                LogUtils.d(TAG, "onStateChanged, state = STATE_RECORD");
                mState = SpeechAccepter.STATE_RECORD;
                sendRecStateChangedMsg(mState);
                break;

            // Goes through sendIdleMsg so queued earlier updates are dropped and idle is the last
            // state relayed.
            case SpeechAccepter.STATE_IDLE:
                LogUtils.d(TAG, "onStateChanged, state = STATE_IDLE");
                mState = SpeechAccepter.STATE_IDLE;
                sendIdleMsg();

                break;
            case SpeechAccepter.STATE_VOLUME_CHANGED:
                if (!mIdle) {
                    if (mEngineMsgHandler == null) {
                        LogUtils.w(TAG, "engine msg handler is null.");
                    } else {
                        mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler,
                                MSG_REC_STATE_CHANGE, SpeechAccepter.STATE_VOLUME_CHANGED,
                                volume));
                    }
                }

                break;

            case SpeechAccepter.STATE_RECOGNIZE:
                LogUtils.d(TAG, "onStateChanged, state = STATE_RECOGNIZE");
                mState = SpeechAccepter.STATE_RECOGNIZE;
                sendRecStateChangedMsg(mState);
                break;

            default:
                break;
        }
    }

    /**
     * Always returns false, so the caller keeps its own back handling. A press within 250 ms of
     * the previous one is ignored, but its time is still recorded. Example: presses at 1000, 1200
     * and 1400 ms act only on the first. If the speaking bit (8) is set, speech is stopped and
     * then recognition is cancelled, in that order on the engine thread.
     */
    public boolean onBackPressed() {
        long now = System.currentTimeMillis();
        long duration = now - mLastTimeBackPressed;
        mLastTimeBackPressed = now;

        if (duration < 250) {
            return false;
        }

        if ((mState & SpeechAccepter.STATE_SPEAKING) != 0) {
            if (mEngineMsgHandler == null) {
                LogUtils.w(TAG, "engine msg handler is null.");
                return false;
            }

            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_STOP_SPEAK));
            mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_CANCEL_REC));
        }

        return false;
    }

    /**
     * Replaces any earlier engine message handler with one on the engine's looper.
     */
    public void setEngineHandler(ISpeechEngineHandler engineHandler) {
        mEngineHandler = engineHandler;
        mEngineMsgHandler = new EngineMsgHandler(this, engineHandler.getEngineLooper());
    }

    @Override
    public void onConnected() {
        LogUtils.d(TAG, "onConnected");

        mEngineStarted = true;

    }

    /**
     * A nonzero reason also resets state and stops the sound. Reason 0 only marks the engine as
     * disconnected and keeps mState.
     */
    @Override
    public void onDisconnected(int reason) {
        LogUtils.i(TAG, "onDisconnected " + reason);

        if (reason != 0) {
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

        // mIdle changes only when a handler exists, because the method returns early otherwise.
        mIdle = state == SpeechAccepter.STATE_IDLE;
        mEngineMsgHandler.sendMessage(Message.obtain(mEngineMsgHandler, MSG_REC_STATE_CHANGE,
                state, 0));
    }

    /**
     * Drops queued state and volume updates on the engine thread before queuing the idle update.
     */
    private void sendIdleMsg() {

        mIdle = true;
        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeMessages(MSG_REC_STATE_CHANGE);
        }

        mMainHandler.removeMessages(MSG_REC_STATE_CHANGE);

        sendRecStateChangedMsg(SpeechAccepter.STATE_IDLE);

    }

    /**
     * With an engine handler, the sound stop is queued behind pending engine work; without one,
     * SoundPlayer.stop is called directly and posts to its own thread.
     */
    private void resetState() {
        LogUtils.d(TAG, "resetState");

        mIdle = true;
        mMainHandler.removeMessages(MSG_REC_STATE_CHANGE);
        mState = SpeechAccepter.STATE_IDLE;

        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeMessages(MSG_REC_STATE_CHANGE);
            mEngineMsgHandler.sendEmptyMessage(MSG_STOP_SOUND);
        } else if (mSoundPlayer != null) {
            mSoundPlayer.stop();
        }
    }

    /**
     * Engine处理
     */
    private static class EngineMsgHandler extends StaticHandler<SpeechAccepterManagement> {

        /**
         * Set when a hold interrupted speech. The following release clears it and is not passed to
         * the adapter, so the press that stopped speech does not also act as a hold. It is only
         * touched on the engine thread.
         */
        private boolean mPressedOnSpeaking;

        public EngineMsgHandler(SpeechAccepterManagement outer, Looper looper) {
            super(outer, looper);
        }

        @Override
        protected void handleMessage(Message msg, SpeechAccepterManagement outer) {
            int what = msg.what;

            // Without an engine handler, every message is dropped.
            ISpeechEngineHandler engineHandler = outer.mEngineHandler;
            if (engineHandler == null) {
                LogUtils.e(TAG, "engine handler is null");
                return;
            }

            switch (what) {
                case MSG_REC_STATE_CHANGE:
                    // Passes the state in arg1 and the volume in arg2 (0 except for volume
                    // updates) to the adapter.
                    outer.mMainHandler.sendMessage(Message.obtain(outer.mMainHandler,
                            MSG_STATE_CHANGE, msg.arg1, msg.arg2));
                    break;

                case MSG_ACCEPT:

                    LogUtils.i(TAG, "handle accept msg.");

                    // If the engine is speaking, a tap only stops speech. Otherwise it acts by
                    // mState: recognizing cancels, idle or speaking plays the start cue and starts
                    // recognition, and recording stops recognition so the input ends. Example:
                    // mState is 2 (record), so the tap calls stopRecognize.
                    if (outer.mEngineStarted && !outer.hasFragmentOverlay()) {
                        if (engineHandler.isSpeaking()) {

                            engineHandler.stopSpeak();
                            return;

                        } else {
                            try {
                                int state = outer.mState;

                                LogUtils.d(TAG, "accept msg state " + state);

                                switch (state) {

                                    case SpeechAccepter.STATE_RECOGNIZE:
                                        LogUtils.i(TAG, "Recognizing state");
                                        engineHandler.cancelRecognize();
                                        break;

                                    case SpeechAccepter.STATE_IDLE:
                                    case SpeechAccepter.STATE_SPEAKING:
                                        LogUtils.i(TAG, "Idle state, sHandler.getRecognizeState()"
                                                + " = " + engineHandler.getRecognizeState());
                                        // A playing start cue means a recognition start is already
                                        // pending, so a second one is not queued.
                                        if (outer.mSoundPlayer.isStartSpeechSoundPlaying()) {
                                            LogUtils.i(TAG, "accept, but playing sound and "
                                                    + "start recognized.");
                                            return;
                                        }

                                        // The engine is busy in some other way, so nothing starts.
                                        if (!engineHandler.isIdle()
                                                && !engineHandler.isSpeaking()) {
                                            LogUtils.i(TAG, "accept, but engine not idle.");
                                            break;
                                        }

                                        outer.playSoundAndStartRecognize();
                                        break;

                                    case SpeechAccepter.STATE_RECORD:
                                        LogUtils.i(TAG, "Recording state");

                                        engineHandler.stopRecognize();
                                        break;

                                    case SpeechAccepter.STATE_VOLUME_CHANGED:

                                        LogUtils.i(TAG, "Recording state");
                                        engineHandler.stopRecognize();
                                        break;

                                    default:
                                        break;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }

                            // Returning here means the state re-send below happens only when not
                            // connected or when a fragment overlay is shown.
                            return;
                        }
                    }

                    LogUtils.i(TAG, "accept return " + outer.mEngineStarted);
                    // Re-sends the current state so the adapter can restore its view after an
                    // ignored tap.
                    outer.mMainHandler.sendMessage(Message.obtain(outer.mMainHandler,
                            MSG_STATE_CHANGE, outer.mState, 0));
                    break;

                case MSG_HOLD:
                    LogUtils.i(TAG, "handle hold msg. " + outer.mState);
                    // A hold during speech only stops the speech and is not forwarded to the
                    // adapter.
                    if (engineHandler.isSpeaking()) {
                        engineHandler.stopSpeak();
                        LogUtils.i(TAG, "handle hold msg is speaking.");
                        mPressedOnSpeaking = true;
                    } else if (outer.mAdapter != null) {
                        outer.mAdapter.onHold(outer.mState);
                    }
                    break;

                case MSG_RELEASE:

                    LogUtils.i(TAG, "handle release msg. " + outer.mState);
                    if (mPressedOnSpeaking) {
                        LogUtils.i(TAG, "handle release msg is speaking.");
                        mPressedOnSpeaking = false;
                    } else if (outer.mAdapter != null) {
                        outer.mAdapter.onRelease(outer.mState);
                    }
                    break;

                case MSG_CANCEL_REC:
                    LogUtils.i(TAG, "handle cancel msg.");
                    // Queued after MSG_STOP_SPEAK by onBackPressed, so speech stops before
                    // recognition is cancelled.
                    engineHandler.cancelRecognizeNow();
                    break;

                case MSG_STOP_SPEAK:
                    LogUtils.i(TAG, "handle stop speak msg.");
                    engineHandler.stopSpeak();
                    break;

                case MSG_START_REC_AFTER_SOUND:
                    LogUtils.i(TAG, "handle start rec after sound msg.");
                    try {
                        // The engine state is checked again because it may have changed while the
                        // cue played; exceptions are printed and swallowed.
                        if (engineHandler.isIdle() || engineHandler.isSpeaking()) {
                            engineHandler.startRecognize();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case MSG_STOP_SOUND:
                    // Queued on the engine thread by resetState, so the stop follows pending
                    // engine messages.
                    outer.mSoundPlayer.stop();
                    break;

                default:

                    break;
            }
        }
    }

    /**
     * Main Handler
     */
    static class MainHandler extends StaticHandler<SpeechAccepterManagement> {

        public MainHandler(SpeechAccepterManagement outer) {
            super(outer);
        }

        @Override
        protected void handleMessage(Message msg, SpeechAccepterManagement outer) {
            int what = msg.what;
            // Only state changes are handled; with no adapter they are dropped.
            if (what == MSG_STATE_CHANGE) {
                if (outer.mAdapter != null) {

                    outer.mAdapter.onStateChanged(msg.arg1, msg.arg2);
                }
            }

            super.handleMessage(msg, outer);
        }
    }

    /**
     * Drops all pending engine messages and the handler. Later taps show the service-error toast
     * until the engine reconnects and setEngineHandler is called again.
     */
    void release() {
        if (mEngineMsgHandler != null) {
            mEngineMsgHandler.removeCallbacksAndMessages(null);
            mEngineMsgHandler = null;
        }

        mEngineStarted = false;
    }

    /**
     * 功能适配接口
     */
    public interface SpeechAcceptAdapter {
        /**
         * Volume is nonzero only for STATE_VOLUME_CHANGED updates.
         */
        void onStateChanged(int state, int volume);

        /**
         * Called on the engine thread with mState as it is when the message is handled.
         */
        void onHold(int state);

        void onRelease(int state);

        void setAccepter(SpeechAccepter accepter);
    }

    /**
     * 动作点定义
     * <p>
     * 此类暴露给外部用来触发相关动作
     */
    public interface SpeechAccepter {

        /**
         * Distinct single-bit values, which lets onBackPressed test for speaking with a mask.
         */
        int STATE_IDLE = 1;

        int STATE_RECOGNIZE = 4;
        int STATE_SPEAKING = 8;
        int STATE_RECORD = 2;
        int STATE_VOLUME_CHANGED = 16;


        /**
         * 激活
         */
        void accept(boolean isFromMediaButton);

        /**
         * 长按
         */
        void hold();

        /**
         * 释放
         */
        void release();
    }
}
