/*
 * Shows the hot community articles as a vertical list and opens an article's detail screen when it
 * is tapped. onCreate keeps the context. onCreateView inflates the layout and binds the list view.
 * onViewCreated sets up the list, then requests the community config. A successful reply fills the
 * adapter, and a click copies the tapped item into an ArticleVo for navigation.
 */
package com.heytap.ocsp.client.mine.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.community.CommunityArticleAdapter;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;

import app.api.ApiFactory;

import app.util.ActivityNavigator;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

public class HotArticleFragment extends TaskBaseFragment {

    /**
     * Set in onCreate and used for inflation, list setup, the callback and navigation.
     */
    Context context;

    /**
     * Holds the fragment's root view, not a list row, so simpleRv is reachable after onCreateView.
     */
    ContentViewHolder viewHolder;

    /**
     * Created in onViewCreated; both the click listener and the response callback read it.
     */
    CommunityArticleAdapter adapter;

    /**
     * The call is asynchronous, so the list stays empty until onSuccess runs.
     */
    private void loadHotArticles() {
        ApiFactory.createCommunityApi().getCommunityConfig()
                .enqueue(new ResponseCallback<CommunityNewResp>(context) {
                    @Override
                    public void onSuccess(
                            Response<ResponseMsg<CommunityNewResp>> response,
                            ResponseMsg<CommunityNewResp> responseMsg,
                            CommunityNewResp data) {
                        // showArticles calls a method on data, so a reply must carry a non-null
                        // body.
                        showArticles(data);
                    }

                    // This handler and the two below have empty bodies, so any failure leaves the
                    // list as it was.
                    @Override
                    public void onNetworkError(Throwable throwable) {

                    }

                    @Override
                    public void onServerError(int code, String msg) {

                    }

                    @Override
                    public void onHttpError(int httpCode) {

                    }

                });
    }

    @SuppressLint("SetTextI18n")
    private void showArticles(CommunityNewResp resp) {
        // Replaces the adapter's rows with the dynamics article list from the config reply.
        adapter.setData(resp.getDynamicsArticleList());
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener((v, position) -> onArticleClick(v, position));
    }

    /**
     * 点击事件
     *
     * @param viewHolder 列表子项
     * @param position   索引
     */
    private void onArticleClick(View viewHolder, int position) {
        // Only the id, title and introduction are copied, so the detail screen gets just these
        // three fields.
        ArticleVo vo = new ArticleVo();
        // Position must be within adapter.getData(), which is read once per field.
        vo.setId(adapter.getData().get(position).getId());
        vo.setTitle(adapter.getData().get(position).getTitle());
        vo.setIntroduction(adapter.getData().get(position).getIntroduction());
        ActivityNavigator.startArticleDetail(context, vo);
    }

    public static HotArticleFragment newInstance() {
        return new HotArticleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);

        viewHolder = new ContentViewHolder(contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        viewHolder.simpleRv.setLayoutManager(manager);

        // The adapter must exist before the two calls below, since both use it.
        adapter = new CommunityArticleAdapter(context);
        viewHolder.simpleRv.setAdapter(adapter);

        setItemClickListener();
        loadHotArticles();
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simple_rv)
        RecyclerView simpleRv;

        public ContentViewHolder(View itemView) {
            super(itemView);

            // Fills simpleRv through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
