package com.platform.usercenter.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the weak handler of the account SDK's tools library (the maker's account SDK, not to be had here): hands messages to its IHandler with the store object,
 * as long as the store is still alive.
 */
public class WeakHandler<T> extends Handler {
    private final WeakReference<T> store;
    private final WeakHandlerHelper.IHandler<T> handler;

    public WeakHandler(T store, Looper looper, WeakHandlerHelper.IHandler<T> handler) {
        super(looper);
        this.store = new WeakReference<>(store);
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        T t = store.get();
        if (t != null && handler != null) {
            handler.handleMessage(msg, t);
        }
    }
}
