/*
 * Pulls server-side reference data (feedback types, app config with task types and article
 * categories, and business packages) and mirrors it into greenDAO tables. The asynchronous syncs
 * follow one path: a Retrofit call fetches the data, the callback unpacks it, and a job on the
 * ExecutorHolder executor runs callInTx to clear a table and insert the fresh rows. Because
 * callInTx rolls back on an exception, a failed save leaves the previous rows in place.
 * syncAppConfigBlocking instead does the network and database work on the caller's thread. Only
 * the business-package sync reports back, through a ResultCallback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.api.ApiFactory;
import app.executor.ExecutorHolder;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;

import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.ArticleTypeBean;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.FeedbackType;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AppConfigVo;
import com.heytap.ocsp.client.network.domain.vo.BusinessPackageVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigSyncManager {

    // ==================== syncFeedbackTypes() ====================
    public static void syncFeedbackTypes(Context appContext) {
        // This call uses a raw Retrofit Callback rather than ResponseCallback, so the context
        // check and body checks below are done by hand.
        Call<ResponseMsg<List<FeedbackTypeVo>>> call = ApiFactory.createFeedbackApi().getFeedbackTypes();
        call.enqueue(new Callback<ResponseMsg<List<FeedbackTypeVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Response<ResponseMsg<List<FeedbackTypeVo>>> response) {
                // Checked before the body is read, so nothing is written and the executor is never
                // reached once the context is no longer valid.
                if (!NetworkUtil.isContextValid(appContext)) {
                    return;
                }
                ResponseMsg<List<FeedbackTypeVo>> body = response.body();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error also ends
                // here without touching the table.
                if (body == null || body.getData() == null) {
                    return;
                }

                List<FeedbackTypeVo> voList = body.getData();
                // The database write moves off the callback thread; voList is captured by the
                // lambda and read later on the executor.
                ExecutorHolder.getInstance().getExecutor().execute(() -> saveFeedbackTypesInTransaction(voList));
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Throwable t) {
                // Failures are ignored
            }

            private static void saveFeedbackTypesInTransaction(List<FeedbackTypeVo> voList) {
                try {
                    // Running the delete-and-insert inside callInTx makes the replacement atomic:
                    // an exception rolls it back, the stack trace and an error line are logged,
                    // and the old feedback types survive.
                    DBManager.getDaoSession().callInTx(() -> saveFeedbackTypes(voList));
                } catch (Exception e) {
                    e.printStackTrace();
                    OcspLog.logError("getBusinessPackageDao-add data base error");
                }
            }

            private static Boolean saveFeedbackTypes(List<FeedbackTypeVo> voList) {
                org.greenrobot.greendao.AbstractDao dao =
                        DBManager.getDaoSession().getFeedbackTypeDao();
                // Every existing row is removed first, so an empty server list leaves the feedback
                // type table empty.
                dao.deleteAll();
                for (FeedbackTypeVo vo : voList) {
                    FeedbackType feedbackType = new FeedbackType();
                    feedbackType.setId(vo.getId());
                    feedbackType.setName(vo.getName());
                    feedbackType.setTaskTypeId(vo.getTaskTypeId());
                    dao.insert(feedbackType);
                }
                // The Boolean result only satisfies callInTx's Callable signature; nothing reads
                // it.
                return true;
            }
        });
    }

    // ==================== syncAppConfig() ====================
    public static void syncAppConfig(Context appContext) {
        Call<ResponseMsg<AppConfigVo>> call = ApiFactory.createSettingApi().getAppConfig();
        // The error hooks below are empty, so a failed config fetch leaves the stored types as
        // they are.
        call.enqueue(new ResponseCallback<AppConfigVo>(appContext) {
            @Override
            public void onHttpError(int errorCode) {
            }

            @Override
            public void onServerError(int status, String message) {
            }

            @Override
            public void onNetworkError(Throwable error) {
            }

            @Override
            public void onSuccess(Response<ResponseMsg<AppConfigVo>> response,
                                  ResponseMsg<AppConfigVo> body,
                                  AppConfigVo data) {
                if (data == null) {
                    return;
                }

                // Both lists are read on the callback thread and handed to the executor job as
                // captured values.
                List<AppConfigVo.TaskTypeListBean> taskTypeList = data.getTaskTypeList();
                List<AppConfigVo.ArticleCategoryListBean> articleCategoryList = data.getArticleCategoryList();

                ExecutorHolder.getInstance().getExecutor().execute(() -> saveTypesInTransaction(taskTypeList, articleCategoryList));
            }

            private static void saveTypesInTransaction(
                    List<AppConfigVo.TaskTypeListBean> taskTypeList,
                    List<AppConfigVo.ArticleCategoryListBean> articleCategoryList) {
                try {
                    // Exceptions from the transaction, including a rollback, are printed and
                    // logged but not reported to any caller.
                    DBManager.getDaoSession().callInTx(() -> saveTypes(taskTypeList, articleCategoryList));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("=====", "response.e=" + e);
                }
            }

            private static Boolean saveTypes(
                    List<AppConfigVo.TaskTypeListBean> taskTypeList,
                    List<AppConfigVo.ArticleCategoryListBean> articleCategoryList) {
                // Each table is replaced only when its list has entries, so an empty list keeps
                // the stored task types; the feedback sync, by contrast, clears its table on an
                // empty list.
                if (taskTypeList.size() > 0) {
                    org.greenrobot.greendao.AbstractDao dao =
                            DBManager.getDaoSession().getTaskTypeBeanDao();
                    dao.deleteAll();
                    for (AppConfigVo.TaskTypeListBean typeBean : taskTypeList) {
                        TaskTypeBean taskTypeBean = new TaskTypeBean();
                        taskTypeBean.setId(typeBean.getId());
                        taskTypeBean.setActivating(typeBean.getIsActiving());
                        taskTypeBean.setName(typeBean.getName());
                        taskTypeBean.setEnName(typeBean.getEnName());
                        taskTypeBean.setOrderNumber(typeBean.getOrderNumber());
                        taskTypeBean.setBizId(typeBean.getBizId());
                        dao.insert(taskTypeBean);
                    }
                }

                // The same replace-only-if-non-empty rule applies to article categories; both
                // tables change in one transaction, so either both or neither are updated.
                if (articleCategoryList.size() > 0) {
                    org.greenrobot.greendao.AbstractDao dao =
                            DBManager.getDaoSession().getArticleTypeBeanDao();
                    dao.deleteAll();
                    for (AppConfigVo.ArticleCategoryListBean typeBean : articleCategoryList) {
                        ArticleTypeBean articleTypeBean = new ArticleTypeBean();
                        articleTypeBean.setId(typeBean.getId());
                        articleTypeBean.setName(typeBean.getName());
                        articleTypeBean.setEnName(typeBean.getEnName());
                        articleTypeBean.setOrderNumber(typeBean.getOrderNumber());
                        dao.insert(articleTypeBean);
                    }
                }
                return true;
            }
        });
    }

    // ==================== syncAppConfigBlocking() ====================
    public static void syncAppConfigBlocking() {
        Call<ResponseMsg<AppConfigVo>> call = ApiFactory.createSettingApi().getAppConfig();
        try {
            // execute() blocks until the response arrives, so this must not run on Android's main
            // thread, where network calls are refused.
            Response<ResponseMsg<AppConfigVo>> response = call.execute();
            ResponseMsg<AppConfigVo> body = response.body();
            // A null body (non-2xx response) or null data ends the sync with nothing written.
            if (body == null) {
                return;
            }

            AppConfigVo data = body.getData();
            if (data == null) {
                return;
            }

            // Saved synchronously on the calling thread
            DBManager.getDaoSession().callInTx(() -> saveAppConfig(data));
        } catch (Exception e) {
            // Network, parse and database errors all end here; they are logged and swallowed, so
            // the caller cannot tell success from failure.
            Log.e("=====", "appConfig.e=" + e);
            e.printStackTrace();
        }
    }

    /**
     * Saves AppConfigVo data (task types, article types) to the database.
     */
    private static Boolean saveAppConfig(AppConfigVo data) {
        // Works like saveTypes but also skips a null list; the getters are called again for each
        // check and loop, so the data object must not change during the save.
        if (data.getTaskTypeList() != null && !data.getTaskTypeList().isEmpty()) {
            org.greenrobot.greendao.AbstractDao dao = DBManager.getDaoSession().getTaskTypeBeanDao();
            dao.deleteAll();
            for (AppConfigVo.TaskTypeListBean typeBean : data.getTaskTypeList()) {
                TaskTypeBean taskTypeBean = new TaskTypeBean();
                taskTypeBean.setId(typeBean.getId());
                taskTypeBean.setActivating(typeBean.getIsActiving());
                taskTypeBean.setName(typeBean.getName());
                taskTypeBean.setEnName(typeBean.getEnName());
                taskTypeBean.setOrderNumber(typeBean.getOrderNumber());
                taskTypeBean.setBizId(typeBean.getBizId());
                dao.insert(taskTypeBean);
            }
        }

        // Article categories are replaced in the same transaction as task types; an empty or null
        // list keeps the stored ones.
        if (data.getArticleCategoryList() != null && !data.getArticleCategoryList().isEmpty()) {
            org.greenrobot.greendao.AbstractDao dao = DBManager.getDaoSession().getArticleTypeBeanDao();
            dao.deleteAll();
            for (AppConfigVo.ArticleCategoryListBean articleBean : data.getArticleCategoryList()) {
                ArticleTypeBean articleTypeBean = new ArticleTypeBean();
                articleTypeBean.setId(articleBean.getId());
                articleTypeBean.setName(articleBean.getName());
                articleTypeBean.setEnName(articleBean.getEnName());
                articleTypeBean.setOrderNumber(articleBean.getOrderNumber());
                dao.insert(articleTypeBean);
            }
        }
        return true;
    }

    // ==================== refreshBusinessPackages() ====================
    public static void refreshBusinessPackages(Context context, ResultCallback resultCallback) {
        // Delegates directly; resultCallback may be null, in which case the sync runs without
        // reporting.
        syncBusinessPackages(context, resultCallback);
    }

    private static void syncBusinessPackages(Context context, ResultCallback resultCallback) {
        ApiFactory.createFeedbackApi()
                .getBusinessPackages()
                .enqueue(new ResponseCallback<List<BusinessPackageVo>>(context) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<BusinessPackageVo>>> response,
                                          ResponseMsg<List<BusinessPackageVo>> body,
                                          List<BusinessPackageVo> data) {
                        List<BusinessPackageVo> voList;
                        // A null payload is treated as an empty list, so a successful response
                        // without data clears every stored business package.
                        if (data == null) {
                            voList = new ArrayList<>();
                        } else {
                            voList = data;
                        }
                        // Saving moves to the executor; the outcome is posted back later from
                        // saveAndNotify or saveBusinessPackages.
                        ExecutorHolder.getInstance().getExecutor().execute(() -> saveAndNotify(voList, resultCallback));
                    }

                    private void saveAndNotify(List<BusinessPackageVo> voList, ResultCallback callback) {
                        try {
                            // On a rollback, false is posted to the UI thread; the cast requires
                            // context to be an Activity whenever a callback is given.
                            DBManager.getDaoSession().callInTx(() -> saveBusinessPackages(voList, callback));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(() ->
                                        notifyFailure(callback)
                                );
                            }
                        }
                    }

                    private Boolean saveBusinessPackages(List<BusinessPackageVo> voList, ResultCallback callback) {
                        org.greenrobot.greendao.AbstractDao dao =
                                DBManager.getDaoSession().getBusinessPackageDao();
                        // Full replacement: delete all rows, then insert one row per value object,
                        // copying only businessId and packageName.
                        dao.deleteAll();
                        for (BusinessPackageVo vo : voList) {
                            BusinessPackage pkg = new BusinessPackage();
                            pkg.setBusinessId(vo.getBusinessId());
                            pkg.setPackageName(vo.getPackageName());
                            dao.insert(pkg);
                        }
                        // Success is posted to the UI thread from inside the transaction, before
                        // callInTx has returned and committed.
                        if (callback != null) {
                            ((Activity) context).runOnUiThread(() ->
                                    notifySuccess(callback)
                            );
                        }
                        return true;
                    }

                    private static void notifySuccess(ResultCallback callback) {
                        callback.onResult(true);
                    }

                    private static void notifyFailure(ResultCallback callback) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        // HTTP, server and network errors each report false directly on the
                        // callback thread, without the UI-thread hop that the save paths use.
                        if (resultCallback != null) {
                            resultCallback.onResult(false);
                        }
                    }

                    @Override
                    public void onServerError(int status, String message) {
                        if (resultCallback != null) {
                            resultCallback.onResult(false);
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        if (resultCallback != null) {
                            resultCallback.onResult(false);
                        }
                    }
                });
    }
}
