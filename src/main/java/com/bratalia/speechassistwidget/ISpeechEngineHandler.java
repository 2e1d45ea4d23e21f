package com.bratalia.speechassistwidget;

import android.os.Looper;

/**
 * Contract for a speech engine: recognition, synthesis and listener registration. Only the state
 * queries (isIdle, isRecording, isRecognizing, getRecognizeState) declare IllegalAccessException,
 * so callers must treat a failed query apart from a false answer. getRecognizeState answers with
 * the STATE_ values of ISpeechStateListener. Runnables for the engine run on the Looper returned
 * by getEngineLooper.
 */
public interface ISpeechEngineHandler {
    /**
     * Runneable执行线程Looper
     */
    Looper getEngineLooper();

    /**
     * 获取当前语音识别语言
     * @return 当前的语言
     */
    String getLanguage();

    /**
     * 设置语音识别语言
     * @param language 需要设定的语言
     */
    void setLanguage(String language);

    /**
     * 开始语音识别
     */
    void startRecognize();

    /**
     * 开始语音识别
     * @param flag 标志位
     * @param pkgName 调用者包名
     */
    void startRecognize(int flag, String pkgName);

    /**
     * 停止语音识别
     */
    void stopRecognize();

    /**
     * 停止语音识别
     * @param result 识别结果
     */
    void stopRecognize(int result);

    /**
     * 取消语音识别
     */
    void cancelRecognize();

    /**
     * 立即停止语音识别
     */
    void cancelRecognizeNow();

    /**
     * 查询是否处于空闲状态
     * @return true 空闲状态
     * @throws IllegalAccessException 查询失败时抛出异常
     */
    boolean isIdle() throws IllegalAccessException;

    /**
     * 查询是否处于录音状态
     * @return true 录音状态
     * @throws IllegalAccessException 查询失败时抛出异常
     */
    boolean isRecording() throws IllegalAccessException;

    /**
     * 查询是否处于语音识别状态
     * @return true 语音识别状态
     * @throws IllegalAccessException 查询失败时抛出异常
     */
    boolean isRecognizing() throws IllegalAccessException;

    /**
     * 获取当前的语音状态
     * @return 当前的状态, 结果参考{@link ISpeechStateListener}
     * @throws IllegalAccessException 查询失败时抛出异常
     */
    int getRecognizeState() throws IllegalAccessException;

    /**
     * 当前是否处于语音合成状态
     * @return false 不处于语音合成状态
     */
    boolean isSpeaking();

    /**
     * 开始合成指定字符串文本
     * @param text 需要合成的字符串
     */
    void startSpeak(String text);

    /**
     * 停止合成语音
     */
    void stopSpeak();

    /**
     * 释放资源以及语音客户端链接
     */
    void destroy();

    /**
     * 注册语音状态监听器
     * @param l 需要注册的语音状态监听器
     */
    void registerSpeechStateChangeListener(ISpeechStateListener l);

    /**
     * 反注册语音状态监听器
     * @param l 需要反注册的语音状态监听器
     */
    void unregisterSpeechStateChangeListener(ISpeechStateListener l);

    /**
     * 注册语音引擎监听器
     * @param engineListener 需要注册的语音引擎监听器
     */
    void registerSpeechEngineListener(ISpeechEngineListener engineListener);

    /**
     * 反注册语音引擎监听器
     * @param engineListener 需要反注册的语音引擎监听器
     */
    void unregisterSpeechEngineListener(ISpeechEngineListener engineListener);
}
