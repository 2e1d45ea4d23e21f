/*
 * Times an engine's state transitions on a tracker named "Event_" plus the event. The times
 * collected so far are committed and then cleared once the engine reaches STATE_STOP.
 */
package com.ai.slp.library.component;

import com.ai.slp.library.base.STATE;
import com.sybetro.library.common.log.Logs;
import com.sybetro.library.track.TrackWrap;

import track.TrackFactory;

/**
 * 引擎状态Tracker分析工具类
 */
public class EngineEventTracker {
    public final TrackWrap<?> tracker;

    /**
     * 当前Engine事件
     */
    public EngineEventTracker(String event) {
        tracker = TrackFactory.create("Event_" + event);
    }

    public void onStateChanged(STATE oldState, STATE newState) {
        Logs.DEBUG.log(EngineEventTracker.class.getSimpleName() + " STATE_" + newState);
        tracker.addTime("Engine_" + newState);
        // Only STATE_STOP ends a run; every other state just adds a time.
        if (newState == STATE.STATE_STOP) {
            tracker.commit().clean();
        }
    }
}
