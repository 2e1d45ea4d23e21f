package com.platform.usercenter.tools.handler;

import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the weak handler factory of the account SDK's tools library (the maker's account SDK, not to be had here).
 */
public class WeakHandlerHelper {
    public interface IHandler<T> {
        void handleMessage(Message msg, T store);
    }

    public static <T> WeakHandler<T> getWeakHandler(T store, Looper looper, IHandler<T> handler) {
        return new WeakHandler<>(store, looper, handler);
    }
}
