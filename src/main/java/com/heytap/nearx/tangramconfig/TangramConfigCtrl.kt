/*
 * Builds and runs one configuration instance per device key. The Builder gathers options,
 * assembles a primary and a backup set of device conditions, registers pluggable services in a
 * ServiceLocator and starts initialization, which may run on a background scheduler.
 * Initialization prepares the directory config, loads interval parameters, optionally listens for
 * connectivity changes, initializes the DataSourceManager and then, depending on network and
 * gateway state, requests updates or falls back to local configs. Update requests go through
 * checkUpdate and checkUpdateDelayed, which either query the DataSourceManager directly or post a
 * delayed message to a handler thread. Proxies from create() resolve call adapters and converters
 * by scanning factory lists in order, and EntityProviders are cached per module id.
 */
package com.heytap.nearx.tangramconfig

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.heytap.common.LogLevel
import com.heytap.nearx.tangramconfig.api.AreaCode
import com.heytap.nearx.tangramconfig.api.DefaultStatisticHandler
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.ConfigType
import com.heytap.nearx.tangramconfig.datasource.DataSourceManager
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.datasource.RequestDelayController
import com.heytap.nearx.tangramconfig.device.DeviceInfo
import com.heytap.nearx.tangramconfig.device.DeviceKey
import com.heytap.nearx.tangramconfig.device.DeviceParams
import com.heytap.nearx.tangramconfig.device.MatchConditions
import com.heytap.nearx.tangramconfig.impl.DefaultCallAdapters
import com.heytap.nearx.tangramconfig.impl.DefaultFactories
import com.heytap.nearx.tangramconfig.impl.EntityDBProvider
import com.heytap.nearx.tangramconfig.impl.EntityListProvider
import com.heytap.nearx.tangramconfig.impl.EntityQueryProvider
import com.heytap.nearx.tangramconfig.impl.TestAreaHost
import com.heytap.nearx.tangramconfig.net.ICloudHttpClient
import com.heytap.nearx.tangramconfig.net.NetworkCallback
import com.heytap.nearx.tangramconfig.observable.Scheduler
import com.heytap.nearx.tangramconfig.proxy.ParamHandler
import com.heytap.nearx.tangramconfig.proxy.ProxyManager
import com.heytap.nearx.tangramconfig.receiver.NetStateChangeReceiver
import com.heytap.nearx.tangramconfig.stat.StatReporter
import configapi.AreaHost
import configapi.CallAdapter
import configapi.CallAdapter.CallAdapterFactory
import configapi.ConfigSource
import configapi.DataSourceStateListener
import configapi.DeviceIds
import configapi.DeviceInfo2
import configapi.EntityConverter
import configapi.EntityConverter.ConverterFactory
import configapi.EntityConverter.EntityConverterFactory
import configapi.EntityProvider
import configapi.EntityProvider.DataProviderFactory
import configapi.ErrorReporter
import configapi.EventReporter
import configapi.StatisticHandler
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import app.cloudconfig.kit.KitHelper
import query.Logger
import retry.DefaultRetryPolicy
import retry.RetryPolicy
import utils.AppUtils
import utils.ClientIdUtils
import utils.LogUtils
import utils.ScreenUtils
import utils.SystemPropertyUtils
import utils.TypeUtils

/**
 * 配置模块控制类
 * 业务可以通过Builder类创建实例
 */
class TangramConfigCtrl private constructor(
    val context: Context,
    val env: Env,
    val logger: Logger,
    sourceLimit: Int,
    private val dataProviderFactory: DataProviderFactory<*>,
    private val entityConverterFactory: EntityConverterFactory,
    private val callAdapterFactories: MutableList<CallAdapterFactory>,
    private val dataSources: MutableList<ConfigSource>,
    private val preloadServices: List<Class<*>>,
    val productId: String,
    configDirName: String,
    private var deviceInfo: MatchConditions,
    private val deviceInfoBackup: MatchConditions,
    val fireUntilFetched: Boolean,
    val netListening: Boolean,
    deviceIdKey: String,
    checkOnInit: Boolean,
    private var autoRetry: Boolean,
    val configStrategy: DeviceIds
) : ErrorReporter, EventReporter {

    /**
     * Registry of live instances keyed by DeviceKey. Values are WeakReferences, so an instance
     * nobody else holds can be collected, and a later build then creates a fresh one.
     * Builder.build both reads and writes this map.
     */
    companion object InstanceRegistry {
        val ccMap: ConcurrentHashMap<DeviceKey, WeakReference<TangramConfigCtrl>> by lazy {
            ConcurrentHashMap<DeviceKey, WeakReference<TangramConfigCtrl>>()
        }
    }

    /**
     * Read by registerConfigClasses and the init callback to decide whether an existing gateway
     * lets them skip the network request.
     */
    var checkOnInit: Boolean = checkOnInit
        private set

    /**
     * Holds only the default converter factory, so findConverter with a null skipPast tries
     * exactly this one factory.
     */
    private val converterFactories: List<ConverterFactory> = listOf(DefaultFactories.getConverterFactory())
    private val proxyManager: ProxyManager = ProxyManager(this)
    private val serviceLocator: ServiceLocator = ServiceLocator()
    /**
     * Providers cached by module id. createEntityProvider fills this map, and onConfigChecked
     * checks the cached provider's class to decide whether a rebuild is needed.
     */
    private val moduleProviders: ConcurrentHashMap<String, EntityProvider<*>> =
        ConcurrentHashMap()

    /**
     * Priority per config id, recorded by the first create() call for that id; later calls keep
     * the first value. createEntityProvider overrides a trace's config type with this value.
     */
    private val configVersions: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    /**
     * Property initializers run in declaration order, so dirConfig must come before
     * dataSourceManager and retryHelper, which both receive it. It is also shared with
     * NetStateChangeReceiver and is prepared in startInit before initModules runs.
     */
    private val dirConfig: DirConfig =
        DirConfig(context, env, productId, configDirName, deviceInfo, logger, netListening, deviceIdKey, deviceInfoBackup)
    val dataSourceManager: DataSourceManager =
        DataSourceManager.create(this, productId, sourceLimit, dirConfig, deviceInfo)
    /**
     * Becomes true inside the DataSourceManager init callback. With fireUntilFetched false it is
     * set at once; otherwise it is set in whichever network branch runs. refreshConfig and
     * createEntityProvider check it.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Millisecond time of the last successful update check. Zero means no check has succeeded yet,
     * so the first isUpdateAllowed call always passes the 120-second window.
     */
    private var lastCheckTime: Long = 0L
    private var netStateReceiver: NetStateChangeReceiver? = null

    private var immediateUpdate: Boolean = false

    /**
     * Created lazily by checkUpdateDelayed the first time a decentralized delayed request is made,
     * and bound to discreteThread's looper.
     */
    private var messageHandler: Handler? = null
    /**
     * checkUpdateDelayed replaces this with a thread named after productId and starts it when it
     * first needs a handler.
     */
    private var discreteThread = HandlerThread("discreteDelay-" + System.currentTimeMillis())
    /**
     * Both keys are prefixed with productId so that stored interval values of different products
     * stay separate; they are passed to delayStrategy.loadIntervalParams.
     */
    private val intervalParamKey: String = "$productId-intervalParameter"
    private val lastCheckTimeKey: String = "$productId-lastCheckUpdateTime"
    val delayStrategy = RequestDelayController(this)
    /**
     * checkUpdateDelayed only posts a delayed request when it can flip this flag from false to
     * true. setDelayPending swaps in a different flag object.
     */
    private var delayPending: AtomicBoolean = AtomicBoolean(false)

    val retryHelper: KitHelper = KitHelper(this, dirConfig)

    /**
     * Keeps directory preparation and module loading off the main thread. On the main thread the
     * work goes to Scheduler.execute and build() returns first; on any other thread it runs inline
     * and build() blocks. prepare always runs before initModules.
     */
    private fun startInit() {
        if (TypeUtils.isMainThread()) {
            Scheduler.execute {
                dirConfig.prepare()
                LogUtils.log("CloudConfigCtrl", " running Main Thread")
                initModules()
            }
        } else {
            dirConfig.prepare()
            LogUtils.log("CloudConfigCtrl", "running IO Thread")
            initModules()
        }

    }

    /**
     * Allows an update when more than 120000 ms have passed since lastCheckTime or when immedUpdt
     * is true. Example: lastCheckTime 1,000,000 and now 1,100,000 gives 100,000, which is not
     * above 120,000, so the call logs a warning and returns false unless immedUpdt is set.
     */
    private fun isUpdateAllowed(immedUpdt: Boolean): Boolean {
        return when {
            //Update方法在内部checkUpdate也会调用，此处需注意
            System.currentTimeMillis() - lastCheckTime > 120000 || immedUpdt -> true
            else -> {
                logWarning(
                    "you has already requested in last 120 seconds from CheckUpdate",
                    "Update($productId)"
                )
                return false
            }
        }
    }

    /**
     * 以下两个方法用于处理配合代理接口使用时，触发转换的操作。
     */
    private fun findCallAdapter(
        skipPast: CallAdapterFactory?,
        type: Type?,
        annotations: Array<Annotation>?
    ): CallAdapter<*, *> {
        // Both arguments are required; require throws IllegalArgumentException with these
        // messages.
        require(type != null) { "returnType == null" }
        require(annotations != null) { "annotations == null" }
        // indexOf returns -1 when skipPast is null or absent, so start is 0 and every factory is
        // tried. Otherwise the search resumes after skipPast: with skipPast at index 1 of 3
        // factories, only index 2 is tried.
        val start = callAdapterFactories.indexOf(skipPast) + 1
        val count = callAdapterFactories.size
        // The first factory that returns a non-null adapter wins, so list order sets priority. The
        // Builder seeds the list with the default factory.
        for (i in start until count) {
            val adapter =
                callAdapterFactories[i].get(type, annotations, this)
            if (adapter != null) {
                return adapter
            }
        }
        // No factory matched. The message lists the skipped factories (only when skipPast was
        // given) and the tried ones, then the method throws.
        val builder = StringBuilder(
            "Could not locate call adapter for $type.\n"
        )
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(callAdapterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until callAdapterFactories.size) {
            builder.append("\n   * ").append(callAdapterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    private fun <In, Out> findConverter(
        skipPast: ConverterFactory?,
        inType: Type,
        outType: Type
    ): EntityConverter<In, Out> {
        // Same scan as findCallAdapter, but over converterFactories: a null or unknown skipPast
        // starts at index 0, and the first non-null converter is returned.
        val start = converterFactories.indexOf(skipPast) + 1
        val count = converterFactories.size
        for (i in start until count) {

            val converter = converterFactories[i].create(this, inType, outType)
            if (converter != null) {
                return converter
            }
        }
        // No converter was found, so the message names both types, lists skipped and tried
        // factories, and the method throws.
        val builder = StringBuilder(
            "Could not locate converter from $inType to $outType.\n"
        )
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(converterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until converterFactories.size) {
            builder.append("\n   * ").append(converterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Writes msg.toString() at debug level; the tag defaults to CloudConfig.
     */
    private fun logInfo(msg: Any, tag: String = "CloudConfig") {
        logger.debug(tag, msg.toString())
    }

    /**
     * 配置类默认值注册
     *
     * @param serviceList 接口的Class类列表
     */
    private fun registerConfigClasses(serviceList: Array<out Class<*>>?) {
        // A null or empty list registers nothing and requests no update.
        if (serviceList.isNullOrEmpty()) {
            return
        }

        // Each class is mapped to its config id, the first element of lookupService's pair, and
        // the ids are handed to dataSourceManager as default keys.
        dataSourceManager.addDefaultConfigKeys(ArrayList<String>(serviceList.size).apply {
            serviceList.forEach {
                add(lookupService(it).first)
            }
        })
        // 当checkOnInit为true但网关不存在时依旧会进行自动初始化
        if (checkOnInit && dirConfig.getGatewayState() != 0 || !isNetworkConnected()) {
            logger.debug(
                "appendDefaultConfigs",
                "使用内存已有tangram，初始化不进行请求更新"
            )
        } else {
            checkUpdateDelayed(false)
        }
    }

    /**
     * 初始化各模块并加载本地配置
     */
    private fun initModules() {
        // AppUtils gets the device key first. Interval parameters are loaded before anything can
        // reach checkUpdateDelayed, so delayStrategy has its values when the first request is
        // made.
        AppUtils.init(context, deviceInfo.getKey())
        delayStrategy.loadIntervalParams(autoRetry, intervalParamKey, lastCheckTimeKey)
        retryHelper.refreshConfig()

        // The Builder registers AreaHost before startInit, so attach receives this fully
        // constructed instance.
        getService(AreaHost::class.java)?.attach(this)

        // Only when netListening is set. Broadcasters must hold CHANGE_NETWORK_STATE. From API 33
        // registerReceiver needs an explicit exported flag; older releases use the four-argument
        // overload.
        if (netListening) {
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            @Suppress("DEPRECATION")
            netStateReceiver = NetStateChangeReceiver(this, dirConfig).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        this,
                        filter,
                        "android.permission.CHANGE_NETWORK_STATE",
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    context.registerReceiver(
                        this,
                        filter,
                        "android.permission.CHANGE_NETWORK_STATE",
                        null
                    )
                }
            }
        }

        // Initializes statistics reporting with the application context and a fixed version
        // string.
        StatReporter.init(context, "1.0.0.2-SNAPSHOT")
        // A RetryPolicy is always registered by build (the default when none is given), and it is
        // initialized with the primary device conditions' area code.
        getService(RetryPolicy::class.java)?.init(
            this,
            context,
            deviceInfo.getAreaCode()
        )

        // Preload services are mapped to config ids the same way as in registerConfigClasses. The
        // trailing lambda is the completion callback; its first argument is ignored, and
        // stateListener is invoked before any network decision.
        dataSourceManager.initialize(context,
            dataSources, ArrayList<String>(preloadServices.size).apply {
                preloadServices.forEach {
                    add(lookupService(it).first)
                }
            }) { _, stateListener ->
            // 不论fetch失败与否，如果有缓存，初始化均成功
            if (!fireUntilFetched) {
                // Set here, so callers see the instance as initialized before any fetch; with
                // fireUntilFetched true it waits for the compareAndSet calls in the branches
                // below.
                initialized.set(true)
            }
            stateListener.invoke()

            // Three outcomes. Online with checkOnInit and a gateway: mark initialized and run a
            // full check only if retryHelper is enabled. Online otherwise: delayed check, mark
            // initialized, use local configs when the result is false. Offline: mark initialized,
            // use local configs, and run a full check if retryHelper is enabled.
            if (isNetworkConnected()) {
                if (checkOnInit && dirConfig.getGatewayState() != 0) {
                    logger.debug("InitCheckUpdate", "本地存在配置并且已有网关，初始化不进行请求更新")
                    // compareAndSet leaves the flag unchanged when the fireUntilFetched-false path
                    // above already set it.
                    initialized.compareAndSet(false, true)
                    if (retryHelper.isEnabled()) {
                        checkUpdateAll(false)
                    }
                } else {
                    logger.debug("InitCheckUpdate", "初始化进行请求更新")
                    val logStr = checkUpdateDelayed()
                    initialized.compareAndSet(false, true)
                    logInfo(
                        "on ConfigInstance initialized , net checkUpdating ${if (logStr) "success" else "failed"}, " +
                            "and fireUntilFetched[$fireUntilFetched]\n"
                    )
                    if (!logStr) {
                        dataSourceManager.useLocalConfigs()
                    }
                }
            } else {
                // 初始化不论缓存是否存在均需保证能够立刻返default值
                initialized.compareAndSet(false, true)
                dataSourceManager.useLocalConfigs()
                if (retryHelper.isEnabled()) {
                    checkUpdateAll(false)
                }
            }
        }
    }

    /**
     * 请求回流的数据更新
     */
    private fun checkUpdateForKeys(keyList: List<String>): Boolean {
        // lastCheckTime moves only on success, so failed attempts do not open the 120-second
        // window in isUpdateAllowed.
        val success = dataSourceManager.checkUpdate(context, keyList)
        if (success) {
            lastCheckTime = System.currentTimeMillis()
        }
        return success
    }

    /**
     * Cloud manager server  checkUpdate
     */
    private fun checkUpdateAll(
        immediateUpdate: Boolean
    ): Boolean {
        // Passes an empty key list to the manager; as in checkUpdateForKeys, only a success
        // updates lastCheckTime.
        val success = dataSourceManager.checkUpdate(context, CopyOnWriteArrayList())
        if (success) {
            lastCheckTime = System.currentTimeMillis()
        }
        return success
    }

    /**
     * 日志打印
     */
    private fun logWarning(msg: Any, tag: String) {
        logger.warn(tag, msg.toString())
    }

    /**
     * 对外错误通知
     */
    private fun logCloudError(msg: String) {
        // Logs at warn level under the CloudConfig tag; Builder.checkCachedConfig uses it to
        // report settings that differ from a reused instance.
        logger.warn("CloudConfig", msg)
    }

    /**
     * 提供获取各个服务具体实现类
     */
    fun <T> getService(clazz: Class<T>): T? {
        // Returns null when nothing is registered for clazz. Callers in this class use ?. and skip
        // the action in that case.
        return serviceLocator.get(clazz)
    }

    /**
     * Ids never passed to create() report 0.
     */
    fun getConfigVersion(configCode: String): Int {
        return if (configVersions.containsKey(configCode)) {
            configVersions[configCode]!!
        } else {
            0
        }
    }

    /**
     * 获取Rom版本号
     *
     * @return Rom版本号
     */
    fun getRomVersion(): String {
        // Reads the first system property and falls back to the second when the first is null or
        // empty; returns "" when both are missing.
        var version = SystemPropertyUtils.getProperty("ro.build.version.oplusrom")
        if (version.isNullOrEmpty()) {
            version = SystemPropertyUtils.getProperty("ro.build.version.opporom")
        }
        return version ?: ""
    }

    /**
     * The pair's first element is the config id used as the key throughout this class.
     */
    fun lookupService(service: Class<*>): Pair<String, Int> = proxyManager.getConfigInfo(service)

    /**
     * 手动获取最新配置
     */
    fun checkUpdateDelayed(
        immedUpdt: Boolean = false,
        keyList: List<String> = CopyOnWriteArrayList()
    ): Boolean {
        // Path choice: an immediate request (argument or field) calls checkUpdateForKeys directly.
        // When decentralized delay is off, the call is also direct. When it is on, a request is
        // posted only if the interval has elapsed; otherwise nothing happens.
        if (!immedUpdt && !immediateUpdate) {
            if (delayStrategy.isDecentralized()) {
                // 去中心化开启时拦截器生效
                if (delayStrategy.isIntervalElapsed()) {
                    // Starts the thread lazily. If it is not alive or has no looper, the method
                    // returns false without creating a handler, so the next call tries again.
                    if (messageHandler == null) {
                        discreteThread = HandlerThread("$productId-discreteDelay")
                        discreteThread.start()
                        if (!discreteThread.isAlive) {
                            return false
                        }
                        if (discreteThread.looper == null) {
                            return false
                        }
                        messageHandler =
                            Handler(discreteThread.looper, ConfigMessageHandler(this))
                    }
                    // Two guards: a queued message with what 1, or a pending flag that is already
                    // true, causes this request to be logged and dropped. The dropped call's
                    // keyList is not merged into the queued one.
                    if (!messageHandler!!.hasMessages(1)) {
                        if (delayPending.compareAndSet(false, true)) {
                            val msg = messageHandler?.obtainMessage()
                            if (msg != null) {
                                msg.what = 1
                                msg.obj = keyList
                                // After this delay, ConfigMessageHandler runs checkUpdateForKeys
                                // with msg.obj on the handler thread.
                                val delay = delayStrategy.getRequestDelay()
                                messageHandler?.sendMessageDelayed(msg, delay)
                            }
                        } else {
                            logger.debug(
                                "Delay", "当前有任务尚未完成，请稍后重试。"
                            )
                        }
                    } else {
                        logger.debug(
                            "Delay", "正在延迟期间，请稍后重试。"
                        )
                    }
                }
            } else {
                checkUpdateForKeys(keyList)
            }
        } else {
            checkUpdateForKeys(keyList)
        }
        return false
    }

    /**
     * 查看当前是否初始化成功，不论是否有缓存
     */
    fun isInitialized() = initialized.get()

    /**
     * 查看当前网络是否连接
     */
    fun isNetworkConnected(): Boolean {
        // With no NetworkCallback registered this reports offline; build always registers one.
        return getService(NetworkCallback::class.java)?.let {
            it.isNetworkAvailable()
        } ?: false
    }

    /**
     * 用于生成EntityProvider
     */
    fun createEntityProvider(
        moduleId: String, type: Int, forceRefresh: Boolean = false
    ): EntityProvider<*> {
        // Unless forceRefresh is set, a cached provider is returned without touching its trace.
        if (!forceRefresh) {
            moduleProviders[moduleId]?.let { return it }
        }
        val configTrace = getConfigTrace(moduleId)
        // Config type 0 means unset, so the caller's type applies only then. A priority recorded
        // by create() then overrides it, so onConfigChecked's type sticks only when neither is
        // present.
        if (configTrace.getConfigType() == 0) {
            configTrace.setConfigType(type)
        }

        // Refreshes only after initialization and when the trace asks for it; refreshConfig checks
        // initialized again.
        if (initialized.get() && configTrace.needsRefresh()) {
            refreshConfig(moduleId)
        }
        if (configVersions.containsKey(moduleId)) {
            configTrace.setConfigType(configVersions[moduleId]!!)
        }
        logger.debug("CloudConfig", "configTrace.configType : ${configTrace.getConfigType()}")
        logger.debug("CloudConfig", "configTrace.configTrace : ${configTrace.toString()}")

        val entityProvider =
            dataProviderFactory.create(context, configTrace)
        // Forwards only loaded or updated states to the new provider, with the config id, version
        // and path; other states are ignored.
        configTrace.setStateListener {
            if (ConfigType.isLoaded(configTrace.getState()) || ConfigType.isUpdated(configTrace.getState())) {
                entityProvider.onConfigUpdated(configTrace.getConfigId(), configTrace.getVersion(), configTrace.getConfigPath())
            }
        }
        // The provider is added to proxyManager's list and also cached under moduleId, replacing
        // any earlier cache entry.
        proxyManager.getProviders()
            .add(entityProvider)
        moduleProviders[moduleId] = entityProvider
        return entityProvider
    }

    /**
     * Delegates to the registered ErrorReporter. build registers one only when errorReporter was
     * set; otherwise the report is dropped.
     */
    override fun reportError(msg: String, throwable: Throwable) {
        getService(ErrorReporter::class.java)?.let {
            it.reportError(msg, throwable)
        }
    }

    /**
     * 供外界通知拉取到新配置
     */
    fun onConfigChecked(configType: Int, configId: String, priority: Int) {
        // Types 1, 2 and 3 map to the DB, query and list provider classes. A forced rebuild
        // happens when the cached provider is missing or of another class. Example: a cached
        // EntityQueryProvider with type 1 leads to a rebuild. Any other type is only logged.
        logInfo("onConfigChecked: NetWork configType:${configType}, configId:${configId}, version:${priority}", "ConfigState")
        when (configType) {
            1 -> {
                if (moduleProviders[configId] !is EntityDBProvider) {
                    createEntityProvider(
                        configId,
                        1,
                        true
                    )
                }
            }
            2 -> {
                if (moduleProviders[configId] !is EntityQueryProvider) {
                    createEntityProvider(
                        configId,
                        2,
                        true
                    )
                }
            }
            3 -> {
                if (moduleProviders[configId] !is EntityListProvider) {
                    createEntityProvider(
                        configId,
                        3,
                        true
                    )
                }
            }
            else -> {
                logInfo(
                    "NewWork excation configType：$configType,configId:$configId,version:$priority", "ConfigCheck"
                )
            }
        }
    }

    /**
     * 根据[Method]创建对应代理
     */
    fun <H> createProxyAdapter(method: Method,
                               index: Int,
                               type: Type,
                               annotations: Array<Annotation>,
                               annotation: Annotation): ParamHandler<H> {
        // Delegates per-parameter handler creation for a proxied method to proxyManager.
        return proxyManager.createParamHandler<H>(
            method, index, type, annotations,
            annotation
        )
    }

    /**
     * 统计
     */
    override fun recordEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    ) {
        // Forwards to the registered StatisticHandler with a fixed numeric id; build always
        // registers one, the default when none is given.
        getService(StatisticHandler::class.java)?.let {
            it.recordCustomEvent(context, 20246, categoryId, eventId, map)
        }
    }

    /**
     * 支持按module刷新
     */
    fun refreshConfig(configId: String) {
        // Ignored before initialization; the current network state is passed so the manager can
        // decide how to refresh.
        if (!initialized.get()) return
        dataSourceManager.refreshConfig(context, configId, isNetworkConnected())
    }

    /**
     * 注册服务
     */
    fun <T> registerService(clazz: Class<T>, serviceImpl: T) {
        // build registers all services before startInit, so the lookups in initModules find them.
        serviceLocator.register(clazz, serviceImpl)
    }

    fun getVersionName(): String {
        return deviceInfo.getVersionName()
    }

    fun setDefaultHandler(
        defaultDeviceInfoHandler: DeviceInfo2?,
        vararg clazz: Class<*>
    ) {
       // Only a non-null handler that differs from the default is forwarded, together with env and
       // logger, for the listed classes.
       if (defaultDeviceInfoHandler != null
            && defaultDeviceInfoHandler != DeviceInfo2.getDefault()) {
            proxyManager.setDefaultHandler(
                defaultDeviceInfoHandler,
                env,
                logger,
                *clazz
            )
        }
    }


    fun setDelayPending(ab: AtomicBoolean) {
        // checkUpdateDelayed reads whichever flag object is set at the time of its call.
        this.delayPending = ab

    }

    /**
     * 获取配置项的追踪信息
     */
    fun getConfigTrace(configId: String): ConfigTrace {
        // Traces come from the DataSourceManager's state listener, the same object
        // getStateListener returns.
        return dataSourceManager.stateListener.trace(configId)
    }

    /**
     * 获取数据源状态监听
     */
    fun getStateListener(): DataSourceStateListener {
        return dataSourceManager.stateListener
    }

    /**
     * 创建配置接口代理
     */
    fun <T> create(service: Class<T>, configId: String, priority: Int): T {
        // An empty configId is logged as an error but not rejected: the id is not bound, yet the
        // priority is still recorded and the proxy is still created.
        if (configId.isNotEmpty()) {
            proxyManager.bindConfigId(service, configId, priority)
        } else {
            logger.error(
                "Create",
                "create方法中配置项config_code 参数没有设置，请检查设置..."
            )
        }

        // The first priority per id wins; createEntityProvider later uses it as the trace's config
        // type.
        if (!configVersions.containsKey(configId)) {
            configVersions[configId] = priority
        }
        return proxyManager.create<T>(service, configId, priority)
    }

    /**
     * 网络已连接且不在请求间隔内，或处于立即更新状态时，检查更新
     */
    fun checkUpdate(immediateUpdate: Boolean): Boolean {
        // Reads as (connected and allowed) or the immediateUpdate field. isUpdateAllowed runs only
        // when connected, so its warning appears only online. The argument passes on to
        // checkUpdateDelayed, where true skips the delay.
        return if (isNetworkConnected() && isUpdateAllowed(immediateUpdate) || this.immediateUpdate) {
            checkUpdateDelayed(immediateUpdate)
        } else {
            false
        }
    }

    /**
     * 以下两个方法用于处理配合代理接口使用时，触发转换的操作。
     */
    fun getCallAdapter(returnType: Type, annotations: Array<Annotation>): CallAdapter<*, *> {
        // A null skipPast makes the search start at the first factory.
        return findCallAdapter(null, returnType, annotations)
    }

    fun <In, Out> getConverter(inType: Type, outType: Type): EntityConverter<In, Out> {
        return findConverter(null, inType, outType)
    }

    fun isDebug(): Boolean {
        return this.env.isDebug()
    }

    /**
     * Runs on the discrete delay thread. Messages with what 1 carry a key list for
     * checkUpdateForKeys. Returning true for every message means the Handler does no further
     * handling of it.
     */
    class ConfigMessageHandler(private val configCtrl: TangramConfigCtrl) : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            if (message.what == 1) {
                @Suppress("UNCHECKED_CAST")
                configCtrl.checkUpdateForKeys(message.obj as List<String>)
            }
            return true
        }
    }

    private class AssetConfigSource(
        private val context: Context,
        private val assetName: String
    ) : ConfigSource {
        /**
         * Reads the whole asset into memory on each call and closes the stream after reading.
         */
        override fun read(): ByteArray {
            return context.assets.open(assetName).let {
                val byteArray = it.readBytes()
                it.close()
                byteArray
            }
        }
    }

    /**
     * 配置模块控制类构建器：用于配置参数并创建[TangramConfigCtrl]
     */
    class Builder {

        /**
         * Defaults: release environment, error-level logging and the CN area code.
         */
        private var env: Env = Env.RELEASE
        private var logLevel: LogLevel = LogLevel.LEVEL_ERROR
        private var logListener: Logger.LogListener? = null
        private var areaHost: AreaHost? = null
        private var areaCode: AreaCode = AreaCode.CN
        private var productId: String = ""
        private var configDirName: String = ""
        private var dataSourceAssets: Array<String>? = null
        private val dataSources: MutableList<ConfigSource> = CopyOnWriteArrayList()
        private var configClasses: Array<out Class<*>>? = null
        private var defaultHandler: DeviceInfo2 = DeviceInfo2.getDefault()
        /**
         * Passed to DataSourceManager.create as its source limit.
         */
        private var sourceLimit: Int = 100
        private var dataProviderFactory: DataProviderFactory<*> =
            EntityProvider.getDefaultFactory()
        private var entityConverterFactory: EntityConverterFactory = DefaultFactories.getEntityConverterFactory()
        /**
         * Seeded with the default call adapter factory. The same list object goes to the
         * controller; checkCachedConfig compares lists with !=, which is element-wise List
         * equality.
         */
        private val callAdapterFactories: MutableList<CallAdapterFactory> =
            CopyOnWriteArrayList<CallAdapterFactory>().apply {
                add(DefaultCallAdapters.getFactory())
            }
        private var deviceParams: DeviceParams = DeviceParams()
        private var httpClient: ICloudHttpClient = ICloudHttpClient.getDefault()
        private var networkCallback: NetworkCallback = NetworkCallback.getDefault()
        private var errorReporter: ErrorReporter? = null
        private var statisticHandler: StatisticHandler? = null
        private var retryPolicy: RetryPolicy? = null

        /**
         * These three flags pass unchanged to the constructor, where they select the init and
         * receiver behaviour.
         */
        private var fireUntilFetched = false
        private var netListening = false
        private var checkOnInit = false

        //关闭打点重试
        private var autoRetry = false
        /**
         * A value of 0 or less means the version code read from DeviceInfo is used.
         */
        private var versionCode = 0
        private var deviceIdKey = ""
        private var customDeviceKey = ""
        private var configStrategy: DeviceIds = DeviceIds.getDefault()
        /**
         * Filled from DeviceInfo by the first device-info build when empty, then reused for later
         * builds of this Builder.
         */
        private var uniqueId = ""

        /**
         * 设置环境
         * Debug环境中，将日志等级直接设置为详细(VEBOSE)
         */
        fun setEnv(env: Env): Builder {
            // A debug environment forces verbose logging; a later setLogLevel call overrides it.
            this.env = env
            if (env.isDebug()) {
                setLogLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        fun setAreaCode(areaCode: AreaCode): Builder {
            this.areaCode = areaCode
            return this
        }

        /**
         * 产品APP唯一标识(必须配置)
         */
        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        /**
         * 设备信息
         */
        fun setDeviceParams(params: DeviceParams): Builder {
            this.deviceParams = params
            return this
        }

        /**
         * 配置模块日志输出级别
         */
        fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * 配置模块所需应用于默认配置的配置类
         */
        fun setConfigClasses(vararg clazz: Class<*>): Builder {
            this.configClasses = clazz
            return this
        }

        /**
         * 拼装设备信息
         */
        private fun buildDeviceInfo(params: DeviceParams, context: Context): MatchConditions {
            // Client id is deviceIdKey when non-empty, else the stored client id, else "". Area
            // code is trimmed and uppercased: " cn " becomes "CN". An empty brand falls back to
            // Build.BRAND. intervalParameter keeps its last four digits: 123456 % 10000 = 3456,
            // and Kotlin keeps the sign, so -12345 gives -2345.
            val info = DeviceInfo(context)
            val versionCode = info.getVersionCode()
            //若外部未设置，则取内部获取的versionCode
            val appVersion = if (this.versionCode > 0) this.versionCode else versionCode
            if (uniqueId.isEmpty()) {
                uniqueId = info.getUniqueId()
            }
            val size = ScreenUtils.getScreenSize(context)

            val guid = deviceIdKey.takeIf { this.deviceIdKey.isNotEmpty() }
                ?: ClientIdUtils.getClientId(context) ?: ""
            return MatchConditions(
                client = guid,// 不做空处理
                appVersion = appVersion,// 0默认
                opid = info.getOpid(),// 可能为空，由内部取值
                gcm = info.getGcm(),// 可能为空，由内部取值
                areaCode = params.getAreaCode().trim().toString().toUpperCase(),//强制大写
                oOSVersion = params.getOsVersion(),
                rdsVersion = if (params.getBrand()
                        .isEmpty()
                ) Build.BRAND else params.getBrand(),// 不传取Build的数据作为rdsBrand
                versionName = params.getVersionName(),
                intervalParameter = params.getIntervalParameter() % 10000,
                configVersions = params.getConfigVersions().toMap(),
                uniqueId = uniqueId,
                screenWidth = size.getWidth(),
                screenHeight = size.getHeight(),
            )
        }

        /**
         *  build deviceInfo with custom id
         * */
        private fun buildDeviceInfoWithCustomId(params: DeviceParams, context: Context): MatchConditions {
            // Differs from buildDeviceInfo only in opid: customDeviceKey when non-empty, else
            // getDeviceOpid instead of getOpid. build passes this as the primary conditions and
            // buildDeviceInfo's result as the backup.
            val info = DeviceInfo(context)
            val versionCode = info.getVersionCode()
            //若外部未设置，则取内部获取的versionCode
            val appVersion = if (this.versionCode > 0) this.versionCode else versionCode
            if (uniqueId.isEmpty()) {
                uniqueId = info.getUniqueId()
            }
            val size = ScreenUtils.getScreenSize(context)
            val guid = deviceIdKey.takeIf { this.deviceIdKey.isNotEmpty() }
                ?: ClientIdUtils.getClientId(context) ?: ""
            val opid = customDeviceKey.takeIf { it.isNotEmpty() } ?: info.getDeviceOpid()
            return MatchConditions(
                client = guid,// 不做空处理
                appVersion = appVersion,// 0默认
                opid = opid,// 可能为空，由内部取值
                gcm = info.getGcm(),// 可能为空，由内部取值
                areaCode = params.getAreaCode().trim().toString().toUpperCase(),//强制大写
                oOSVersion = params.getOsVersion(),
                rdsVersion = if (params.getBrand()
                        .isEmpty()
                ) Build.BRAND else params.getBrand(),// 不传取Build的数据作为rdsBrand
                versionName = params.getVersionName(),
                intervalParameter = params.getIntervalParameter() % 10000,
                configVersions = params.getConfigVersions().toMap(),
                uniqueId = uniqueId,
                screenWidth = size.getWidth(),
                screenHeight = size.getHeight(),
            )
        }

        /**
         * 创建实例，同一productId已有实例时复用该实例
         */
        @Synchronized
        fun build(ctx: Context): TangramConfigCtrl {
            // A blank product id fails before any context or registry work.
            if (productId.isBlank()) {
                throw IllegalArgumentException(
                    "ensure you have set correct product id before use configs!"
                )
            }
            ctx.let {
                // Falls back to the given context when no application context can be obtained.
                val appContext = TypeUtils.getAppContext(it) ?: it
                val deviceKey = deviceParams.toDeviceKey(productId)
                // Reuse happens only while the weak reference is alive, keyed by device params
                // plus productId. checkCachedConfig then logs mismatches and applies a few
                // settings, and this build's other options are not used.
                ccMap[deviceKey]?.get()?.run {
                    checkCachedConfig(this)
                    return this
                }

                // An explicit areaHost wins; a debug env gets a test host using the env's URL;
                // otherwise the area code supplies one. The result is stored in the Builder, so
                // later builds keep it.
                this.areaHost = areaHost ?: if (env.isDebug()) {
                    TestAreaHost(env.testUpdateUrl())
                } else {
                    areaCode.areaHost()
                }

                this.dataSourceAssets?.run {
                    // Each asset name becomes a source that reads the asset through appContext.
                    dataSources += map { AssetConfigSource(appContext, it) }
                }
                // The logger is tagged with productId and installed as the LogUtils logger,
                // replacing the one set by any earlier build.
                val logger = Logger(logLevel, "NearX.CloudConfig($productId)").apply {
                    logListener?.let {
                        setLogListener(it)
                    }
                }
                LogUtils.setLogger(logger)
                val realContext = TypeUtils.getAppContext(appContext) ?: appContext
                val serviceList: List<Class<*>> = this.configClasses?.run {
                    asList()
                } ?: CopyOnWriteArrayList()
                // The custom-id conditions are the primary deviceInfo, and the plain ones are the
                // backup.
                val configCtrl = TangramConfigCtrl(
                    realContext, env, logger, sourceLimit,
                    dataProviderFactory, entityConverterFactory, callAdapterFactories,
                    dataSources, serviceList, productId, configDirName,
                    buildDeviceInfoWithCustomId(deviceParams, appContext),
                    buildDeviceInfo(deviceParams, appContext),
                    fireUntilFetched, netListening, deviceIdKey, checkOnInit,
                    autoRetry, configStrategy
                )

                // All services are registered before startInit, so initModules finds AreaHost,
                // RetryPolicy and NetworkCallback. StatisticHandler falls back to a default;
                // ErrorReporter is registered only when given.
                configCtrl.registerService(
                    StatisticHandler::class.java,
                    statisticHandler ?: DefaultStatisticHandler(
                        appContext,
                        logger
                    )
                )
                errorReporter?.let { er ->
                    configCtrl.registerService(
                        ErrorReporter::class.java,
                        er
                    )
                }
                configCtrl.registerService(
                    ICloudHttpClient::class.java,
                    httpClient
                )
                configCtrl.registerService(
                    AreaHost::class.java,
                    areaHost!!
                )
                configCtrl.registerService(
                    RetryPolicy::class.java,
                    retryPolicy ?: DefaultRetryPolicy()
                )
                configCtrl.registerService(
                    NetworkCallback::class.java,
                    networkCallback
                )
                //设置默认的Device设置接口
                configClasses?.run {
                    // Installs the default handler only when config classes were given;
                    // setDefaultHandler also skips the default handler itself.
                    if (isNotEmpty())
                        configCtrl.setDefaultHandler(defaultHandler, *this)
                }

                // When called from the main thread, initialization continues on Scheduler after
                // build returns; isInitialized reports when it is done.
                configCtrl.startInit()
                // Stored weakly, so later builds reuse this instance only while the caller keeps a
                // strong reference to it.
                ccMap[deviceKey] = WeakReference(configCtrl)
                return configCtrl
            }
        }

        private fun checkCachedConfig(configCtrl: TangramConfigCtrl) {
            // Every comparison only logs. The cached instance keeps its own env, services and
            // factories; != uses equals.
            if (env.ordinal != configCtrl.env.ordinal) {
                configCtrl.logCloudError(
                    "you have set different apiEnv with same cloudInstance[$productId], current env is ${configCtrl.env}"
                )
            }
            if (httpClient != configCtrl.getService(ICloudHttpClient::class.java)) {
                configCtrl.logCloudError(
                    "you have reset httpClient with cloudInstance[$productId]"
                )
            }
            errorReporter?.run {
                if (this != configCtrl.getService(ErrorReporter::class.java)) {
                    configCtrl.logCloudError(
                        "you have reset ExceptionHandler with cloudInstance[$productId]"
                    )
                }
            }
            statisticHandler?.run {
                if (this != configCtrl.getService(StatisticHandler::class.java)) {
                    configCtrl.logCloudError(
                        "you have reset StatisticHandler with cloudInstance[$productId]"
                    )
                }
            }
            retryPolicy?.run {
                if (this != configCtrl.getService(RetryPolicy::class.java)) {
                    configCtrl.logCloudError(
                        "you have reset IRetryPolicy with cloudInstance[$productId]"
                    )
                }
            }
            networkCallback.run {
                if (this != configCtrl.getService(NetworkCallback::class.java)) {
                    configCtrl.logCloudError(
                        "you have reset INetworkCallback with cloudInstance[$productId]"
                    )
                }
            }
            if (dataProviderFactory != configCtrl.dataProviderFactory) {
                configCtrl.logCloudError(
                    "you have set different dataProviderFactory with same " +
                        "cloudInstance[$productId].."
                )
            }
            if (entityConverterFactory != configCtrl.entityConverterFactory) {
                configCtrl.logCloudError(
                    "you have set different entityConverterFactory with same " +
                        "cloudInstance[$productId].."
                )
            }
            if (callAdapterFactories != configCtrl.callAdapterFactories) {
                configCtrl.logCloudError(
                    "you have set different entityAdaptFactories with same " +
                        "cloudInstance[$productId].."
                )
            }

            // Unlike the checks above, a log listener and a non-default handler are applied to the
            // cached instance.
            logListener?.let {
                configCtrl.logger.setLogListener(it)
            }
            if (defaultHandler != DeviceInfo2.getDefault() ) {
                configClasses?.run {
                    if (isNotEmpty())
                        configCtrl.setDefaultHandler(defaultHandler, *this)
                }
            }

            // A fresh build passes config classes as preload services, but a reused instance
            // registers them here, which may trigger a delayed update under registerConfigClasses'
            // rules.
            configCtrl.registerConfigClasses(configClasses)
            configCtrl.logger.info(
                "CloudConfig", "use cached cloudConfig Instance..."
            )
        }


    }

}
