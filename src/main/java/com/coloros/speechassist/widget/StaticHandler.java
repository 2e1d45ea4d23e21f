package com.coloros.speechassist.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds only a weak reference to its owner object.
 *
 * @param <T> the type of the reference object for the Handler
 */
public class StaticHandler<T> extends Handler {
    private static final String TAG = "StaticHandler";

    /**
     * A weak reference to the object in the containing/creating object
     */
    protected WeakReference<T> mRef;

    /**
     * Constructor
     *
     * @param t object in the containing/creating object
     */
    public StaticHandler(T t) {
        // Uses the calling thread's looper. Construction throws if that thread has no looper.
        super();
        mRef = new WeakReference<T>(t);
    }

    /**
     * Constructor
     *
     * @param t       object in the containing/creating object
     * @param looper  looper
     */
    public StaticHandler(T t, Looper looper) {
        super(looper);
        mRef = new WeakReference<T>(t);
    }

    /**
     * Subclass this method to handle messages. This will be called IF the object to which the
     * WeakReference is still valid.
     *
     * @param msg     the message
     * @param t       the object reference provided via the constructor.
     */
    protected void handleMessage(Message msg, T t) {
    }

    /**
     * Drops the message if the owner has been collected. super.handleMessage is the base Handler's
     * handler, called after the subclass hook.
     */
    public void handleMessage(Message msg) {
        T t = mRef.get();
        if (t == null) {
            LogUtils.w(TAG, "ref.get is null.");
            return;
        }

        handleMessage(msg, t);
        super.handleMessage(msg);
    }
}
