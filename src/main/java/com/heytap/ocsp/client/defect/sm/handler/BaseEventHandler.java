/*
 * Serves as the base for the workflow handlers: handleEvent only queues processEvent onto one
 * shared background looper thread, so handlers run one at a time in the order their events were
 * fired. The logcat and bug record are static and shared by every subclass. CollectingHandler sets
 * them and later handlers read them, which relies on a StartEvent having been processed first.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.logcat.Logcat;

import java.io.FileNotFoundException;

import org.jeasy.states.api.Event;
import org.jeasy.states.api.EventHandler;

public abstract class BaseEventHandler<E extends Event> implements EventHandler<E> {
    /**
     * Started in the static block before the Handler asks for its looper, since getLooper returns
     * null for a thread that has not started.
     */
    private static final HandlerThread sHandlerThread = new HandlerThread("EventProcessThread");
    private static final Handler handler;
    protected static Logcat logcat;
    private static BugInfo bugInfo;

    static {
        sHandlerThread.start();
        handler = new Handler(sHandlerThread.getLooper());
    }

    protected void initLogcat(Context context) throws FileNotFoundException {
        logcat = new Logcat(context);
    }

    protected void setBugInfo(BugInfo bugInfo) {
        BaseEventHandler.bugInfo = bugInfo;
    }

    protected BugInfo getBugInfo() {
        return bugInfo;
    }

    @Override
    public void handleEvent(final E event) throws Exception {
        // Exceptions from processEvent are caught and logged under the event's name, so they never
        // reach the state machine.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    processEvent(event);
                } catch (Exception e) {
                    Log.e(event.getName(), "processEvent: ", e);
                }
            }
        });
    }

    abstract void processEvent(E event) throws Exception;
}
