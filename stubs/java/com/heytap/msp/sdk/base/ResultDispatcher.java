package com.heytap.msp.sdk.base;

import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.bean.Request;
import com.heytap.msp.bean.Response;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.msp.sdk.base.common.util.DeviceInfo2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the result dispatcher of the maker's service platform (MSP) SDK, not to be had here:
 * hands the answer of an operation to the callback that waits for its request, once.
 */
public class ResultDispatcher {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    private final Map<Request, Pending<?>> pending = new HashMap<>();

    private static class Pending<T> {
        final Class<T> type;
        final Callback<BizResponse<T>> callback;

        Pending(Class<T> type, Callback<BizResponse<T>> callback) {
            this.type = type;
            this.callback = callback;
        }

        void deliver(Response response) {
            T data = response.getData() == null ? null : DeviceInfo2.fromJson(response.getData(), type);
            callback.callback(new BizResponse<>(response.getCode(), response.getMessage(), data));
        }
    }

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(Request request, Class<T> type, Callback<BizResponse<T>> callback) {
        pending.put(request, new Pending<>(type, callback));
    }

    public void dispatchResponse(Request request, Response response) {
        Pending<?> p;
        synchronized (this) {
            p = pending.remove(request);
        }
        if (p != null && p.callback != null) {
            p.deliver(response);
        }
    }
}
