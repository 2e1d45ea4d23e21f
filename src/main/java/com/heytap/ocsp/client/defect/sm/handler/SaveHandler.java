/*
 * Writes the event's bug record; greenDAO's save inserts it or updates it depending on whether it
 * already has a key.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.defect.sm.event.SaveEvent;

public class SaveHandler extends BaseEventHandler<SaveEvent> {
    @Override
    void processEvent(SaveEvent event) {
        DBManager.getDaoSession().getBugInfoDao().save(event.getBuginfo());
    }
}
