/*
 * Base for list screens. It inflates a shared layout holding a swipe-refresh container, an
 * EmptyRecyclerView, a loading layout and an empty view, starts the list in its loading state,
 * then hands the views to the subclass through initComponents. Subclasses supply refresh and
 * load-more, using the protected paging fields and asyncHandler, which posts work to a background
 * HandlerThread that is started in the constructor and stopped in onDestroy.
 */
package com.heytap.ocsp.client.common.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;

public abstract class BasicListFragment extends Fragment {
    protected EmptyRecyclerView rvList;
    protected SwipeRefreshLayout swipeRefreshLayout;


    protected TextView emptyView_text;

    // 分页相关参数
    protected int pageNum = 1;
    /**
     * Paging state for subclasses: pageNum starts at 1, pageSize asks for 10 items per request,
     * and hasMore tells whether a further page may exist.
     */
    protected int pageSize = 10;
    protected boolean hasMore = true;
    protected LinearLayout emptyView;
    protected boolean scrollUp = false;
    protected RelativeLayout loadingLayout;
    protected Handler asyncHandler;
    private HandlerThread handlerThread;

    /**
     * The worker thread starts as soon as the fragment object is constructed, before any view
     * exists, so asyncHandler is ready by the time onCreateView runs.
     */
    public BasicListFragment() {
        // 初始化异步线程
        handlerThread = new HandlerThread("RefreshListThread");
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_layout, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        rvList = view.findViewById(R.id.rv_list);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        emptyView = view.findViewById(R.id.empty_view);
        emptyView_text = view.findViewById(R.id.empty_text);

        //设置emptyView
        rvList.setEmptyView(emptyView);
        //设置loading的布局
        rvList.setLoadingView(loadingLayout);
        // The list opens in the loading state and stays there until a later updateStatus call
        // changes it.
        rvList.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.LOADING, null);

        // Called last so subclasses receive views already wired to the empty and loading layouts.
        initComponents(swipeRefreshLayout, rvList);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish, then stops the looper; both
        // references are cleared afterward.
        handlerThread.quitSafely();
        asyncHandler = null;
        handlerThread = null;
    }

    /**
     * Reads the token held by the application object; the fragment must be attached, since
     * getActivity is dereferenced directly.
     */
    protected AuthTokenDO getAuthToken() {
        return ((OCSPApplication) getActivity().getApplication()).getAuthToken();
    }

    protected abstract void initComponents(SwipeRefreshLayout swipeRefreshLayout, EmptyRecyclerView recyclerView);

    /**
     * 刷新数据
     */
    protected abstract void refreshData(boolean firstLoad);

    /**
     * 加载更多
     */
    protected abstract void loadMoreData();
}
