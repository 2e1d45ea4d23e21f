package app.util;

import android.os.CountDownTimer;

/**
 * A countdown that ticks every interval until the total time runs out, and reports to a listener
 * whether it is running and whether it ended by running out (true) or was stopped (false).
 */
public class TickCountdown {

    private final long millisInFuture;
    private final long interval;
    private final TickListener listener;
    private CountDownTimer timer;
    private boolean running;

    public TickCountdown(long millisInFuture, long interval, TickListener listener) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.listener = listener;
    }

    /**
     * Starts from the full time; a countdown already running starts over.
     */
    public synchronized void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setRunning(false);
                listener.onFinish(true);
            }
        };
        setRunning(true);
        timer.start();
    }

    /**
     * Stops a running countdown; one that is not running is left alone.
     */
    public synchronized void cancel() {
        if (timer == null || !running) {
            return;
        }
        timer.cancel();
        setRunning(false);
        listener.onFinish(false);
    }

    public void stop() {
        cancel();
    }

    public boolean isRunning() {
        return running;
    }

    private void setRunning(boolean running) {
        this.running = running;
        listener.onRunningChanged(running);
    }

    /**
     * The screens override onTick and, where they need them, onFinish and onRunningChanged.
     */
    public interface TickListener {
        default void onTick(long millisUntilFinished) {
        }

        default void onFinish(boolean isFinished) {
        }

        default void onRunningChanged(boolean running) {
        }
    }
}
