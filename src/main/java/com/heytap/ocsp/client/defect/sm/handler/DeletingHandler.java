/*
 * Removes the bug carried by the event and then its app info row, using the event's record rather
 * than the shared one.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.defect.sm.event.DeleteEvent;

public class DeletingHandler extends BaseEventHandler<DeleteEvent> {
    @Override
    void processEvent(DeleteEvent event) {
        DBManager.getDaoSession().getBugInfoDao().deleteByKey(event.getBugInfo().getId());
        DBManager.getDaoSession().getAppInfoDao().deleteByKey(event.getBugInfo().getAppId());
    }
}
