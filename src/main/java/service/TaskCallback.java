/*
 * Reports one task outcome as a result code, an info string and a message.
 */
package service;

/**
 * OLC 日志服务任务（addProcessTask / addTask / cancelTask / removeTask）的结果回调
 */
public interface TaskCallback {
    void onResult(int resultCode, String info, String message);
}
