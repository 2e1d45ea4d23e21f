/*
 * Only onSuccess is abstract; the other hooks default to doing nothing, so a subclass overrides
 * just the outcomes it handles.
 */
package callback;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.util.ActivityUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like app.network.callback.ResponseCallback, but every outcome has its own hook and onComplete
 * runs first each time: status code 10000 calls onSuccess, another code onBusinessError, a non-200
 * reply onHttpError, and a failed call onFailure. When the device is offline, or a 200 reply has no
 * body, only onComplete runs.
 */
public abstract class BaseCallback<T> implements Callback<ResponseMsg<T>> {

    protected Context context;

    public BaseCallback(Context context) {
        this.context = context;
    }

    public void onComplete() {
    }

    public abstract void onSuccess(Response<ResponseMsg<T>> response, ResponseMsg<T> msg, T data);

    public void onBusinessError(int code, String message) {
    }

    public void onHttpError(int code) {
    }

    public void onFailure(Throwable e) {
    }

    @Override
    public void onResponse(Call<ResponseMsg<T>> call, Response<ResponseMsg<T>> response) {
        onComplete();
        // The check runs after the reply has arrived, so a reply that completed just as the device
        // went offline is dropped without any hook.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            return;
        }
        // Any code but 200, even another 2xx, counts as an HTTP error, and the body is not read.
        if (response.code() != 200) {
            onHttpError(response.code());
            return;
        }
        ResponseMsg<T> msg = response.body();
        if (msg == null) {
            return;
        }
        // 10000 is the only success status; a body with status 10001, for example, goes to
        // onBusinessError with that code and its description.
        if (msg.getStatus().getCode() == 10000) {
            onSuccess(response, msg, msg.getData());
        } else {
            onBusinessError(msg.getStatus().getCode(), msg.getStatus().getDescription());
        }
    }

    @Override
    public void onFailure(Call<ResponseMsg<T>> call, Throwable t) {
        onComplete();
        if (!ActivityUtils.isNetworkAvailable(context)) {
            return;
        }
        // This calls the one-argument overload, so subclasses that override onFailure(Throwable)
        // receive t.
        onFailure(t);
    }
}
