/*
 * Connects a screen with a microphone animation view to a remote speech assistant service and
 * wires the parts together. connectSpeechService posts a bind request to a handler on the main
 * looper. When the service connects, its binder becomes an ISpeechAssistantApi, init hands it to
 * the engine handler, registers the sound player and accepter listeners once and starts
 * recognition. disconnectSpeechService stops speech and recognition, removes those listeners and
 * posts an unbind request; the unbind destroys the engine handler and releases the accepter, but
 * only if a binding exists. Callers and the main thread share the flags mInitialized and
 * mHasBindService.
 */
package com.coloros.speechassist.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.heytap.speechassist.engine.api.ISpeechAssistantApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechManagement {
    private static final String TAG = "SpeechManagement";
    private ISpeechAssistantApi mSpeechService;
    /**
     * Copy-on-write lets the list be iterated while listeners are added or removed; registration
     * skips a listener that is already present.
     */
    private List<ISpeechServiceListener> mSpeechServiceListeners = new CopyOnWriteArrayList<>();
    /**
     * Makes init register listeners and start recognition once per connection;
     * disconnectSpeechService clears it so the next connection registers again.
     */
    private volatile boolean mInitialized;
    private Context mContext;
    private SpeechEngineHandlerImpl mSpeechEngineHandler;
    private SpeechAccepterManagement mAccepterManagement;
    private MicrophoneAnimationView mMicrophoneAnimationView;
    private static final int MSG_BIND_SERVICE = 1;
    private static final int MSG_UNBIND_SERVICE = 2;
    private static final int NEED_START = 0;
    private Handler mBindServiceHandler;
    private ServiceConnection mServiceConnection;
    /**
     * Set to bindService's result on the main thread and read from callers, hence volatile; it
     * stops a second bind and skips an unbind when nothing is bound.
     */
    private volatile boolean mHasBindService;

    public SpeechManagement(Activity activity, MicrophoneAnimationView view) {
        this.mContext = activity;
        mMicrophoneAnimationView = view;
        mAccepterManagement = new SpeechAccepterManagement(activity);
        mAccepterManagement.setAdapter(mMicrophoneAnimationView);
        mServiceConnection = new ServiceConnectionImpl();
        mSpeechEngineHandler = new SpeechEngineHandlerImpl(activity);
        // The main looper runs bind and unbind in the order they were posted; the handler holds
        // this object weakly, so messages are dropped once it is collected.
        mBindServiceHandler = new CHandler(this, Looper.getMainLooper());
    }

    public void registerSpeechServiceListener(ISpeechServiceListener listener) {
        if (mSpeechServiceListeners != null) {
            if (!mSpeechServiceListeners.contains(listener)) {
                mSpeechServiceListeners.add(listener);
            }
        }
    }

    public void unregisterSpeechServiceListener(ISpeechServiceListener listener) {
        if (mSpeechServiceListeners != null) {
            mSpeechServiceListeners.remove(listener);
        }
    }

    /**
     * The service is handed over before the mInitialized check, so a reconnect replaces the old
     * binder even though listeners are not registered again.
     */
    private void init() {
        if (mSpeechEngineHandler != null) {
            mSpeechEngineHandler.setSpeechService(mSpeechService);
        }

        if (mInitialized) {
            LogUtils.d(TAG, "init have init.");
            return;
        }

        LogUtils.i(TAG, "init");

        this.mInitialized = true;
        mAccepterManagement.setEngineHandler(mSpeechEngineHandler);
        mSpeechEngineHandler.registerSpeechEngineListener(SoundPlayer.getInstance(mContext));
        mSpeechEngineHandler.registerSpeechStateChangeListener(mAccepterManagement);
        mSpeechEngineHandler.registerSpeechStateChangeListener(SoundPlayer.getInstance(mContext));
        registerSpeechServiceListener(mAccepterManagement);
        // Runs only on the first init after a connect; later reconnects do not restart
        // recognition.
        mSpeechEngineHandler.startRecognize();
    }

    public ISpeechEngineHandler getSpeechEngineHandler() {
        return mSpeechEngineHandler;
    }

    public void connectSpeechService() {
        LogUtils.d(TAG, "connectSpeechService mHasBindService = " + mHasBindService);
        // arg1 is NEED_START (0), so the handler computes isNeedStart as false and only binds; a
        // positive arg1 would start the service first.
        mBindServiceHandler.sendMessage(mBindServiceHandler.obtainMessage(MSG_BIND_SERVICE, NEED_START, 0));
    }

    public void disconnectSpeechService() {
        LogUtils.d(TAG, "disconnectSpeechService mHasBindService = " + mHasBindService);
        // Speech and recognition are halted before the listeners are removed; the engine handler
        // is destroyed only later, when the main thread handles the unbind message.
        if (mSpeechEngineHandler != null) {
            mSpeechEngineHandler.stopSpeak();
            mSpeechEngineHandler.cancelRecognizeNow();
        }
        this.mInitialized = false;
        if (mSpeechEngineHandler != null) {
            mSpeechEngineHandler.unregisterSpeechEngineListener(SoundPlayer.getInstance(mContext));
            mSpeechEngineHandler.unregisterSpeechStateChangeListener(mAccepterManagement);
            mSpeechEngineHandler.unregisterSpeechStateChangeListener(SoundPlayer.getInstance(mContext));
            unregisterSpeechServiceListener(mAccepterManagement);
        }
        mBindServiceHandler.sendEmptyMessage(MSG_UNBIND_SERVICE);
    }

    private final class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(TAG, "ServiceConnectionImpl service connected");
            mHasBindService = true;
            // Wraps the binder in a proxy, or returns the local object when the service runs in
            // this process.
            mSpeechService = ISpeechAssistantApi.Stub.asInterface(service);
            init();
            mAccepterManagement.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i(TAG, "ServiceConnectionImpl service disconnected");
            // Neither flag is cleared here, so the binding stays registered; if the system
            // reconnects, onServiceConnected calls init, which only swaps in the new binder.
            mAccepterManagement.onDisconnected(0);
        }

    }

    private static class CHandler extends StaticHandler<SpeechManagement> {

        public CHandler(SpeechManagement speechManagement, Looper looper) {
            super(speechManagement, looper);
        }

        @Override
        protected void handleMessage(Message msg, final SpeechManagement t) {
            switch (msg.what) {
                case MSG_UNBIND_SERVICE:
                    LogUtils.i(TAG, "CHandler handleMessage, MSG_UNBIND_SERVICE mHasBindService = " + t.mHasBindService);
                    if (t.mHasBindService) {
                        try {
                            // unbindService throws IllegalArgumentException for a connection it
                            // does not know; the exception is logged and teardown continues.
                            t.mContext.unbindService(t.mServiceConnection);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        t.mHasBindService = false;
                        // Teardown runs only after an actual binding, so an unbind without a prior
                        // bind leaves the engine handler and accepter untouched.
                        t.mSpeechEngineHandler.destroy();
                        t.mAccepterManagement.release();
                    }
                    break;
                case MSG_BIND_SERVICE:
                    LogUtils.i(TAG, "CHandler handleMessage, MSG_BIND_SERVICE, t.mHasBindService = " + t.mHasBindService);
                    try {
                        if (!t.mHasBindService) {
                            Intent intent = new Intent("com.heytap.speechassist.action.ENGINE_API");
                            // Service intents must be explicit, so the action is resolved to one
                            // component; it is null when no service or more than one service
                            // matches, and nothing is bound.
                            Intent explicitService = Utils.createExplicitFromImplicitIntent(t.mContext, intent);
                            if (explicitService != null) {
                                boolean isNeedStart = msg.arg1 > 0;
                                LogUtils.d(TAG, "CHandler explicitService.getPackage() = " + explicitService.getPackage() + ", explicitService.getAction() = " + explicitService.getAction() + ", isNeedStart = " + isNeedStart);
                                if (isNeedStart) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // From Android O on, starting a service from the
                                        // background needs startForegroundService.
                                        t.mContext.startForegroundService(explicitService);
                                    } else {
                                        t.mContext.startService(explicitService);
                                    }
                                }
                                // A false result leaves mHasBindService false, so a later bind
                                // message tries again.
                                t.mHasBindService = t.mContext.bindService(explicitService, t.mServiceConnection, Context.BIND_AUTO_CREATE);
                            } else {
                                LogUtils.e(TAG, "CHandler explicitService == null, can not bind service");
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, such as a SecurityException from bindService, is only
                        // logged, and mHasBindService keeps its previous value.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
