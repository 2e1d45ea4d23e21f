/*
 * Callbacks for speech engine events: error codes, recognition and NLP result strings, and speech
 * start, stop and cancel.
 */
package com.bratalia.speechassistwidget;

public interface ISpeechEngineListener {
    void onError(int code);
    void onAsrResults(String result, boolean found);
    void onLongAsrResult(String result, boolean found);
    void onNLPResults(String nlp, String topclass, String status);
    void onStartSpeech();
    void onStopSpeech();
    void onCancel();

}
