/*
 * Defines the control surface of a speech engine: starting, stopping and cancelling recognition,
 * speaking text, querying state and language, adding and removing state and engine listeners, and
 * teardown through destroy.
 */
package com.coloros.speechassist.widget;

import android.os.Looper;

public interface ISpeechEngineHandler {
    Looper getEngineLooper();

    void startRecognize(int type, String bundle);

    void stopRecognize(int type);

    void cancelRecognize();

    void cancelRecognizeNow();

    void startSpeak(String text);

    boolean isSpeaking();

    void stopSpeak();

    void registerSpeechStateChangeListener(ISpeechStateListener speechStateListener);

    void unregisterSpeechStateChangeListener(ISpeechStateListener speechStateListener);

    void registerSpeechEngineListener(ISpeechEngineListener speechEngineListener);

    void unregisterSpeechEngineListener(ISpeechEngineListener speechEngineListener);

    /**
     * These state queries declare the checked IllegalAccessException, so every caller must catch
     * or rethrow it.
     */
    boolean isIdle() throws IllegalAccessException;

    boolean isRecording() throws IllegalAccessException;

    boolean isRecognizing() throws IllegalAccessException;

    void setLanguage(String language);

    String getLanguage();

    int getRecognizeState() throws IllegalAccessException;

    void startRecognize();

    void stopRecognize();

    void destroy();
}
