/*
 * Plays short prompt sounds from the app's asset "audio/" files (record start, record end,
 * recognize waiting, recognize success, exit) on a private HandlerThread, as one process-wide
 * instance. Callers and speech-engine callbacks only post messages; CHandler runs them in order on
 * the "sound_player" thread, which owns the single reused MediaPlayer. A sound started through
 * playSound reports back through a separate delayed MSG_INVOKE_LISTENER message, not through
 * playback completion. init must run before any message is posted, and getVolumeManager or init
 * must create mVolume before anything plays. After destroy, queued messages play nothing and the
 * next getInstance builds a fresh instance.
 */
package com.bratalia.speechassistwidget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class SoundPlayer implements ISpeechEngineListener, ISpeechStateListener {

    private static final int MSG_ON_STOP_SPEECH = 1;
    private static final int MSG_PLAY_RECOGNIZE_WAITING = 2;
    private static final int MSG_STOP_PALY = 3;
    private static final int MSG_ON_RESULT = 4;
    private static final int MSG_INVOKE_LISTENER = 5;
    private static final int MSG_RECORD_START = 6;
    private static final int MSG_BT_EXIT = 7;
    private static final int MSG_INIT_VOLUME = 8;

    /**
     * Delays in milliseconds between queuing a sound and calling its OnSoundPlayCompletedListener,
     * so the callback fires on this timer whether or not the sound has finished.
     */
    public static final long DELAY_SHORT = 250;
    public static final long DELAY_NORMAL = 500;
    public static final long DELAY_LONG = 800;
    private static final String URI_RECORD_START = "audio/speech_record_start.ogg";
    private static final String URI_RECORD_END = "audio/speech_record_end.ogg";
    private static final String URI_RECOGNIZE_WAITING = "audio/speech_recognize_waiting.ogg";
    private static final String URI_RECOGNIZE_SUCCESS = "audio/speech_recognize_success.ogg";
    private static final String URI_BT_EXIT = "audio/bt_exit.ogg";
    private static final String AUDIO_FOLDER = "audio/";
    private static final String TAG = "SoundPlayer";

    /**
     * Created on first play and reused afterwards; touched by play and released by destroy, both
     * on the handler thread.
     */
    private MediaPlayer mPlayer;
    private HandlerThread mThread;
    private Handler mHandler;
    private String mUri;
    private boolean mRepeat;
    private static final boolean NO_LOOP = false;

    /**
     * Guarded by sLock in getInstance; destroy clears it so the next getInstance builds a new
     * object with its own thread.
     */
    private static SoundPlayer sInstance;
    private static Object sLock = new Object();
    private boolean mIsLive;

    /**
     * Set when a result, stop, error or cancel arrives and cleared by playSound; a pending
     * "recognize waiting" sound plays only while it is still false.
     */
    private volatile boolean mIsEnd;
    private final Context mContext;

    public static SoundPlayer getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                // Only the application context is kept, so the singleton never holds an Activity.
                sInstance = new SoundPlayer(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    private SoundPlayer(Context context) {
        mContext = context;
    }

    /**
     * The thread and handler are created once and kept across repeated calls, but every call
     * queues another volume init and marks the player live again.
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

    private Volume mVolume;
    /**
     * Creates the volume manager on the caller's thread if it is missing, so play can read a
     * volume before the queued MSG_INIT_VOLUME has run.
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
     * mIsLive goes false at once, so sounds still queued are skipped in play. Release runs as a
     * posted task, which puts it after every message already queued.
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

    private void innerStop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * Runs on the handler thread. It resets the shared player, loads the asset, prepares it
     * synchronously, applies the listener, the looping flag and the current volume, then starts
     * it. Any failure is printed and the sound is skipped.
     */
    private void play(String uri, boolean repeat, MediaPlayer.OnCompletionListener listener) {
        if (!mIsLive) {
            return;
        }
        mUri = uri;
        mRepeat = repeat;
        try {
            AssetFileDescriptor descriptor = mContext.getAssets().openFd(mUri);
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            mPlayer.reset();
            mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor can be closed once setDataSource has taken it and before prepare.
            descriptor.close();
            mPlayer.prepare();
            mPlayer.setOnCompletionListener(listener);
            mPlayer.setLooping(mRepeat);
            float volume = getVolume();
            mPlayer.setVolume(volume, volume);
            LogUtils.d(TAG, "play sound " + uri);
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stop() {
        if (mHandler == null) {
            LogUtils.w(TAG, "stop but handler is null");
            return;
        }
        mHandler.sendEmptyMessage(MSG_STOP_PALY);
    }


    public interface OnSoundPlayCompletedListener {
        void onCompleted();
    }

    public interface OnSoundLoadedCompletedListener {
        void onLoaded();
    }

    public void playExitSound(OnSoundPlayCompletedListener listener) {
        playSound(listener, MSG_BT_EXIT, DELAY_LONG);
    }

    /**
     * Relies on mVolume being set already; see getVolumeManager and init.
     */
    private float getVolume() {
        return mVolume.getVolume();
    }

    /**
     * True from the moment playSound queues a sound until its listener message has run, so only
     * one such sound can be pending at a time.
     */
    private volatile boolean mIsStartPlaying;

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
     * Queues the sound right away and the listener after delay. For example, playStartSpeechSound
     * with DELAY_SHORT starts the record-start sound at once and calls the listener about 250 ms
     * later. A request made while another is pending, or before init, is dropped and its listener
     * is never called.
     */
    private void playSound(OnSoundPlayCompletedListener listener, int what, long delay) {
        // Cleared outside the lock, even when the request is then dropped, so a later "waiting"
        // sound may play again.
        mIsEnd = false;
        synchronized (this) {
            if (mIsStartPlaying) {
                return;
            }
            if (mHandler == null) {
                return;
            }
            mIsStartPlaying = true;
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_INVOKE_LISTENER, listener),
                    delay);
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Handles every message on the "sound_player" thread, so play, innerStop and the mIsEnd
     * updates run one at a time.
     */
    private static class CHandler extends StaticHandler<SoundPlayer> {

        public CHandler(SoundPlayer soundPlayer, Looper looper) {
            super(soundPlayer, looper);
        }

        @Override
        protected void handleMessage(Message msg, SoundPlayer player) {
            switch (msg.what) {
                case MSG_STOP_PALY: {
                    player.mIsEnd = true;
                    player.innerStop();
                }
                break;
                // playSound sends this with no object, so the cast yields null and no completion
                // listener is set.
                case MSG_BT_EXIT: {
                    player.play(URI_BT_EXIT, NO_LOOP,
                            (MediaPlayer.OnCompletionListener) msg.obj);
                }
                break;
                case MSG_INVOKE_LISTENER: {
                    try {
                        OnSoundPlayCompletedListener listener =
                                (OnSoundPlayCompletedListener) msg.obj;
                        if (listener != null) {
                            listener.onCompleted();
                        }
                    } finally {
                        player.mIsStartPlaying = false;
                    }
                }
                break;
                case MSG_INIT_VOLUME: {
                    player.initVolume();
                }
                break;
                // Marks the session ended first, which stops a "waiting" sound queued by a
                // record-end completion from playing after the success sound.
                case MSG_ON_RESULT: {
                    player.mIsEnd = true;
                    player.innerStop();
                    player.play(URI_RECOGNIZE_SUCCESS, NO_LOOP, null);
                }
                break;
                case MSG_PLAY_RECOGNIZE_WAITING: {
                    if (!player.mIsEnd) {
                        player.play(URI_RECOGNIZE_WAITING, NO_LOOP, null);
                    }
                }
                break;
                case MSG_ON_STOP_SPEECH: {
                    player.play(URI_RECORD_END, NO_LOOP,
                            (MediaPlayer.OnCompletionListener) msg.obj);
                }
                break;
                case MSG_RECORD_START: {
                    player.play(URI_RECORD_START, NO_LOOP,
                            (MediaPlayer.OnCompletionListener) msg.obj);
                }
                break;
            }
            // Drops the reference to the listener before the base handler gets the message.
            msg.obj = null;
            super.handleMessage(msg, player);
        }
    }

    @Override
    public void onNLPResults(String scheme, String output, String source) {
        if (mHandler == null) {
            LogUtils.w(TAG, "onResult but handler is null");
            return;
        }
        mHandler.sendEmptyMessage(MSG_ON_RESULT);
    }

    @Override
    public void onError(int error) {
        if (mHandler == null) {
            LogUtils.w(TAG, "onError but handler is null");
            return;
        }
        mHandler.sendEmptyMessage(MSG_STOP_PALY);
    }

    @Override
    public void onStartSpeech() {

    }

    @Override
    public void onAsrResults(String result, boolean isFinal) {

    }

    @Override
    public void onLongAsrResult(String result, boolean isFinal) {

    }

    @Override
    public void onCancel() {
        if (mHandler == null) {
            LogUtils.w(TAG, "onCancel but handler is null");
            return;
        }
        mHandler.sendEmptyMessage(MSG_STOP_PALY);
    }

    /**
     * Plays the record-end sound, and when it finishes queues the "recognize waiting" sound. That
     * sound still plays only if no result, stop, error or cancel has set mIsEnd in between.
     */
    @Override
    public void onStopSpeech() {
        if (mHandler == null) {
            LogUtils.w(TAG, "onStopSpeech but handler is null");
            return;
        }
        MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.sendEmptyMessage(MSG_PLAY_RECOGNIZE_WAITING);
            }
        };
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ON_STOP_SPEECH, listener));
    }

    /**
     * Unlike the other callbacks, this stops the player directly on the caller's thread instead of
     * posting a message.
     */
    @Override
    public void onStateChanged(int originState, int currentState) {
        // stop playback when the state becomes idle or speaking
        if (originState == STATE_IDLE || originState == STATE_SPEAKING) {
            innerStop();
        }
    }
}
