/*
 * Serves one value as a Resource LiveData that first reflects the database and can refresh it from
 * the network. handle() emits loading, then loadLocal reads the database once and asks
 * shouldFetch. A fetch shows the database value as loading while the call runs. On success it
 * saves the data on the disk executor, reloads it on the main thread and emits success. On failure
 * it emits an error carrying the cached value. currentSource records the source still attached, so
 * the next handle() can detach it.
 */
package com.melnoren;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Objects;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.ProtocolCommand;

/**
 * NetWork / DB 数据统一做一层数据缓存
 * <p>
 * A generic class that can provide a resource backed by both the database and the network.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> implements ProtocolCommand<ResultType> {

    /**
     * diskIO runs saveCallResult; mainThread returns to the thread that setValue and addSource
     * require.
     */
    private final AppExecutors executors;

    private final MediatorLiveData<Resource<ResultType>> result;

    /**
     * The database source still feeding result once a load settles; the next load removes it first
     * so the earlier load stops emitting.
     */
    private LiveData<ResultType> currentSource;

    /**
     * Starts no work; nothing is loaded until handle() is called.
     */
    @MainThread
    protected NetworkBoundResource() {
        executors = AppExecutors.getInstance();
        result = new MediatorLiveData<>();
    }

    /**
     * Always the same mediator, so observers attached before or after handle() see one stream.
     */
    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Loading with no data goes out first, so observers can show progress before any database
     * value arrives.
     */
    @Override
    public void handle() {
        setResult(Resource.loading(null));
        loadLocal();
    }

    private void loadLocal() {
        // If loadFromDb returns that same LiveData again, MediatorLiveData would reject re-adding
        // it with a new observer unless it is removed here.
        if (currentSource != null) {
            result.removeSource(currentSource);
        }
        final LiveData<ResultType> source = loadFromDb();
        // One-shot observer: it takes only the first database value, then removes itself before
        // deciding.
        result.addSource(source, newData -> {
            result.removeSource(source);
            // That first value may be null when nothing is cached.
            if (shouldFetch(newData)) {
                //判断数据是否需要从网络更新
                fetchFromNetwork(source);
            } else {
                currentSource = source;
                // No fetch: the source stays attached. Every value it emits, including the current
                // one redelivered on re-attach, is published as Resource.error with code 2000 and
                // that code's matched message, carrying the value as data.
                result.addSource(source, value ->
                        setResult(Resource
                                .error(Integer.parseInt("2000"), StatusCodeUtil.matchResultMsg("2000"), value)));
            }
        });
    }

    /**
     * Must run on the main thread because it calls setValue; an equal value is dropped, so
     * re-attaching a source does not re-notify observers.
     */
    @MainThread
    private void setResult(@NonNull Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(@NonNull final LiveData<ResultType> dbSource) {
        // The cache key is read afresh for each fetch.
        LiveData<CoreResponse<RequestType>> apiResponse = createCall(getCacheKey());

        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly
        result.addSource(dbSource,
                newData -> setResult(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are detached before branching, so the loading observer on dbSource
            // cannot overwrite the result emitted next.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            // Non-null data counts as success, whatever the code or error fields hold.
            if (response.getData() != null) {
                // extractData and saveCallResult run off the main thread.
                executors.diskIO().execute(() -> {
                    saveCallResult(extractData(response));
                    executors.mainThread().execute(() ->
                            {
                                // Reads the database again, so the success value is what was
                                // stored rather than the raw response.
                                currentSource = loadFromDb();
                                result.addSource(currentSource,
                                        newData -> setResult(Resource.success(newData)));
                            }
                    );
                });
            } else {
                // The failure hook runs before the error is published.
                onFetchFailed();
                currentSource = dbSource;
                result.addSource(currentSource,
                        newData -> {
                            // Prefers the structured error's code and message, otherwise the
                            // response's own code and message.
                            if (response.getError() != null) {
                                setResult(Resource.error(response.getError().code, response.getError().message, newData));
                            } else {
                                setResult(Resource.error(response.getCode(), response.message, newData));
                            }
                        });
            }
        });

    }

    /**
     * Called on the disk executor only when getData() is non-null; override to convert the data
     * before it is saved.
     */
    protected RequestType extractData(CoreResponse<RequestType> response) {
        return response.getData();
    }

    /**
     * Called on the main thread when the response has no data.
     */
    protected void onFetchFailed() {
    }

    /**
     * Read on the main thread once per fetch and passed to createCall.
     */
    protected abstract String getCacheKey();

    // Called to save the result of the API response into the database
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    // Called with the data in the database to decide whether to fetch
    // potentially updated data from the network.
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    // Called to get the cached data from the database
    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    // Called to create the API call.
    @NonNull
    @MainThread
    protected abstract LiveData<CoreResponse<RequestType>> createCall(String cacheKey);

}
