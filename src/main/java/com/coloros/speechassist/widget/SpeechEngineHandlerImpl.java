/*
 * Forwards a widget's speech requests to a remote speech-assistant engine and relays the engine's
 * callbacks back to listeners registered with this object. Public request methods check that an
 * engine has been set, then post a message to a private handler thread, where CHandler calls the
 * engine to start or stop long recognition or speech. Starting recognition is delayed 300 ms, and
 * a later stop or cancel removes any start still pending. Engine events arrive on inner binder
 * stubs, which fan out to two copy-on-write lists: engine listeners get recognition results and
 * lifecycle events, and state listeners get integer state codes. setSpeechService must supply a
 * non-null engine before any request has an effect, and destroy clears the engine and stops the
 * worker thread for good.
 */
package com.coloros.speechassist.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.heytap.speechassist.engine.api.ISDKStateChangeListener;
import com.heytap.speechassist.engine.api.ISpeechAssistantApi;
import com.heytap.speechassist.engine.api.ISpeechRecognizeListener;
import com.heytap.speechassist.engine.api.ITtsListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechEngineHandlerImpl implements ISpeechEngineHandler {

    private static final String TAG = "SpeechEngineHandlerImpl";

    private static final String SPEECH_BINDER_NAME = "speech_widget_handler";
    /**
     * Extra key that startSpeak uses to store the text in the carrier Intent and that CHandler
     * uses to read it back on the work thread.
     */
    private static final String SENTENCE = "sentence";

    /**
     * Milliseconds a start request waits in the queue. A stop or cancel that arrives within this
     * window removes the pending start, so the engine never begins.
     */
    private static final int START_RECOGNIZE_DELAY_TIME = 300;
    /**
     * Highest level onVolume passes on, used when a raw volume exceeds it.
     */
    private static final int MAX_VOLUME = 30;

    /**
     * Message codes handled on the work thread by CHandler. Codes 1 and 2 have no case in its
     * switch and only reach the base handler.
     */
    public static final int MSG_BIND_HANDLER = 1;
    public static final int MSG_UNBIND_HANDLER = 2;
    private static final int MSG_START_RECOGNIZE = 3;
    private static final int MSG_STOP_RECOGNIZE = 4;
    private static final int MSG_CANCEL_RECOGNIZE_NOW = 5;
    private static final int MSG_CANCEL_RECOGNIZE = 6;
    private static final int MSG_START_SPEAK = 7;
    private static final int MSG_STOP_SPEAK = 8;

    /**
     * Owns the looper behind mWorkHandler. It is started in the constructor, exposed through
     * getEngineLooper and quit in destroy.
     */
    private final HandlerThread mHandlerThread;
    private final Handler mWorkHandler;
    /**
     * Volatile because setSpeechService and destroy write it from caller threads while CHandler
     * reads it on the work thread. Null means no engine: request methods return early and queued
     * messages are dropped.
     */
    private volatile ISpeechAssistantApi mEngineHandler;
    /**
     * One recognize listener per request type, created lazily. It is read and written only inside
     * CHandler.handleMessage on the work thread, so the same binder object is reused for every
     * start of a given type.
     */
    private SparseArray<SpeechRecognizeListener> mSpeechRecognizeListenerMap;
    private SpeechSynthesizerListener mSpeechSynthesizerListener;
    /**
     * Copy-on-write lists, so binder callbacks can iterate them while other threads register or
     * unregister listeners.
     */
    private List<ISpeechStateListener> mSpeechStateListeners;
    private List<ISpeechEngineListener> mSpeechRecognizeListener;
    private ISDKStateChangeListener mSpeechStateChangeListener;
    /**
     * Language used by the no-argument startRecognize. It defaults to "chinese" and is replaced
     * through setLanguage.
     */
    private String mLanguage;

    /**
     * Both flags are read once in the constructor. State listeners get recognize and speak state
     * reports only when the first flag is false and the second is true.
     */
    private volatile boolean mIsSupportDuerOsVoiceListen;
    private volatile boolean mIsSupportIFlyVoiceListen;

    public SpeechEngineHandlerImpl(Context context) {
        mSpeechRecognizeListenerMap = new SparseArray<>();
        mSpeechStateListeners = new CopyOnWriteArrayList<>();
        mSpeechRecognizeListener = new CopyOnWriteArrayList<>();
        mLanguage = "chinese";

        // The thread is started before CHandler is built because getLooper needs a running thread
        // to return its looper.
        mHandlerThread = new HandlerThread("speech_engine_handler");
        mHandlerThread.start();
        mWorkHandler = new CHandler(this, mHandlerThread.getLooper());

        mSpeechSynthesizerListener = new SpeechSynthesizerListener();
        mSpeechStateChangeListener = new SpeechStateChangeListener();

        mIsSupportDuerOsVoiceListen = Utils.isSupportDuerOsVoiceListen(context);
        mIsSupportIFlyVoiceListen = Utils.isSupportIFlyVoiceListen(context);
    }

    @Override
    public Looper getEngineLooper() {
        // Lets callers post work to the same thread that talks to the engine.
        return mHandlerThread.getLooper();
    }

    /**
     * Assigns the engine before registering the state listener. If the remote registration throws,
     * the exception is only printed and the engine stays assigned. Passing null clears the engine,
     * which makes later requests no-ops.
     */
    public void setSpeechService(ISpeechAssistantApi engineApi) {
        try {
            this.mEngineHandler = engineApi;
            if (engineApi != null) {
                this.mEngineHandler.addSpeechStateChangeListener(mSpeechStateChangeListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every engine call on the worker thread in the order messages were queued. Start
     * messages carry the type in arg1 and a language Bundle in obj, and speak messages carry an
     * Intent holding the sentence.
     */
    public static class CHandler extends StaticHandler<SpeechEngineHandlerImpl> {

        public CHandler(SpeechEngineHandlerImpl ref, Looper looper) {
            super(ref, looper);
        }

        @Override
        protected void handleMessage(Message msg, SpeechEngineHandlerImpl ref) {
            // The engine may have been cleared after the message was queued. In that case the
            // message is dropped here and the base handler is not called.
            if (ref.mEngineHandler == null) {
                return;
            }
            switch (msg.what) {
                case MSG_START_RECOGNIZE:
                    Bundle bundle = (Bundle) msg.obj;
                    LogUtils.d(TAG, "handleMessage, MSG_START_RECOGNIZE, language = " + bundle.getString("language"));
                    int type = msg.arg1;
                    // Reuses the listener for this type, or creates and stores it on first use, so
                    // the engine keeps receiving the same callback object.
                    SpeechRecognizeListener listener = ref.mSpeechRecognizeListenerMap.get(type);
                    if (listener == null) {
                        listener = ref.createSpeechRecognizeListener(type);
                        ref.mSpeechRecognizeListenerMap.put(type, listener);
                    }
                    try {
                        LogUtils.d(TAG, "beginLongAsr");
                        ref.mEngineHandler.beginLongAsr(bundle, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_STOP_RECOGNIZE:
                    // Looks up or creates the type's listener so that one exists for this type,
                    // even though stopLongAsr itself takes no listener.
                    type = msg.arg1;
                    listener = ref.mSpeechRecognizeListenerMap.get(type);
                    if (listener == null) {
                        listener = ref.createSpeechRecognizeListener(type);
                        ref.mSpeechRecognizeListenerMap.put(type, listener);
                    }
                    try {
                        ref.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "stop recognize end.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Both cancel variants make the same stopLongAsr call as stop and differ only in
                // message code and log. Removing one code's pending messages leaves the others
                // queued.
                case MSG_CANCEL_RECOGNIZE_NOW:
                    try {
                        ref.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "cancel recognize now end");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_CANCEL_RECOGNIZE:
                    try {
                        ref.mEngineHandler.stopLongAsr();
                        LogUtils.d(TAG, "cancel recognize end");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_START_SPEAK:
                    Intent intent = (Intent) msg.obj;
                    // The sentence is passed to the engine with the shared synthesizer listener
                    // and null as the third argument.
                    String sentence = intent.getStringExtra(SENTENCE);
                    try {
                        ref.mEngineHandler.speak(sentence, ref.mSpeechSynthesizerListener, null);
                        LogUtils.d(TAG, "startSpeak end.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_STOP_SPEAK:
                    try {
                        ref.mEngineHandler.stopSpeak();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Every handled message, including codes with no case, is also passed to the
            // StaticHandler base once an engine is present.
            super.handleMessage(msg, ref);
        }
    }

    @Override
    public void registerSpeechStateChangeListener(ISpeechStateListener listener) {
        // A listener that is already registered is not added a second time.
        if (mSpeechStateListeners != null && !mSpeechStateListeners.contains(listener)) {
            mSpeechStateListeners.add(listener);
        }
    }

    @Override
    public void unregisterSpeechStateChangeListener(ISpeechStateListener listener) {
        if (mSpeechStateListeners != null) {
            mSpeechStateListeners.remove(listener);
        }
    }

    @Override
    public void registerSpeechEngineListener(ISpeechEngineListener listener) {
        // A listener already in the list is ignored, so each engine event reaches it once.
        if (mSpeechRecognizeListener != null && !mSpeechRecognizeListener.contains(listener)) {
            mSpeechRecognizeListener.add(listener);
        }
    }

    @Override
    public void unregisterSpeechEngineListener(ISpeechEngineListener listener) {
        if (mSpeechRecognizeListener != null) {
            mSpeechRecognizeListener.remove(listener);
        }
    }

    @Override
    public void startRecognize() {
        // Uses type 0 and whatever language setLanguage last stored.
        startRecognize(0, mLanguage);
    }

    @Override
    public void startRecognize(int type, String language) {
        // The engine is checked at call time. If it is cleared during the delay, CHandler drops
        // the message.
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "startRecognize, engine bind handler is null.");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("language", language);

        LogUtils.d(TAG, "startRecognize, language = " + language + ", type = " + type);
        // Repeated starts within the delay collapse into one. For example, calls at 0 ms and 200
        // ms produce a single beginLongAsr at about 500 ms, using the second call's type and
        // language.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.sendMessageDelayed(mWorkHandler.obtainMessage(MSG_START_RECOGNIZE, type, 0, bundle), START_RECOGNIZE_DELAY_TIME);
    }

    @Override
    public void stopRecognize() {
        stopRecognize(0);
    }

    @Override
    public void stopRecognize(int type) {
        LogUtils.d(TAG, "stopRecognize.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "stopRecognize, engine bind handler is null.");
            return;
        }
        // Drops a start still waiting out its delay, so a quick start then stop never begins
        // recognition. The stop is then queued with no delay, replacing any earlier stop still
        // pending.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_STOP_RECOGNIZE);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_STOP_RECOGNIZE, type, 0, null));
    }

    @Override
    public void cancelRecognize() {
        LogUtils.d(TAG, "cancelRecognize.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "cancelRecognize, engine bind handler is null.");
            return;
        }
        // As in stopRecognize, a pending start is removed first, so a cancel during the 300 ms
        // window prevents the start entirely.
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_CANCEL_RECOGNIZE);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_CANCEL_RECOGNIZE));
    }

    @Override
    public void cancelRecognizeNow() {
        LogUtils.d(TAG, "cancelRecognizeNow.");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "cancelRecognizeNow, engine bind handler is null.");
            return;
        }
        mWorkHandler.removeMessages(MSG_START_RECOGNIZE);
        mWorkHandler.removeMessages(MSG_CANCEL_RECOGNIZE_NOW);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_CANCEL_RECOGNIZE_NOW));
    }

    @Override
    public void startSpeak(String sentence) {
        LogUtils.d(TAG, "startSpeak, sentence = " + sentence);
        // isRecording throws when the engine is null or the remote call fails. The flag then stays
        // false, and the null check below still covers the missing engine.
        boolean isRecording = false;
        try {
            isRecording = isRecording();
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "startSpeak, IllegalAccessException");
        }
        // A speak request made while the engine reports recording is dropped, and it logs the same
        // message as the missing-engine case.
        if (mEngineHandler == null || isRecording) {
            LogUtils.e(TAG, "engine bind handler is null.");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(SENTENCE, sentence);

        // Only the most recent pending speak request is kept. An earlier one that has not yet run
        // is replaced.
        mWorkHandler.removeMessages(MSG_START_SPEAK);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_START_SPEAK, intent));
    }

    @Override
    public void stopSpeak() {
        LogUtils.d(TAG, "stopSpeak");
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "stopSpeak, engine bind handler is null.");
            return;
        }
        // Collapses repeated stop requests into a single queued stopSpeak.
        mWorkHandler.removeMessages(MSG_STOP_SPEAK);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(MSG_STOP_SPEAK));
    }

    @Override
    public boolean isSpeaking() {
        // Unlike the state queries below, a missing engine or a failed remote call yields false
        // instead of an exception.
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isSpeaking, bind handler is null.");
            return false;
        }
        boolean isSpeaking = false;
        try {
            isSpeaking = mEngineHandler.isSpeaking();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSpeaking;
    }

    @Override
    public int getRecognizeState() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "getRecognizeState, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        int state;
        try {
            state = mEngineHandler.getRecognizeState();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
        return state;
    }

    @Override
    public boolean isRecording() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isRecording, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        boolean isRecording;
        try {
            isRecording = mEngineHandler.isRecording();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
        return isRecording;
    }

    @Override
    public boolean isRecognizing() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isRecognizing, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        boolean isRecognizing;
        try {
            isRecognizing = mEngineHandler.isRecognizing();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
        return isRecognizing;
    }

    @Override
    public boolean isIdle() throws IllegalAccessException {
        if (mEngineHandler == null) {
            LogUtils.e(TAG, "isIdle, bind handler is null.");
            throw new IllegalAccessException("get recognize state error, handler is null.");
        }
        boolean isIdle;
        try {
            LogUtils.d(TAG, "isIdle, mEngineHandler.isIdle() = " + mEngineHandler.isIdle());
            isIdle = mEngineHandler.isIdle();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalAccessException("get recognize state error");
        }
        return isIdle;
    }

    @Override
    public void destroy() {
        // Clearing the engine first makes any later request return early and any message still
        // running drop out at the null check in CHandler.
        mEngineHandler = null;
        if (mWorkHandler != null) {
            // Removes every queued message, including delayed starts. quitSafely then ends the
            // thread, so this instance cannot be used again after destroy.
            mWorkHandler.removeCallbacksAndMessages(null);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
    }

    private SpeechRecognizeListener createSpeechRecognizeListener(int type) {
        return new SpeechRecognizeListener(type);
    }

    /**
     * Receives recognition callbacks from the engine through a binder stub, so the methods may run
     * on binder threads rather than the work thread. As an inner class it reads the outer listener
     * lists and support flags directly.
     */
    public class SpeechRecognizeListener extends ISpeechRecognizeListener.Stub {
        private int mType;
        public SpeechRecognizeListener(int type){
            mType = type;
        }

        @Override
        public void onStart() throws RemoteException {
            LogUtils.d(TAG, "onStartSpeech");
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                    if (engineListener != null) {
                        engineListener.onStartSpeech();
                    }
                }
            }

            // Engine listeners are always told that speech started. State listeners receive
            // STATE_RECORD only under the support-flag condition.
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_RECORD, 0);
                    }
                }
            }
        }

        @Override
        public boolean onAsrResults(String recognizeText, boolean isFinal) throws RemoteException {
            // Null or empty partial text is ignored, so listeners never see an empty result.
            if (!TextUtils.isEmpty(recognizeText)) {
                LogUtils.d(TAG, "onAsrResult : " + recognizeText + ",isFinal:" + isFinal);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                        if (engineListener != null) {
                            engineListener.onAsrResults(recognizeText, isFinal);
                        }
                    }
                }
            }
            // Every callback in this stub returns false to the engine.
            return false;
        }

        @Override
        public boolean onNLPResults(String nlpSkill, String nlpIntent, String nlpResult) throws RemoteException {
            // Forwarded only when the skill is non-empty. Otherwise the callback is dropped
            // without notifying anyone.
            if (!TextUtils.isEmpty(nlpSkill)) {
                LogUtils.d(TAG, "onNLPResults, skill : " + nlpSkill + ",intent:" + nlpIntent + ",results:" + nlpResult);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                        if (engineListener != null) {
                            engineListener.onNLPResults(nlpSkill, nlpIntent, nlpResult);
                        }
                    }
                }

                // A non-empty NLP result ends the interaction, so state listeners are told the
                // state is idle under the support-flag condition.
                if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                    for (ISpeechStateListener listener : mSpeechStateListeners) {
                        if (listener != null) {
                            listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onLongAsrResult(String recognizeText, boolean isFinal) throws RemoteException {
            // Long-recognition text follows the same rule as onAsrResults: empty text is dropped
            // and other text goes to every engine listener.
            if (!TextUtils.isEmpty(recognizeText)) {
                LogUtils.d(TAG, "onLongAsrResult : " + recognizeText + ",isFinal:" + isFinal);
                if (mSpeechRecognizeListener != null) {
                    for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                        if (engineListener != null) {
                            engineListener.onLongAsrResult(recognizeText, isFinal);
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public boolean error(int errorCode, String errorMsg) throws RemoteException {
            LogUtils.d(TAG, "onError, errorCode = " + errorCode);
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                    if (engineListener != null) {
                        // Engine listeners receive only the error code. The error message is used
                        // nowhere.
                        engineListener.onError(errorCode);
                    }
                }
            }

            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        // The error path reports STATE_IDLE with the error code as the second
                        // argument. Every other idle report passes 0.
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, errorCode);
                    }
                }
            }
            return false;
        }

        @Override
        public void onFinish() throws RemoteException {
            LogUtils.d(TAG, "onStopSpeech");
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                    if (engineListener != null) {
                        engineListener.onStopSpeech();
                    }
                }
            }

            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        // When recording finishes, state listeners are told recognition is in
                        // progress, not idle.
                        listener.onStateChanged(ISpeechStateListener.STATE_RECOGNIZE, 0);
                    }
                }
            }
        }

        @Override
        public void onCancel() throws RemoteException {
            LogUtils.d(TAG, "onCancel");
            if (mSpeechRecognizeListener != null) {
                for (ISpeechEngineListener engineListener : mSpeechRecognizeListener) {
                    if (engineListener != null) {
                        engineListener.onCancel();
                    }
                }
            }

            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        // A cancel from the engine reports idle with code 0 to state listeners.
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }

        @Override
        public boolean onVolume(int volume) throws RemoteException {
            // Volumes above the maximum are clamped; others above 2 are scaled down
            int result = volume;
            // Traced values: volumes up to 2, including negatives, pass through unchanged. 5
            // becomes 5/3 = 1, raised to 3. 8 becomes 2, raised to 4. 9 becomes 3 - 1 = 2, raised
            // to 4. 12 becomes 3. 30 becomes 9, while 31 is clamped to 30.
            if (result > MAX_VOLUME) {
                result = MAX_VOLUME;
            } else if (result > 2) {
                if (result <= 8) {
                    result /= 3;
                } else {
                    result = result / 3 - 1;
                }
                // Scaled results of 1 or 2 are lifted by 2. For example, a raw volume of 4 gives
                // 4/3 = 1, which becomes 3.
                if (result < 3) {
                    result += 2;
                }
            }
            // Volume goes to every state listener as STATE_VOLUME_CHANGED with the level as the
            // second argument. Unlike the other callbacks, this skips the support-flag check.
            for (ISpeechStateListener listener : mSpeechStateListeners) {
                if (listener != null) {
                    listener.onStateChanged(ISpeechStateListener.STATE_VOLUME_CHANGED, result);
                }
            }
            return false;
        }
    }

    /**
     * Under the same flag condition, speech start reports STATE_SPEAKING. Interruption and
     * completion both report STATE_IDLE, and the interruption code is not passed on.
     */
    private class SpeechSynthesizerListener extends ITtsListener.Stub {
        @Override
        public void onSpeakStart() throws RemoteException {
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_SPEAKING, 0);
                    }
                }
            }
        }

        @Override
        public void onSpeakInterrupted(int errorCode) throws RemoteException {
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }

        @Override
        public void onSpeakCompleted() throws RemoteException {
            if (!mIsSupportDuerOsVoiceListen && mIsSupportIFlyVoiceListen) {
                for (ISpeechStateListener listener : mSpeechStateListeners) {
                    if (listener != null) {
                        listener.onStateChanged(ISpeechStateListener.STATE_IDLE, 0);
                    }
                }
            }
        }
    }

    @Override
    public void setLanguage(String language) {
        LogUtils.d(TAG, "setLanguage, language = " + language);
        this.mLanguage = language;
        Utils.setSelectedLanguage(language);
    }

    @Override
    public String getLanguage() {
        return mLanguage;
    }

    private class SpeechStateChangeListener extends ISDKStateChangeListener.Stub {
        /**
         * The switch matches exact values only. For example, a combined value such as 6 matches no
         * case and is reported as idle.
         */
        @Override
        public void onStateChanged(int state) throws RemoteException {
            // Speaking and unknown SDK states are reported to listeners as idle
            int vertialState = ISpeechStateListener.STATE_IDLE;
            switch (state) {
                case 1:
                    LogUtils.d(TAG, "onStateChanged, state = IDLE");
                    vertialState = ISpeechStateListener.STATE_IDLE;
                    break;
                case 2:
                    LogUtils.d(TAG, "onStateChanged, state = RECORDING");
                    vertialState = ISpeechStateListener.STATE_RECORD;
                    break;
                case 4:
                    LogUtils.d(TAG, "onStateChanged, state = RECOGNIZING");
                    vertialState = ISpeechStateListener.STATE_RECOGNIZE;
                    break;
                case 8:
                    LogUtils.d(TAG, "onStateChanged, state = SPEAKING");
                    vertialState = ISpeechStateListener.STATE_IDLE;
                    break;
            }
            // These reports reach every state listener regardless of the support flags, and the
            // second argument is always 0.
            for (ISpeechStateListener listener : mSpeechStateListeners) {
                if (listener != null) {
                    listener.onStateChanged(vertialState, 0);
                }
            }
        }
    }
}
