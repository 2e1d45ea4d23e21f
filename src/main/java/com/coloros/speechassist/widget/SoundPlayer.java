/*
 * Plays short cue sounds from the app's assets on a background thread named "sound_player", in
 * response to speech-engine callbacks and direct requests. Public methods and most callbacks only
 * post messages to CHandler on that thread, which plays or stops one shared MediaPlayer. init must
 * run before anything is queued, and it also queues Volume creation. playSound pairs each cue with
 * a delayed message that calls the caller's listener and then clears mIsStartPlaying; while that
 * flag is set, further cue requests are refused. destroy posts the player release and thread quit,
 * then clears the singleton.
 */
package com.coloros.speechassist.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class SoundPlayer implements ISpeechEngineListener, ISpeechStateListener {

    private static final String TAG = "SoundPlayer";
    /**
     * With false the cue plays once, so a completion listener attached in play can fire.
     */
    private static final boolean NO_LOOP = false;

    /**
     * Delays in milliseconds before playSound's listener is called; playStartSpeechSound defaults
     * to DELAY_SHORT and playExitSound uses DELAY_LONG.
     */
    public static final long DELAY_NORMAL = 500;
    public static final long DELAY_SHORT = 250;
    public static final long DELAY_LONG = 800;

    private static SoundPlayer sInstance;
    private static Object sLock = new Object();

    private static final String AUDIO_FOLDER = "audio/";

    private static final String URI_RECOGNIZE_SUCCESS = AUDIO_FOLDER
            + "speech_recognize_success.ogg";
    private static final String URI_RECOGNIZE_WAITING = AUDIO_FOLDER
            + "speech_recognize_waiting.ogg";
    private static final String URI_RECORD_START = AUDIO_FOLDER
            + "speech_record_start.ogg";
    private static final String URI_RECORD_END = AUDIO_FOLDER
            + "speech_record_end.ogg";

    private static final String URI_BT_EXIT = AUDIO_FOLDER
            + "bt_exit.ogg";

    /**
     * Codes chain from one another (1 through 8) and must stay distinct, because CHandler switches
     * on them.
     */
    private static final int MSG_ON_STOP_SPEECH = 1;
    private static final int MSG_PLAY_RECOGNIZE_WAITING = 2;
    private static final int MSG_STOP_PALY = MSG_PLAY_RECOGNIZE_WAITING + 1;
    private static final int MSG_ON_RESULT = MSG_STOP_PALY + 1;

    private static final int MSG_INVOKE_LISTENER = MSG_ON_RESULT + 1;
    private static final int MSG_RECORD_START = MSG_INVOKE_LISTENER + 1;
    private static final int MSG_BT_EXIT = MSG_RECORD_START + 1;
    private static final int MSG_INIT_VOLUME = MSG_BT_EXIT + 1;

    private final Context mContext;
    private MediaPlayer mPlayer;
    private String mUri;
    /**
     * Set under the lock in playSound and cleared on the handler thread after the listener runs;
     * volatile because isStartSpeechSoundPlaying reads it from other threads.
     */
    private volatile boolean mIsStartPlaying;
    private boolean mRepeat;
    /**
     * Cleared by playSound and set by stop or result messages; while true, a queued
     * recognize-waiting cue is skipped.
     */
    private volatile boolean mIsEnd;

    private HandlerThread mThread;
    private Handler mHandler;

    private Volume mVolume;

    /**
     * Cleared at once by destroy, so play returns early for any message still queued ahead of the
     * release.
     */
    private boolean mIsLive;

    /**
     * Keeps the application context rather than the caller's, and creates a fresh instance after
     * destroy has cleared sInstance.
     */
    public static SoundPlayer getInstance(Context context) {

        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new SoundPlayer(context.getApplicationContext());
            }
        }

        return sInstance;
    }

    private SoundPlayer(Context context) {
        mContext = context;
    }

    /**
     * The thread and handler are created only once; a repeated call just queues Volume creation
     * again. Without this call mHandler stays null and the public methods return early.
     */
    public void init() {

        if (mHandler == null) {
            mThread = new HandlerThread("sound_player");
            mThread.start();
            mHandler = new CHandler(this, mThread.getLooper());
        }

        mHandler.sendEmptyMessage(MSG_INIT_VOLUME);
        mIsLive = true;
    }

    /**
     * Creates the Volume on the calling thread the first time it is asked for.
     */
    public Volume getVolumeManager() {

        if (mVolume == null) {
            initVolume();
        }

        return mVolume;
    }

    private void initVolume() {
        mVolume = Volume.createInstance(mContext);
    }

    /**
     * The release runs as a posted task, so it happens after messages already queued ahead of it.
     */
    public void destroy() {
        mIsLive = false;
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }
                    if (mThread != null) {
                        mThread.quit();
                        mHandler = null;
                        mThread = null;
                    }
                }
            });
        }
        sInstance = null;
    }

    /**
     * Maps message codes to playback actions, handled one at a time on the sound_player thread in
     * queue order.
     */
    private static class CHandler extends StaticHandler<SoundPlayer> {

        @SuppressWarnings("SameParameterValue")
        public CHandler(SoundPlayer outer, Looper looper) {
            super(outer, looper);
        }

        @Override
        protected void handleMessage(Message msg, SoundPlayer outer) {
            switch (msg.what) {
                case MSG_INIT_VOLUME:

                    outer.initVolume();
                    break;

                case MSG_RECORD_START:
                    outer.play(URI_RECORD_START, false, (MediaPlayer.OnCompletionListener) msg.obj);
                    break;

                case MSG_ON_STOP_SPEECH:
                    outer.play(URI_RECORD_END, NO_LOOP, (MediaPlayer.OnCompletionListener) msg.obj);
                    break;

                // Sent when the record-end cue completes. If a result, error, cancel or stop has
                // arrived since playSound cleared mIsEnd, the waiting cue is skipped.
                case MSG_PLAY_RECOGNIZE_WAITING:
                    if (!outer.mIsEnd) {
                        outer.play(URI_RECOGNIZE_WAITING, NO_LOOP, null);
                    }
                    break;

                case MSG_STOP_PALY:
                    outer.mIsEnd = true;
                    outer.innerStop();
                    break;

                // Marks the session ended so a pending waiting cue is skipped, cuts the current
                // sound, then plays the success cue.
                case MSG_ON_RESULT:
                    outer.mIsEnd = true;
                    outer.innerStop();
                    outer.play(URI_RECOGNIZE_SUCCESS, NO_LOOP, null);
                    break;

                case MSG_BT_EXIT:
                    outer.play(URI_BT_EXIT, false, (MediaPlayer.OnCompletionListener) msg.obj);
                    break;
                
                // The finally block clears the flag even if the listener throws; otherwise
                // playSound would refuse every later request.
                case MSG_INVOKE_LISTENER:

                    try {
                        final OnSoundPlayCompletedListener listener = (OnSoundPlayCompletedListener) msg.obj;

                        if (listener != null) {
                            listener.onCompleted();
                        }
                    } finally {
                        outer.mIsStartPlaying = false;
                    }

                    break;
                default:
                    break;
            }

            // Drops the reference to the listener object before the message is passed on.
            msg.obj = null;
            super.handleMessage(msg, outer);
        }
    }

    /**
     * Leaves the player allocated; the next play resets and reuses it.
     */
    private void innerStop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * Opens the asset each time, reuses one MediaPlayer and prepares it synchronously on this
     * thread. Any failure is printed and swallowed, so the cue is silently skipped. If it fails
     * before the listener is attached, the follow-up it would trigger (for example, the waiting
     * cue after record end) never happens.
     */
    private void play(String uri, boolean isLoop, MediaPlayer.OnCompletionListener completionListener) {

        if (!mIsLive) {
            return;
        }

        mUri = uri;
        mRepeat = isLoop;

        try {
            AssetFileDescriptor fileDescriptor =
                    mContext.getAssets().openFd(mUri);
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }

            // Returns the reused player to its idle state so a new data source can be set after
            // the previous cue.
            mPlayer.reset();
            mPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor can be closed once setDataSource has returned.
            fileDescriptor.close();

            mPlayer.prepare();
            // Replaced on every play, and null clears it, so a listener from an earlier cue cannot
            // fire after a later one.
            mPlayer.setOnCompletionListener(completionListener);
            mPlayer.setLooping(mRepeat);
            // Taken from the Volume manager and applied to both channels.
            float volume = getVolume();
            // 最大声音：1.0f
            mPlayer.setVolume(volume, volume);
            LogUtils.d(TAG, "play sound " + uri);
            try {
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartSpeech() {
        // do nothing
    }

    @Override
    public void onStopSpeech() {
        if (mHandler == null) {
            LogUtils.w(TAG, "onStopSpeech but handler is null");
            return;
        }

        // Chains the waiting cue after the record-end cue finishes.
        MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.sendEmptyMessage(MSG_PLAY_RECOGNIZE_WAITING);
            }
        };

        mHandler.sendMessage(mHandler.obtainMessage(MSG_ON_STOP_SPEECH, listener));
    }

    @Override
    public void onAsrResults(String result, boolean isLast) {
        // do nothing
    }

    @Override
    public void onLongAsrResult(String data, boolean isNeedRestart) {
        // do nothing
    }

    /**
     * Any NLP result, whatever its content, ends the session and plays the success cue.
     */
    @Override
    public void onNLPResults(String domain, String intents, String slots) {
        if (mHandler == null) {
            LogUtils.w(TAG, "onResult but handler is null");
            return;
        }

        mHandler.sendEmptyMessage(MSG_ON_RESULT);
    }

    /**
     * Errors and cancels both end the session without a cue.
     */
    @Override
    public void onError(int errorCode) {
        if (mHandler == null) {
            LogUtils.w(TAG, "onError but handler is null");
            return;
        }

        mHandler.sendEmptyMessage(MSG_STOP_PALY);
    }

    @Override
    public void onCancel() {
        if (mHandler == null) {
            LogUtils.w(TAG, "onCancel but handler is null");
            return;
        }

        mHandler.sendEmptyMessage(MSG_STOP_PALY);

    }

    public void stop() {
        if (mHandler == null) {
            LogUtils.w(TAG, "stop but handler is null");
            return;
        }

        mHandler.sendEmptyMessage(MSG_STOP_PALY);
    }

    /**
     * The listener runs 800 ms after the request, whatever the length of the exit cue.
     */
    public void playExitSound(OnSoundPlayCompletedListener listener) {
        playSound(listener, MSG_BT_EXIT, DELAY_LONG);
    }

    /**
     * Relies on mVolume having been created by getVolumeManager or by the MSG_INIT_VOLUME message.
     */
    private float getVolume() {
        return mVolume.getVolume();
    }

    public interface OnSoundPlayCompletedListener {
        void onCompleted();
    }

    public interface OnSoundLoadedCompletedListener {
        void onLoaded();
    }

    /**
     * True from an accepted playSound call until its delayed listener message has run.
     */
    public boolean isStartSpeechSoundPlaying() {
        return mIsStartPlaying;
    }

    public void playStartSpeechSound(OnSoundPlayCompletedListener listener) {
        playStartSpeechSound(listener, DELAY_SHORT);

    }

    public void playStartSpeechSound(OnSoundPlayCompletedListener listener, long delay) {
        playSound(listener, MSG_RECORD_START, delay);
    }

    /**
     * The lock makes the check and set of mIsStartPlaying one step, so concurrent calls queue only
     * one pair. Example: playStartSpeechSound(l) plays the start cue now and calls l about 250 ms
     * later, then clears the flag. A second call inside those 250 ms returns with no sound, and
     * its listener is never called.
     */
    private void playSound(OnSoundPlayCompletedListener listener, int msgId, long delay) {

        mIsEnd = false;

        synchronized (this) {
            if (mIsStartPlaying) {
                return;
            }

            if (mHandler == null) {
                return;
            }
            mIsStartPlaying = true;

            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_INVOKE_LISTENER, listener), delay);
            mHandler.sendEmptyMessage(msgId);
        }
    }

    /**
     * Stops directly on the calling thread, not through the handler, when the idle (1) or speaking
     * (8) state is reported.
     */
    @Override
    public void onStateChanged(int userState, int volume) {
        if (userState == SpeechAccepterManagement.SpeechAccepter.STATE_IDLE
                || userState == SpeechAccepterManagement.SpeechAccepter.STATE_SPEAKING) {
            innerStop();
        }
    }
}
