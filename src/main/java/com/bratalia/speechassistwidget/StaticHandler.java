/*
 * A Handler base class that holds its owner through a weak reference, so queued messages do not
 * keep the owner alive. Subclasses override the two-argument handleMessage, which runs only while
 * the owner still exists.
 */
package com.bratalia.speechassistwidget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class StaticHandler<T> extends Handler {
    private static final String TAG = "StaticHandler";
    protected WeakReference<T> mRef;

    public StaticHandler(T t) {
        mRef = new WeakReference(t);
    }

    public StaticHandler(T t, Looper looper) {
        super(looper);
        mRef = new WeakReference(t);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = mRef.get();
        // The owner has already been collected, so the message is dropped with a warning.
        if (t == null) {
            LogUtils.w(TAG, "ref.get is null.");
            return;
        }
        handleMessage(msg, t);
        super.handleMessage(msg);
    }

    protected void handleMessage(Message msg, T t) {
    }
}
