/*
 * Builds and holds one DAO for each of the 17 entity types, all bound to one database. The
 * constructor takes each DAO's config from the shared map, clones it so that this session has its
 * own identity scope of the given type, builds the DAO with that config and this session, and
 * registers it under its entity class. The base session then looks up DAOs by entity class. clear
 * empties every identity scope, and each getter returns a DAO built in the constructor, which
 * stays the same for the life of the session.
 */
package com.heytap.ocsp.client.dao.base;

import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.ArticleTypeBean;
import com.heytap.ocsp.client.dao.entity.TaskTypeListBean;
import com.heytap.ocsp.client.dao.entity.ArticleCategoryListBean;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.DownloadInfo;
import com.heytap.ocsp.client.dao.entity.FeedbackType;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.dao.entity.OlcLabelKeyResp;
import com.heytap.ocsp.client.dao.entity.OlcSearchHistory;
import com.heytap.ocsp.client.dao.entity.RecentlyBusinessPackage;
import com.heytap.ocsp.client.dao.entity.SearchHistory;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession 
{

	/**
	 * One cloned config per DAO; each one holds the identity scope that clear empties.
	 */
	private final DaoConfig appInfoDaoConfig;
	private final DaoConfig articleTypeBeanDaoConfig;
	private final DaoConfig taskTypeListBeanDaoConfig;
	private final DaoConfig articleCategoryListBeanDaoConfig;
	private final DaoConfig bizAppLogInfoDaoConfig;
	private final DaoConfig bugInfoDaoConfig;
	private final DaoConfig businessPackageDaoConfig;
	private final DaoConfig downloadInfoDaoConfig;
	private final DaoConfig feedbackTypeDaoConfig;
	private final DaoConfig olcDraftDaoConfig;
	private final DaoConfig olcLabelKeyRespDaoConfig;
	private final DaoConfig olcSearchHistoryDaoConfig;
	private final DaoConfig recentlyBusinessPackageDaoConfig;
	private final DaoConfig searchHistoryDaoConfig;
	private final DaoConfig taskTypeBeanDaoConfig;
	private final DaoConfig moduleDataRespDaoConfig;
	private final DaoConfig olcModuleRespDaoConfig;

	/**
	 * Created once in the constructor and then only handed out by the getters.
	 */
	private final AppInfoDao appInfoDao;
	private final ArticleTypeBeanDao articleTypeBeanDao;
	private final TaskTypeListBeanDao taskTypeListBeanDao;
	private final ArticleCategoryListBeanDao articleCategoryListBeanDao;
	private final BizAppLogInfoDao bizAppLogInfoDao;
	private final BugInfoDao bugInfoDao;
	private final BusinessPackageDao businessPackageDao;
	private final DownloadInfoDao downloadInfoDao;
	private final FeedbackTypeDao feedbackTypeDao;
	private final OlcDraftDao olcDraftDao;
	private final OlcLabelKeyRespDao olcLabelKeyRespDao;
	private final OlcSearchHistoryDao olcSearchHistoryDao;
	private final RecentlyBusinessPackageDao recentlyBusinessPackageDao;
	private final SearchHistoryDao searchHistoryDao;
	private final TaskTypeBeanDao taskTypeBeanDao;
	private final ModuleDataRespDao moduleDataRespDao;
	private final OlcModuleRespDao olcModuleRespDao;

	/**
	 * type is applied to every config, so all DAOs in a session share the same caching mode; the
	 * code here only reads from daoConfigMap and clones each entry before use.
	 */
	public DaoSession(
			org.greenrobot.greendao.database.Database db, IdentityScopeType type,
			Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig> daoConfigMap
	) 
	{
		// The base session keeps the database that every DAO here runs its statements against.
		super(db);
 
		// The map must hold an entry for every DAO class used below, because a missing one makes
		// get return null and the clone call throw. Cloning keeps the identity scope set up here
		// private to this session, so another session built from the same map does not share
		// cached entities.
		appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
		// The scope type decides whether entities loaded by key are cached and reused within this
		// session.
		appInfoDaoConfig.initIdentityScope(type);
 
		// These three are cloned first and scoped afterwards; each config is independent, so this
		// grouping gives the same result.
		articleTypeBeanDaoConfig = daoConfigMap.get(ArticleTypeBeanDao.class).clone();
		taskTypeListBeanDaoConfig = daoConfigMap.get(TaskTypeListBeanDao.class).clone();
		articleCategoryListBeanDaoConfig = daoConfigMap.get(ArticleCategoryListBeanDao.class).clone();
		articleTypeBeanDaoConfig.initIdentityScope(type);
		taskTypeListBeanDaoConfig.initIdentityScope(type);
		articleCategoryListBeanDaoConfig.initIdentityScope(type);
 
		bizAppLogInfoDaoConfig = daoConfigMap.get(BizAppLogInfoDao.class).clone();
		bizAppLogInfoDaoConfig.initIdentityScope(type);
 
		bugInfoDaoConfig = daoConfigMap.get(BugInfoDao.class).clone();
		bugInfoDaoConfig.initIdentityScope(type);
 
		businessPackageDaoConfig = daoConfigMap.get(BusinessPackageDao.class).clone();
		businessPackageDaoConfig.initIdentityScope(type);
 
		downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
		downloadInfoDaoConfig.initIdentityScope(type);
 
		feedbackTypeDaoConfig = daoConfigMap.get(FeedbackTypeDao.class).clone();
		feedbackTypeDaoConfig.initIdentityScope(type);
 
		olcDraftDaoConfig = daoConfigMap.get(OlcDraftDao.class).clone();
		olcDraftDaoConfig.initIdentityScope(type);
 
		olcLabelKeyRespDaoConfig = daoConfigMap.get(OlcLabelKeyRespDao.class).clone();
		olcLabelKeyRespDaoConfig.initIdentityScope(type);
 
		olcSearchHistoryDaoConfig = daoConfigMap.get(OlcSearchHistoryDao.class).clone();
		olcSearchHistoryDaoConfig.initIdentityScope(type);
 
		recentlyBusinessPackageDaoConfig = daoConfigMap.get(RecentlyBusinessPackageDao.class).clone();
		recentlyBusinessPackageDaoConfig.initIdentityScope(type);
 
		searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
		searchHistoryDaoConfig.initIdentityScope(type);
		
		taskTypeBeanDaoConfig = daoConfigMap.get(TaskTypeBeanDao.class).clone();
		taskTypeBeanDaoConfig.initIdentityScope(type);

		moduleDataRespDaoConfig = daoConfigMap.get(ModuleDataRespDao.class).clone();
		moduleDataRespDaoConfig.initIdentityScope(type);

		olcModuleRespDaoConfig = daoConfigMap.get(OlcModuleRespDao.class).clone();
		olcModuleRespDaoConfig.initIdentityScope(type);


		// Each DAO must be built after its config is scoped, because the DAO reads the config and
		// its identity scope when it is created.
		appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
		articleTypeBeanDao = new ArticleTypeBeanDao(articleTypeBeanDaoConfig, this);
		taskTypeListBeanDao = new TaskTypeListBeanDao(taskTypeListBeanDaoConfig, this);
		articleCategoryListBeanDao = new ArticleCategoryListBeanDao(articleCategoryListBeanDaoConfig, this);
		bizAppLogInfoDao = new BizAppLogInfoDao(bizAppLogInfoDaoConfig, this);
		bugInfoDao = new BugInfoDao(bugInfoDaoConfig, this);
		// Passing this session lets BusinessPackageDao give it to every entity it attaches.
		businessPackageDao = new BusinessPackageDao(businessPackageDaoConfig, this);
		downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
		feedbackTypeDao = new FeedbackTypeDao(feedbackTypeDaoConfig, this);
		olcDraftDao = new OlcDraftDao(olcDraftDaoConfig, this);
		olcLabelKeyRespDao = new OlcLabelKeyRespDao(olcLabelKeyRespDaoConfig, this);
		olcSearchHistoryDao = new OlcSearchHistoryDao(olcSearchHistoryDaoConfig, this);
		recentlyBusinessPackageDao = new RecentlyBusinessPackageDao(recentlyBusinessPackageDaoConfig, this);
		searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
		taskTypeBeanDao = new TaskTypeBeanDao(taskTypeBeanDaoConfig, this);

		moduleDataRespDao = new ModuleDataRespDao(moduleDataRespDaoConfig, this);
		olcModuleRespDao = new OlcModuleRespDao(olcModuleRespDaoConfig, this);

		// Registering by entity class lets the base session's generic insert, load and delete
		// calls find the right DAO from an entity's class.
		registerDao(AppInfo.class, appInfoDao);
		registerDao(ArticleTypeBean.class, articleTypeBeanDao);
		registerDao(TaskTypeListBean.class, taskTypeListBeanDao);
		registerDao(ArticleCategoryListBean.class, articleCategoryListBeanDao);
		registerDao(BizAppLogInfo.class, bizAppLogInfoDao);
		registerDao(BugInfo.class, bugInfoDao);
		registerDao(BusinessPackage.class, businessPackageDao);
		registerDao(DownloadInfo.class, downloadInfoDao);
		registerDao(FeedbackType.class, feedbackTypeDao);
		registerDao(OlcDraft.class, olcDraftDao);
		registerDao(OlcLabelKeyResp.class, olcLabelKeyRespDao);
		registerDao(OlcSearchHistory.class, olcSearchHistoryDao);
		registerDao(RecentlyBusinessPackage.class, recentlyBusinessPackageDao);
		registerDao(SearchHistory.class, searchHistoryDao);
		registerDao(TaskTypeBean.class, taskTypeBeanDao);
		// ModuleDataResp and OlcModuleResp come from the network response package but are
		// registered and stored like the other entities.
		registerDao(ModuleDataResp.class, moduleDataRespDao);
		registerDao(OlcModuleResp.class, olcModuleRespDao);

	}
	
	/**
	 * Empties the cached entities of every DAO, so later loads read fresh rows from the database;
	 * the DAOs and their configs are kept.
	 */
	public void clear() 
	{
		appInfoDaoConfig.clearIdentityScope();
		articleTypeBeanDaoConfig.clearIdentityScope();
		taskTypeListBeanDaoConfig.clearIdentityScope();
		articleCategoryListBeanDaoConfig.clearIdentityScope();
		bizAppLogInfoDaoConfig.clearIdentityScope();
		bugInfoDaoConfig.clearIdentityScope();
		businessPackageDaoConfig.clearIdentityScope();
		downloadInfoDaoConfig.clearIdentityScope();
		feedbackTypeDaoConfig.clearIdentityScope();
		olcDraftDaoConfig.clearIdentityScope();
		olcLabelKeyRespDaoConfig.clearIdentityScope();
		olcSearchHistoryDaoConfig.clearIdentityScope();
		recentlyBusinessPackageDaoConfig.clearIdentityScope();
		searchHistoryDaoConfig.clearIdentityScope();
		taskTypeBeanDaoConfig.clearIdentityScope();
		moduleDataRespDaoConfig.clearIdentityScope();
		// All 17 scopes are reset, including the two network-response ones, so no cached entity is
		// left in the session.
		olcModuleRespDaoConfig.clearIdentityScope();
	}

	/**
	 * Each getter returns the DAO built in the constructor and never creates a new one.
	 */
	public AppInfoDao getAppInfoDao() {
		return appInfoDao;
	}

	public ArticleTypeBeanDao getArticleTypeBeanDao() {
		return articleTypeBeanDao;
	}

	public TaskTypeListBeanDao getTaskTypeListBeanDao() {
		return taskTypeListBeanDao;
	}

	public ArticleCategoryListBeanDao getArticleCategoryListBeanDao() {
		return articleCategoryListBeanDao;
	}


	public BizAppLogInfoDao getBizAppLogInfoDao() {
		return bizAppLogInfoDao;
	}

	public BugInfoDao getBugInfoDao() {
		return bugInfoDao;
	}

	public BusinessPackageDao getBusinessPackageDao() {
		return businessPackageDao;
	}

	public DownloadInfoDao getDownloadInfoDao() {
		return downloadInfoDao;
	}

	public FeedbackTypeDao getFeedbackTypeDao() {
		return feedbackTypeDao;
	}

	public ModuleDataRespDao getModuleDataRespDao() {
		return moduleDataRespDao;
	}

	public OlcDraftDao getOlcDraftDao() {
		return olcDraftDao;
	}

	public OlcLabelKeyRespDao getOlcLabelKeyRespDao() {
		return olcLabelKeyRespDao;
	}

	public OlcModuleRespDao getOlcModuleRespDao() {
		return olcModuleRespDao;
	}

	public OlcSearchHistoryDao getOlcSearchHistoryDao() {
		return olcSearchHistoryDao;
	}

	public RecentlyBusinessPackageDao getRecentlyBusinessPackageDao() {
		return recentlyBusinessPackageDao;
	}

	public SearchHistoryDao getSearchHistoryDao() {
		return searchHistoryDao;
	}

	public TaskTypeBeanDao getTaskTypeBeanDao() {
		return taskTypeBeanDao;
	}
}
