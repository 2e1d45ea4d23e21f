/*
 * Each manager owns one AsrClient and relays its results and errors to a single listener that can
 * be swapped at any time. The client connects the mic's output to asr, so audio runs from mic to
 * asr, and asr's results reach the lambda set in the constructor. start and stop only queue work
 * through runAsync and return at once, so isRecording turns true only after the queued start has
 * run and reached STATE_START.
 */
package asr;

import com.ai.slp.library.base.STATE;
import com.ai.slp.library.component.MicComponent;
import com.ai.slp.library.impl.component.EngineComponent;

/**
 * Voice dictation for the defect forms: the client records the microphone and streams it to the
 * recognition service (AsrComponent); its text goes to the listener. Start and stop run off the
 * caller's thread, as opening and closing the socket waits for the service.
 */
public class AsrManager {

    public interface AsrListener {
        /**
         * Called for every partial result; eof marks the final text of an utterance.
         */
        void onResult(String text, boolean eof);

        void onError(String type, Throwable e, String message);
    }

    /**
     * Microphone into recognition, as one engine.
     */
    public static class AsrClient extends EngineComponent {
        private final MicComponent mic = attachComponent(new MicComponent(this));
        private final AsrComponent asr = attachComponent(new AsrComponent(this));

        public AsrClient() {
            super(null);
            mic.connect(asr);
        }

        public AsrComponent getAsr() {
            return asr;
        }

        @Override
        protected STATE startComponent() {
            // asr starts first, and the mic starts only once asr has reached STATE_START, so
            // nothing is recorded when the service could not be reached; returning STATE_STOP
            // leaves the client stopped.
            asr.start();
            if (asr.getCurrentState() != STATE.STATE_START) {
                return STATE.STATE_STOP;
            }
            mic.start();
            return super.startComponent();
        }

        @Override
        protected STATE stopComponent() {
            // The mic stops before asr, so no more audio is fed into asr while it is stopping.
            mic.stop();
            asr.stop();
            return super.stopComponent();
        }
    }

    private final AsrClient client = new AsrClient();
    private AsrListener listener;

    public AsrManager() {
        // listener is read on each callback, so setListener works before or after start; with no
        // listener set, results and errors are dropped.
        client.getAsr().setListener(result -> {
            if (listener != null) {
                listener.onResult(result.getText(), result.isEof());
            }
        });
        client.setErrorListener(info -> {
            if (listener != null) {
                listener.onError(info.getType().getName(), info.getThrowable(), info.describe());
            }
        });
    }

    public AsrClient getClient() {
        return client;
    }

    public boolean isRecording() {
        return client.getCurrentState() == STATE.STATE_START;
    }

    public void setListener(AsrListener listener) {
        this.listener = listener;
    }

    public void start() {
        client.runAsync(client, client::start);
    }

    public void stop() {
        client.runAsync(client, client::stop);
    }
}
