/*
 * Connects an activity's speech UI to an external speech engine service, which it binds through an
 * action intent, and routes the engine's callbacks to the accepter and the sound player.
 * connectSpeechService and disconnectSpeechService only post messages. A handler on the main
 * looper does the actual binding and unbinding, so those steps run one at a time, in posting
 * order. When the service connects, init gives the binder proxy to the engine handler, registers
 * the listeners once and starts recognition. Disconnecting removes those registrations and then
 * queues the unbind.
 */
package com.bratalia.speechassistwidget;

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

    /**
     * Sent as arg1 of the bind message. The handler starts the service only when arg1 is greater
     * than zero, so this value of 0 means bind without starting.
     */
    private static final int NEED_START = 0;
    private static final int MSG_BIND_SERVICE = 1;
    private static final int MSG_UNBIND_SERVICE = 2;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list.
     * Registration skips a listener that is already present.
     */
    private List<ISpeechServiceListener> mSpeechServiceListeners = new CopyOnWriteArrayList<>();

    private Handler mBindServiceHandler;
    /**
     * Volatile because the handler and the connection callbacks write it, and the connect and
     * disconnect calls read it for logging.
     */
    private volatile boolean mHasBindService;
    /**
     * Cleared by disconnectSpeechService, so the next connection registers the listeners again.
     */
    private volatile boolean mInitialized;
    private ISpeechAssistantApi mSpeechService;
    private SpeechEngineHandlerImpl mSpeechEngineHandler;
    private ServiceConnection mServiceConnection;
    private Context mContext;

    private SpeechAccepterManagement mAccepterManagement;

    private MicrophoneAnimationView mMicrophoneAnimationView;

    public SpeechManagement(Activity activity, MicrophoneAnimationView microphoneAnimationView) {
        mContext = activity;
        mMicrophoneAnimationView = microphoneAnimationView;

        mAccepterManagement = new SpeechAccepterManagement(activity);
        mAccepterManagement.setAdapter(mMicrophoneAnimationView);

        mServiceConnection = new ServiceConnectionImpl();

        mSpeechEngineHandler = new SpeechEngineHandlerImpl(activity);

        // Main-looper handler that holds this object weakly. All bind and unbind work goes through
        // it.
        mBindServiceHandler = new CHandler(this, Looper.getMainLooper());
    }

    public void registerSpeechServiceListener(ISpeechServiceListener listener) {
        if (mSpeechServiceListeners != null && !mSpeechServiceListeners.contains(listener)) {
            mSpeechServiceListeners.add(listener);
        }
    }

    public void unregisterSpeechServiceListener(ISpeechServiceListener listener) {
        if (mSpeechServiceListeners != null) {
            mSpeechServiceListeners.remove(listener);
        }
    }

    /**
     * Runs on every service connection. A repeat call only passes the fresh service proxy to the
     * engine handler. The first call, or the first after a disconnect, also registers the
     * listeners and starts recognition.
     */
    private void init() {
        if (mInitialized) {
            LogUtils.d(TAG, "init have init.");
            if (mSpeechEngineHandler != null) {
                mSpeechEngineHandler.setSpeechService(mSpeechService);
            }
            return;
        }
        LogUtils.i(TAG, "init");
        if(mSpeechEngineHandler != null) {
            mSpeechEngineHandler.setSpeechService(mSpeechService);
        }
        mInitialized = true;

        mAccepterManagement.setEngineHandler(mSpeechEngineHandler);
        //register listeners, engine listener(SoundPlayer),  change listeners(accepter, SoundPlayer),
        // service listener (accepter).
        mSpeechEngineHandler.registerSpeechEngineListener(SoundPlayer.getInstance(mContext));
        mSpeechEngineHandler.registerSpeechStateChangeListener(mAccepterManagement);
        mSpeechEngineHandler.registerSpeechStateChangeListener(SoundPlayer.getInstance(mContext));
        registerSpeechServiceListener(mAccepterManagement);
        // Recognition starts only after the proxy and all listeners are in place, so state changes
        // from the start reach the accepter and SoundPlayer.
        mSpeechEngineHandler.startRecognize();
    }

    public ISpeechEngineHandler getSpeechEngineHandler() {
        return mSpeechEngineHandler;
    }

    public void connectSpeechService() {
        LogUtils.d(TAG, "connectSpeechService mHasBindService = " + mHasBindService);
        // Bind request with arg1 = NEED_START (0). The handler ignores it if a bind is already
        // recorded.
        mBindServiceHandler.sendMessage(mBindServiceHandler.obtainMessage(MSG_BIND_SERVICE, NEED_START, 0));
    }

    public void disconnectSpeechService() {
        LogUtils.d(TAG, "disconnectSpeechService mHasBindService = " + mHasBindService);

        // Speech output and recognition are stopped while the listeners are still registered.
        if (mSpeechEngineHandler != null) {
            mSpeechEngineHandler.stopSpeak();
            mSpeechEngineHandler.cancelRecognizeNow();
        }
        mInitialized = false;
        //unregister listeners, engine listener(SoundPlayer),  change listeners(accepter, SoundPlayer),
        // service listener (accepter).
        if (mSpeechEngineHandler != null) {
            mSpeechEngineHandler.unregisterSpeechEngineListener(SoundPlayer.getInstance(mContext));
            mSpeechEngineHandler.unregisterSpeechStateChangeListener(mAccepterManagement);
            mSpeechEngineHandler.unregisterSpeechStateChangeListener(SoundPlayer.getInstance(mContext));
            unregisterSpeechServiceListener(mAccepterManagement);
        }
        // Unbinding is posted rather than done here, so it runs on the main looper after any bind
        // message already queued.
        mBindServiceHandler.sendEmptyMessage(MSG_UNBIND_SERVICE);
    }

    private final class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(TAG, "ServiceConnectionImpl service connected");
            // Marked bound here too, since this callback shows the binding exists.
            mHasBindService = true;
            // Wraps the raw binder in the AIDL proxy before init passes it to the engine handler.
            mSpeechService = ISpeechAssistantApi.Stub.asInterface(service);
            init();

            // The accepter is told only after init, so by then the engine handler already holds
            // the proxy.
            mAccepterManagement.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.i(TAG, "ServiceConnectionImpl service disconnected");
            // Only the accepter is notified, with 0 as the argument. mHasBindService and the
            // listener registrations are left unchanged.
            mAccepterManagement.onDisconnected(0);
        }
    }

    /**
     * Static, so the handler holds no implicit reference to the outer object. The owner is reached
     * only through StaticHandler's weak reference.
     */
    private static class CHandler extends StaticHandler<SpeechManagement> {
        public CHandler(SpeechManagement t, Looper looper) {
            super(t, looper);
        }

        @Override
        protected void handleMessage(Message msg, SpeechManagement t) {
            switch (msg.what) {
                case MSG_BIND_SERVICE: {
                    LogUtils.i(TAG, "CHandler handleMessage, MSG_BIND_SERVICE, t.mHasBindService = " + t.mHasBindService);

                    try {
                        // A recorded bind turns repeated connect requests into no-ops.
                        if (!t.mHasBindService) {
                            Intent implicitEngineIntent = new Intent("com.heytap.speechassist.action.ENGINE_API");
                            Intent explicitEngineIntent
                                    = Utils.createExplicitFromImplicitIntent(t.mContext, implicitEngineIntent);
                            if (explicitEngineIntent != null) {
                                // Example: connectSpeechService sends arg1 = 0, so needStart is
                                // false and only bindService runs.
                                boolean needStart = msg.arg1 > 0;
                                LogUtils.d(TAG, "CHandler explicitService.getPackage() = " + explicitEngineIntent.getPackage()
                                        + ", explicitService.getAction() = " + explicitEngineIntent.getAction() + ", isNeedStart = " + needStart);

                                if (needStart) {
                                    // From API 26 on, a service started while the app may be in
                                    // the background has to be started as a foreground service.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        t.mContext.startForegroundService(explicitEngineIntent);
                                    } else {
                                        t.mContext.startService(explicitEngineIntent);
                                    }
                                }
                                // The flag takes bindService's return value. A refused bind leaves
                                // it false, so a later connect request tries again.
                                t.mHasBindService = t.mContext.bindService(explicitEngineIntent,
                                        t.mServiceConnection, Context.BIND_AUTO_CREATE);
                            } else {
                                LogUtils.e(TAG, "CHandler explicitService == null, can not bind service");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_UNBIND_SERVICE: {
                    LogUtils.i(TAG, "CHandler handleMessage, MSG_UNBIND_SERVICE mHasBindService = " + t.mHasBindService);
                    // Skipped when no bind is recorded, so a second disconnect does not destroy
                    // the engine handler or release the accepter again.
                    if (t.mHasBindService) {
                        try {
                            // unbindService throws IllegalArgumentException for a connection that
                            // is not registered. It is printed here, and the cleanup below still
                            // runs.
                            t.mContext.unbindService(t.mServiceConnection);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        t.mHasBindService = false;
                        // The engine handler and the accepter are torn down only after the unbind
                        // attempt.
                        t.mSpeechEngineHandler.destroy();
                        t.mAccepterManagement.release();
                    }
                    break;
                }
            }
        }
    }
}
