/*
 * A Runnable for a caller-provided thread. run starts a logcat process, reads its output line by
 * line, and parses each line with LINE. Every parsed message goes to each listener as a list of
 * one. Listeners can be added or removed at any time. stop sets a flag and kills the process,
 * which ends a blocked read.
 */
package com.heytap.ocsp.logcat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the device log ("logcat -v threadtime") until stopped and hands each line, parsed, to the
 * listeners. Where no logcat can be run the task ends at once.
 */
public class LogCatReceiverTask implements Runnable {

    /**
     * "12-31 23:59:59.999  1234  5678 D Tag: message".
     */
    private static final Pattern LINE = Pattern.compile(
            "^(\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+)\\s+(\\d+)\\s+(\\d+)\\s+([VDIWEA])\\s+(.*?)\\s*: (.*)$");

    /**
     * A copy-on-write list lets other threads add or remove listeners while run is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<LogCatListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Both fields are volatile because stop writes them from another thread while run reads them.
     */
    private volatile boolean cancelled;
    private volatile Process process;

    public void addLogCatListener(LogCatListener listener) {
        listeners.add(listener);
    }

    public void removeLogCatListener(LogCatListener listener) {
        listeners.remove(listener);
    }

    /**
     * If stop comes before run has started the process, the flag alone ends the loop before the
     * first read, and the finally block destroys the process.
     */
    public void stop() {
        cancelled = true;
        // The volatile field is read once into a local, so the null check and destroy act on the
        // same process.
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    @Override
    public void run() {
        try {
            // The process is published to the volatile field so that stop can destroy it.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "threadtime"});
        } catch (IOException e) {
            // If logcat cannot be started, run returns without calling any listener.
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            // The flag is checked before each read, so after stop at most the line already being
            // read is delivered.
            while (!cancelled && (line = reader.readLine()) != null) {
                LogCatMessage message = parse(line);
                // Lines that do not match the pattern, such as logcat's buffer header lines, are
                // skipped.
                if (message == null) {
                    continue;
                }
                // Each message gets a new list, so a listener that keeps the list does not see
                // later messages added to it.
                List<LogCatMessage> batch = new ArrayList<>();
                batch.add(message);
                for (LogCatListener listener : listeners) {
                    listener.log(batch);
                }
            }
        } catch (IOException e) {
            // the stream closes when the task is stopped
        } finally {
            // The process is destroyed on every exit path: end of stream, stop, or a read error.
            process.destroy();
        }
    }

    /**
     * Returns null for a non-matching line. For "12-31 23:59:59.999  1234  5678 D Tag: message",
     * the groups give time "12-31 23:59:59.999", pid "1234", tid "5678", letter "D", tag "Tag" and
     * message "message". The lazy tag group ends at the first ": ", so later colons stay in the
     * message. The letter class allows only the six known letters, so the level is never null
     * here.
     */
    static LogCatMessage parse(String line) {
        Matcher m = LINE.matcher(line);
        if (!m.matches()) {
            return null;
        }
        return new LogCatMessage(LogLevel.getByLetterString(m.group(4)), m.group(2), m.group(3), m.group(1), m.group(5), m.group(6));
    }
}
