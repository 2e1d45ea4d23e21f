/*
 * Base fragment that inflates a pull-to-refresh list and turns load outcomes into the list's
 * status display. onCreateView finds the views, links the empty and loading views to the
 * EmptyRecyclerView, shows LOADING, and then calls initList so subclasses can set up their list.
 * Subclasses load data themselves and report back through onLoadResult or onLoadFailed. Those
 * methods end the refresh or load-more animation and choose between data, empty and error states.
 * page, pageSize and firstLoad are kept for subclasses; nothing here changes them.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.util.ActivityUtils;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Response;

/**
 * 基础列表Fragment
 */
public abstract class BaseListFragment extends Fragment {

    protected FrameLayout rootLayout;
    protected LinearLayout containerLayout;
    protected FrameLayout overlayLayout;
    protected SmartRefreshLayout refreshLayout;
    protected EmptyRecyclerView recyclerView;
    protected LinearLayout emptyView;
    protected LinearLayout loadingView;
    protected int page = 1;
    protected int pageSize = 15;
    protected boolean firstLoad = true;

    /**
     * Returns early once the context is no longer valid, so no view is touched. The error state is
     * shown only when the list has nothing to display; items already shown stay visible.
     */
    public <K> void onLoadFailed(boolean refresh, List<K> list, Throwable t) {
        if (!ActivityUtils.isContextValid(getContext())) {
            return;
        }
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (list == null || list.isEmpty()) {
            recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA_AND_ERROR, t);
        }
    }

    /**
     * After a failed or non-success response, dataList decides the display. A non-empty list keeps
     * HAVE_DATA. Otherwise the server's status description is shown when a body exists, else plain
     * EMPTY_DATA.
     */
    public <T, K> void onLoadResult(boolean refresh, Response<ResponseMsg<T>> response, List<K> dataList) {
        if (!ActivityUtils.isContextValid(getContext())) {
            return;
        }
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // 10000 为成功状态码
        if (response == null || response.body() == null || response.body().getStatus().getCode() != 10000) {
            if (null != dataList && !dataList.isEmpty()) {
                recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.HAVE_DATA, null);
            } else if (null != response && null != response.body()) {
                recyclerView.showStatusWithText(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA, response.body().getStatus().getDescription(), null);
            } else {
                recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA, null);
            }
            return;
        }

        // On success only a refresh updates the status and re-enables load-more. After a
        // load-more, both are left to the subclass.
        if (refresh) {
            refreshLayout.setNoMoreData(false);
            if (null == dataList || dataList.isEmpty()) {
                recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA, null);
            } else {
                recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.HAVE_DATA, null);
            }
        }
    }

    public void showMessage(String msg) {
        recyclerView.setMessage(msg);
    }

    public boolean hasPadding() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_fragment, container,false);
        rootLayout = view.findViewById(R.id.root_layout);
        containerLayout = view.findViewById(R.id.container_layout);
        overlayLayout = view.findViewById(R.id.overlay_layout);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Returning false from hasPadding clears all padding on the refresh layout.
        if (!hasPadding()) {
            refreshLayout.setPadding(0, 0, 0, 0);
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        loadingView = view.findViewById(R.id.loading_view);
        emptyView = view.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLoadingView(loadingView);
        // LOADING is set before initList, so the loading view shows until the first onLoadResult
        // or onLoadFailed call changes the status.
        recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.LOADING, null);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        // Load-more may run even when the first page does not fill the screen, so a short list can
        // still fetch its next page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableOverScrollBounce(false);
        initList(refreshLayout, recyclerView);
        return view;
    }

    protected abstract void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("client", "current page is：" + getClass().getName());
    }
}
