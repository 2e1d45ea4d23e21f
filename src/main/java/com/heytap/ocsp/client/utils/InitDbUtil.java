/*
 * Downloads reference data from the server and replaces the matching local database tables with
 * it: task types and article categories from the app config, business packages, and feedback
 * types. Each fetch is an asynchronous Retrofit call. Its onResponse copies the response items
 * into new entity objects and writes them inside one DAO-session transaction, deleting the old
 * rows first. initDb starts three independent requests with no ordering among them, so callers
 * cannot assume any table is filled when it returns. The overloads that take a callback report
 * back to the caller; the others only print exceptions and ignore network failures.
 */
package com.heytap.ocsp.client.utils;

import com.heytap.ocsp.client.dao.base.ArticleCategoryListBeanDao;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.FeedbackTypeDao;
import com.heytap.ocsp.client.dao.base.TaskTypeListBeanDao;
import com.heytap.ocsp.client.network.domain.vo.AppConfigVo;
import com.heytap.ocsp.client.dao.entity.ArticleCategoryListBean;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.FeedbackType;
import com.heytap.ocsp.client.dao.entity.TaskTypeListBean;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.BusinessPackageVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;
import com.heytap.ocsp.client.utils.callack.AppConfigCallBack;
import com.heytap.ocsp.client.utils.callack.CommonCallBack;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitDbUtil {

    /**
     * Returns right after enqueueing. Only getFeedbackTypeList touches the database on the calling
     * thread, through its loadAll check.
     */
    public static void initDb() {
        initConfig();
        getBusinessPackages();
        getFeedbackTypeList();
    }

    /**
     * Refreshes only the business package table, so the callback's result says nothing about the
     * config or feedback tables.
     */
    public static void initPackageDb(CommonCallBack commonCallBack){
        getBusinessPackages(commonCallBack);
    }

    /**
     *  获取课程及任务类型配置
     * */
    public static void initConfig(){
        MyLog.addLoge("======initConfig-start-");
        // The response status code is not checked here, unlike the package and feedback fetches;
        // any body with non-null data is written.
        HttpClientHelper.getAppConfigService().config().enqueue(new Callback<ResponseMsg<AppConfigVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<AppConfigVo>> call, Response<ResponseMsg<AppConfigVo>> response) {
                if(response.body()!=null && response.body().getData()!=null){
                    final AppConfigVo appConfig = response.body().getData();
                    MyLog.addLoge("======initConfig-end-"+appConfig.toString());
                    try {
                        // callInTx runs the Callable in one transaction, so the deletes and
                        // inserts for both tables commit together. If anything inside throws, the
                        // exception reaches the catch below and nothing is committed, which leaves
                        // the previous rows in place.
                        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                // A null or empty list skips the whole block, so the stored task
                                // types are kept rather than cleared. For example, a config with
                                // an empty task list and two categories replaces only the
                                // categories.
                                if(appConfig.getTaskTypeList()!=null && appConfig.getTaskTypeList().size()>0){
                                    TaskTypeListBeanDao taskTypeListBeanDao = DBManager.getDaoSession().getTaskTypeListBeanDao();
                                    taskTypeListBeanDao.deleteAll();
                                    // Only id, name and order number are copied from each server
                                    // item into a fresh entity.
                                    for(AppConfigVo.TaskTypeListBean item: appConfig.getTaskTypeList()){
                                        TaskTypeListBean taskTypeListBean = new TaskTypeListBean();
                                        taskTypeListBean.setId(item.getId());
                                        taskTypeListBean.setName(item.getName());
                                        taskTypeListBean.setOrderNumber(item.getOrderNumber());
                                        taskTypeListBeanDao.insert(taskTypeListBean);

                                    }
                                }

                                // Same replace-only-if-non-empty rule as the task types, in the
                                // same transaction, so both tables change together or neither
                                // does.
                                if(appConfig.getArticleCategoryList()!=null && appConfig.getArticleCategoryList().size()>0){
                                    ArticleCategoryListBeanDao articleCategoryListBeanDao = DBManager.getDaoSession().getArticleCategoryListBeanDao();
                                    articleCategoryListBeanDao.deleteAll();
                                    for(AppConfigVo.ArticleCategoryListBean item: appConfig.getArticleCategoryList()){
                                        ArticleCategoryListBean articleCategoryListBean = new ArticleCategoryListBean();
                                        articleCategoryListBean.setId(item.getId());
                                        articleCategoryListBean.setName(item.getName());
                                        articleCategoryListBean.setOrderNumber(item.getOrderNumber());
                                        articleCategoryListBeanDao.insert(articleCategoryListBean);
                                    }
                                }
                                // The value returned from the Callable is not used by this code.
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // A failed request is dropped with no retry and no log, so the tables keep whatever
            // they held before.
            @Override
            public void onFailure(Call<ResponseMsg<AppConfigVo>> call, Throwable t) {

            }
        });
    }

    /**
     * Does the same download and write as initConfig(), but reports each table it replaced through
     * the callback. Nothing is reported for a skipped empty list, a transaction error or a network
     * failure, so a caller must not wait for both callbacks.
     */
    public static void initConfig(AppConfigCallBack callBack){
        MyLog.addLoge("======initConfig-start-");
        HttpClientHelper.getAppConfigService().config().enqueue(new Callback<ResponseMsg<AppConfigVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<AppConfigVo>> call, Response<ResponseMsg<AppConfigVo>> response) {
                ResponseMsg<AppConfigVo> responseMsg = response.body();
                if(responseMsg!=null && responseMsg.getData()!=null){
                    final AppConfigVo appConfig = responseMsg.getData();
                    MyLog.addLoge("======initConfig-end-"+appConfig.toString());
                    try {
                        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                if(appConfig.getTaskTypeList()!=null && appConfig.getTaskTypeList().size()>0){
                                    TaskTypeListBeanDao taskTypeListBeanDao = DBManager.getDaoSession().getTaskTypeListBeanDao();
                                    taskTypeListBeanDao.deleteAll();
                                    for(AppConfigVo.TaskTypeListBean item: appConfig.getTaskTypeList()){
                                        TaskTypeListBean taskTypeListBean = new TaskTypeListBean();
                                        taskTypeListBean.setId(item.getId());
                                        taskTypeListBean.setName(item.getName());
                                        taskTypeListBean.setOrderNumber(item.getOrderNumber());
                                        taskTypeListBeanDao.insert(taskTypeListBean);

                                    }
                                    // Called from inside the Callable, on the thread doing the
                                    // write, before the transaction commits.
                                    if(callBack!=null){
                                        callBack.taskCallBack(true);
                                    }
                                }

                                if(appConfig.getArticleCategoryList()!=null && appConfig.getArticleCategoryList().size()>0){
                                    ArticleCategoryListBeanDao articleCategoryListBeanDao = DBManager.getDaoSession().getArticleCategoryListBeanDao();
                                    articleCategoryListBeanDao.deleteAll();
                                    for(AppConfigVo.ArticleCategoryListBean item: appConfig.getArticleCategoryList()){
                                        ArticleCategoryListBean articleCategoryListBean = new ArticleCategoryListBean();
                                        articleCategoryListBean.setId(item.getId());
                                        articleCategoryListBean.setName(item.getName());
                                        articleCategoryListBean.setOrderNumber(item.getOrderNumber());
                                        articleCategoryListBeanDao.insert(articleCategoryListBean);
                                    }
                                    // Also reported before the commit. taskCallBack and
                                    // academyCallBack are independent, so for one response either,
                                    // both or neither may fire.
                                    if(callBack!=null){
                                        callBack.academyCallBack(true);
                                    }
                                }
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // As in initConfig(), a failed request is silent and the callback is never called.
            @Override
            public void onFailure(Call<ResponseMsg<AppConfigVo>> call, Throwable t) {

            }
        });
    }

    private static void getBusinessPackages(){
        HttpClientHelper.getDefectService().packages().enqueue(new Callback<ResponseMsg<List<BusinessPackageVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<BusinessPackageVo>>> call, Response<ResponseMsg<List<BusinessPackageVo>>> response) {
                ResponseMsg<List<BusinessPackageVo>> responseMsg = response.body();
                // Accepts the body only when the status is present, its code is 10000 and the data
                // is non-null. Any other code, a missing status or a null body leaves the table
                // untouched.
                if(responseMsg!=null && responseMsg.getStatus()!=null
                        && responseMsg.getData()!=null && 10000==responseMsg.getStatus().getCode()){
                    final List<BusinessPackageVo> businessPackageVoList = responseMsg.getData();
                    try {
                        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                BusinessPackageDao businessPackageDao = DBManager.getDaoSession().getBusinessPackageDao();
                                // Unlike the config lists, an empty data list still passes the
                                // check above. So data [] deletes every package row and inserts
                                // none, leaving the table empty.
                                businessPackageDao.deleteAll();
                                for(BusinessPackageVo item:businessPackageVoList){
                                    BusinessPackage businessPackage = new BusinessPackage();
                                    // Only the business id and package name are copied from each
                                    // item.
                                    businessPackage.setBusinessId(item.getBusinessId());
                                    businessPackage.setPackageName(item.getPackageName());
                                    businessPackageDao.insert(businessPackage);
                                }
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures leave the existing packages in place without any log.
            @Override
            public void onFailure(Call<ResponseMsg<List<BusinessPackageVo>>> call, Throwable t) {

            }
        });
    }

    /**
     * commonCallBack must be non-null because it is dereferenced without a check. It gets false
     * for a rejected response, a transaction error or a network failure (onFailure).
     */
    private static void getBusinessPackages(CommonCallBack commonCallBack){
        HttpClientHelper.getDefectService().packages().enqueue(new Callback<ResponseMsg<List<BusinessPackageVo>>>() {
            @Override
            public void onResponse(Call<ResponseMsg<List<BusinessPackageVo>>> call, Response<ResponseMsg<List<BusinessPackageVo>>> response) {
                ResponseMsg<List<BusinessPackageVo>> responseMsg = response.body();
                if(responseMsg!=null && responseMsg.getStatus()!=null
                        && responseMsg.getData()!=null && 10000==responseMsg.getStatus().getCode()){
                    final List<BusinessPackageVo> businessPackageVoList = responseMsg.getData();
                    try {
                        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                BusinessPackageDao businessPackageDao = DBManager.getDaoSession().getBusinessPackageDao();
                                businessPackageDao.deleteAll();
                                for(BusinessPackageVo item:businessPackageVoList){
                                    BusinessPackage businessPackage = new BusinessPackage();
                                    businessPackage.setBusinessId(item.getBusinessId());
                                    businessPackage.setPackageName(item.getPackageName());
                                    businessPackageDao.insert(businessPackage);
                                }
                                // Reported from inside the Callable, before the transaction
                                // commits.
                                commonCallBack.onCallBack(true);
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        commonCallBack.onCallBack(false);
                    }
                }else{
                    // Covers a null body, a missing status, null data or a code other than 10000.
                    commonCallBack.onCallBack(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<BusinessPackageVo>>> call, Throwable t) {
                commonCallBack.onCallBack(false);
            }
        });
    }

    private static void getFeedbackTypeList(){
        // Runs synchronously on the calling thread, and the request below is made only when this
        // finds no rows. Once feedback types are stored, this method never refreshes them.
        List<FeedbackType> feedbackTypeList = DBManager.getDaoSession().getFeedbackTypeDao().loadAll();
        if(feedbackTypeList==null || feedbackTypeList.size()==0){
            HttpClientHelper.getDefectService().feedbackTypeList().enqueue(new Callback<ResponseMsg<List<FeedbackTypeVo>>>() {
                @Override
                public void onResponse(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Response<ResponseMsg<List<FeedbackTypeVo>>> response) {
                    ResponseMsg<List<FeedbackTypeVo>> responseMsg = response.body();
                    // Same acceptance rule as the package fetch: non-null body, data and status,
                    // and code 10000.
                    if(responseMsg!=null && responseMsg.getData()!=null && responseMsg.getStatus()!=null
                            && 10000==responseMsg.getStatus().getCode()){
                        final List<FeedbackTypeVo> feedbackTypeVoList = responseMsg.getData();
                        try {
                            DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    FeedbackTypeDao feedbackTypeDao = DBManager.getDaoSession().getFeedbackTypeDao();
                                    // Also clears any rows written after the emptiness check, such
                                    // as those from an earlier initDb call whose request was still
                                    // in flight when this one was sent.
                                    feedbackTypeDao.deleteAll();
                                    for(FeedbackTypeVo item:feedbackTypeVoList){
                                        FeedbackType feedbackType = new FeedbackType();
                                        feedbackType.setId(item.getId());
                                        feedbackType.setName(item.getName());
                                        feedbackType.setTaskTypeId(item.getTaskTypeId());
                                        feedbackTypeDao.insert(feedbackType);
                                    }
                                    return true;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A failure is silent, and because the table stays empty the next call of this
                // method requests again.
                @Override
                public void onFailure(Call<ResponseMsg<List<FeedbackTypeVo>>> call, Throwable t) {

                }
            });
        }
    }
}
