package asr;

/**
 * Voice dictation for the defect forms: runs one recognition session at a time and hands its
 * text to the listener. The client is the recognition pipeline (AsrComponent); without one a
 * start does nothing.
 */
public class AsrManager {

    public interface AsrListener {
        /**
         * Called for every partial result; eof marks the final text of an utterance.
         */
        void onResult(String text, boolean eof);

        void onError(String type, Throwable e, String message);
    }

    private AsrListener listener;
    private Object client;
    private volatile boolean recording;

    public Object getClient() {
        return client;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setListener(AsrListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (client == null) {
            return;
        }
        recording = true;
    }

    public void stop() {
        recording = false;
    }
}
