/*
 * Adapts a Retrofit callback for ResponseMallMsg bodies into outcome hooks that subclasses
 * receive. onResponse and onFailure usually call onFinish first and then at most one of onSuccess,
 * onServerError, onHttpError or onNetworkError. The two error hooks show a toast unless
 * shouldShowError is overridden to return false. Subclasses must implement onSuccess and
 * onServerError.
 */
package app.network.callback;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.resp.AddressResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMallMsg;

import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MallResponseCallback<T> implements Callback<ResponseMallMsg<T>> {

	protected Context context;


	public MallResponseCallback(Context context) {
		this.context = context;
	}

	public void onFinish() {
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
	public abstract void onSuccess(AddressResp addressResp, T data);

	/** 服务器返回数据 用户获取服务器返回的错误码、错误信息 */
	public abstract void onServerError(int code, String detailMsg);

	/** 是否需要提示错误信息 子类覆写此方法 */
	public boolean shouldShowError() {
		return true;
	}

	@Override
	public void onFailure(Call<ResponseMallMsg<T>> call, Throwable t) {
		// Unlike onResponse, this path does not check connectivity, so onFinish and onNetworkError
		// always run.
		Logger.i("OkHttp onFailure " + t);
		onFinish();
		onNetworkError(t);
	}

	@Override
	public void onResponse(Call<ResponseMallMsg<T>> call, Response<ResponseMallMsg<T>> response) {
		// When the device reports no network, the response is dropped, and neither onFinish nor
		// any outcome hook runs.
		if (!ActivityUtils.isNetworkAvailable(context)){
			return;
		}
		onFinish();
		final int httpCode = response.code();
		if (httpCode == 200) {
			ResponseMallMsg<T> responseMsg = response.body();
			// Success needs HTTP 200, a non-null body and status code 10000; a null body with HTTP
			// 200 triggers no hook at all.
			if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
				onSuccess(responseMsg.getAddress(), responseMsg.getData());
			} else if (responseMsg != null) {
				onServerError(responseMsg.getStatus().getCode(), responseMsg.getStatus().getDescription());
			}
		} else {
			onHttpError(httpCode);
		}
	}
}
