/*
 * Turns Retrofit outcomes for ResponseMsg bodies into overridable hooks; only onSuccess is
 * abstract. The server-error hooks do nothing by default, and the HTTP and network error hooks
 * show a toast unless shouldShowError returns false. Connectivity is checked through
 * ActivityUtils, and with no network both callbacks end without reporting an error.
 */
package app.network.callback;

import android.content.Context;
import android.util.Log;

import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<ResponseMsg<T>> {
	protected Context context;

	public ResponseCallback(Context context) {
		this.context = context;
	}

	public void onFinish() {
		Log.e("MyLog_ocsp", "httpFinish");
	}


	/** 通信正常时, 网络返回非200状态码 */
	public void onHttpError(int code) {
		if (shouldShowError()) {
			ToastUtil.showShortToast(ErrorMessages.getHttpStatusMessage(code));
		}
	}

	/** 通信异常时(通信失败/接受返回数据时发生IO异常) */
	public void onNetworkError(Throwable t) {
		if (shouldShowError()) {
			ToastUtil.showShortToast(ErrorMessages.getErrorMessage(t));
		}
	}

	/** 数据返回正常 */
	public abstract void onSuccess(Response<ResponseMsg<T>> response, ResponseMsg<T> responseMsg, T data);

	/** 服务器返回数据 不参看状态码进行处理, 和服务端约定错误的实体类 */
	public void onServerErrorData(int code, String detailMsg, T data) {

	}

	/** 服务器返回数据 用户获取服务器返回的错误码、错误信息 */
	public void onServerError(int code, String detailMsg) {

	}

	/** 是否需要提示错误信息  */
	public boolean shouldShowError() {
		return true;
	}

	@Override
	public void onFailure(Call<ResponseMsg<T>> call, Throwable t) {
		// onFinish runs before the connectivity check here, so it is logged even when the failure
		// is then dropped for lack of network.
		onFinish();
		Logger.i("OkHttp onFailure " + t);
		boolean available = ActivityUtils.isNetworkAvailable(context);
		if (!available) {
			return;
		}
		onNetworkError(t);
	}

	@Override
	public void onResponse(Call<ResponseMsg<T>> call, Response<ResponseMsg<T>> response) {
		// In onResponse the check comes first, so with no network even onFinish is skipped.
		boolean available = ActivityUtils.isNetworkAvailable(context);
		if (!available) {
			return;
		}
		onFinish();
		final int httpCode = response.code();
		if (httpCode == 200) {
			ResponseMsg<T> responseMsg = response.body();
			if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
				onSuccess(response, responseMsg, responseMsg.getData());
			} else if (responseMsg != null) {
				// A status other than 10000 calls onServerError and then onServerErrorData with
				// the same code and description plus the body's data; a null body with HTTP 200
				// calls neither.
				onServerError(responseMsg.getStatus().getCode(), responseMsg.getStatus().getDescription());
				onServerErrorData(responseMsg.getStatus().getCode(), responseMsg.getStatus().getDescription(),
						responseMsg.getData());
			}
		} else {
			onHttpError(httpCode);
		}
	}
}
