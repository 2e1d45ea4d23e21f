package app.network.callback;

/**
 * Success and failure arrive through one method; success tells which of data or the error fields
 * to read.
 */
public interface DataResultCallback<T> {
	/**
	 * @param success     是否成功
	 * @param data        业务结果数据
	 * @param errorCode   错误码
	 * @param errorString 错误信息
	 */
	void onResult(boolean success, T data, int errorCode, String errorString);
}
