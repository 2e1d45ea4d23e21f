/*
 * Keeps defect report drafts in the local database through one shared instance. save writes the
 * draft row, and delete clears both the draft and the app record it links to, skipping any null
 * id.
 */
package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;

/**
 * The locally kept drafts of defect reports.
 */
public class BugDraftManager {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final BugDraftManager INSTANCE = new BugDraftManager();

    public static BugDraftManager getInstance() {
        return INSTANCE;
    }

    /**
     * Inserts the draft when it has no row yet, otherwise updates it.
     */
    public void save(BugInfo bugInfo) {
        DBManager.getDaoSession().getBugInfoDao().save(bugInfo);
    }

    /**
     * Removes the draft and the app record it points to.
     */
    public void delete(BugInfo bugInfo) {
        // A draft that was never stored has no id, so its row is skipped while the linked app
        // record is still removed.
        if (bugInfo.getId() != null) {
            DBManager.getDaoSession().getBugInfoDao().deleteByKey(bugInfo.getId());
        }
        if (bugInfo.getAppId() != null) {
            DBManager.getDaoSession().getAppInfoDao().deleteByKey(bugInfo.getAppId());
        }
    }
}
