/*
 * Starts a capture: inside one database transaction it starts log capture, stores app info from
 * the event's package, and inserts a bug record linked to that app info and to the event's task
 * fields.
 */
package com.heytap.ocsp.client.defect.sm.handler;

import com.heytap.ocsp.client.dao.base.AppInfoDao;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.sm.event.StartEvent;
import com.heytap.ocsp.client.utils.CommonUtil;

import java.util.concurrent.Callable;

public class CollectingHandler extends BaseEventHandler<StartEvent> {
    @Override
    void processEvent(final StartEvent event) throws Exception {
        // callInTx runs the block as one transaction, so a throw, such as FileNotFoundException
        // from initLogcat, rolls back any inserts and reaches BaseEventHandler, which logs it.
        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                initLogcat(event.getContext());
                logcat.startLogcat();

                // 每次产生的 app_info 需要保存
                AppInfoDao appInfoDao = DBManager.getDaoSession().getAppInfoDao();
                AppInfo appInfo = CommonUtil.getAppInfoByPackageInfo(event.getContext(), event.getPackageInfo());
                appInfoDao.insert(appInfo);

                BugInfoDao bugInfoDao = DBManager.getDaoSession().getBugInfoDao();
                // appInfo.getId() is read after the insert, relying on the DAO having assigned the
                // new row key to the entity.
                BugInfo bugInfo = createBugInfo(appInfo.getId(), logcat.getLogFilePath());
                bugInfo.setTaskId(event.getTaskId());
                bugInfo.setTaskItemId(event.getTaskItemId());
                bugInfo.setTaskName(event.getTaskName());
                bugInfoDao.insert(bugInfo);
                // Published only after the insert, so later handlers see a bug that already has
                // its database id.
                setBugInfo(bugInfo);
                return true;
            }
        });
    }

    private BugInfo createBugInfo(Long appInfoId, String logFilePath) {
        BugInfo bugInfo = new BugInfo();
        bugInfo.setAppId(appInfoId);
        bugInfo.setLogPath(logFilePath);
        return bugInfo;
    }
}
