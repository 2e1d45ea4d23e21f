/*
 * Reports one execute outcome as a request code, a result code and a message.
 */
package service;

/**
 * OLC 日志服务 execute 的结果回调
 */
public interface OlcProcessCallback {
    void onResult(int requestCode, int resultCode, String message);
}
