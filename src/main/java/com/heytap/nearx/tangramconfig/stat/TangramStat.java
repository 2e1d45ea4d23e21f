/*
 * Wraps TrackEvent so that stat events are built through a factory and committed to the
 * TrackContext looked up for one fixed numeric id. Callers create a StatEvent with create, then
 * call track to commit it.
 */
package com.heytap.nearx.tangramconfig.stat;

import com.heytap.nearx.track.TrackContext;
import com.heytap.nearx.track.event.TrackEvent;

/**
 * Tangram event stat.
 */
public class TangramStat {

    private static TrackContext getTrackContext() {
        return TrackContext.get(20246L);
    }

    public static final class StatEvent extends TrackEvent<StatEvent> {

        private StatEvent(String eventId, String eventType) {
            super(eventId, eventType);
        }

        public static StatEvent create(String eventId, String eventType) {
            return new StatEvent(eventId, eventType);
        }

        /**
         * The context is looked up again on every call rather than cached.
         */
        public void track() {
            commit(getTrackContext());
        }
    }
}
