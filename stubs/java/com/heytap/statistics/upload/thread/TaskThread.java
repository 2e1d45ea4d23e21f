package com.heytap.statistics.upload.thread;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the statistics SDK's worker thread (the maker's statistics SDK, not to be had here):
 * runs queued tasks once their delay has passed, one at a time, and ends after getIdelMillis()
 * without a task. A finished thread takes no more tasks.
 */
public abstract class TaskThread<T> extends Thread {
    private final DelayQueue<Task<T>> queue = new DelayQueue<>();
    private volatile boolean finished = false;

    protected TaskThread(String name) {
        super(name);
    }

    public void addTask(T task, long delayMillis) {
        synchronized (queue) {
            if (finished) {
                throw new IllegalThreadStateException(getName() + " has finished");
            }
            queue.put(new Task<>(task, System.currentTimeMillis() + delayMillis));
        }
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        while (true) {
            Task<T> task;
            try {
                task = queue.poll(getIdelMillis(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                task = null;
            }
            if (task == null) {
                synchronized (queue) {
                    if (queue.isEmpty()) {
                        finished = true;
                        break;
                    }
                }
                continue;
            }
            onTask(task.value);
        }
        onFinishThread();
    }

    protected abstract void onTask(T task);

    protected void onFinishThread() {
    }

    protected abstract long getIdelMillis();

    private static final class Task<T> implements Delayed {
        final T value;
        final long at;

        Task(T value, long at) {
            this.value = value;
            this.at = at;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(at - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
