/*
 * Shows leaderboard articles in a fragment through TestSkillAdapter. onCreate stores the context,
 * and onCreateView inflates the same layout as the recommended-task fragment and binds its list.
 * onViewCreated attaches a fresh adapter and then fetches the articles, whose successful result
 * replaces the adapter's items.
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
import com.heytap.ocsp.client.network.domain.resp.LeaderboardArticleResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 考证技巧
 */
public class TestSkillFragment extends TaskBaseFragment {
    TestSkillAdapter adapter;
    Context context;
    ContentViewHolder holder;

    private void loadArticles() {

        // A single asynchronous request with no paging; on success the whole returned list is
        // shown, and a server error is ignored, so the list keeps its earlier content.
        ApiFactory.createCommunityApi().getLeaderboardArticles().enqueue(new ResponseCallback<List<LeaderboardArticleResp>>(context) {

            @Override
            public void onSuccess(Response<ResponseMsg<List<LeaderboardArticleResp>>> response, ResponseMsg<List<LeaderboardArticleResp>> result, List<LeaderboardArticleResp> rs) {
                showArticles(rs);
            }

            @Override
            public void onServerError(int code, String message) {
            }
        });
    }


    public static TestSkillFragment newInstance() {
        return new TestSkillFragment();
    }

    @SuppressLint("SetTextI18n")
    private void showArticles(List<LeaderboardArticleResp> response) {
        // Replaces rather than appends, so each load shows only the latest response.
        adapter.replaceData(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the inflation, the adapter and the request callback below, which all use it
        // instead of the inflater's context.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
        holder = new ContentViewHolder(layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.simpleRv.setLayoutManager(manager);
        adapter = new TestSkillAdapter(context);
        holder.simpleRv.setAdapter(adapter);
        // Called after setAdapter, so the adapter already exists when showArticles runs from the
        // callback.
        loadArticles();
    }

    /**
     * Exists only so that ButterKnife can bind the single list view of the root layout.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_07a8)
        RecyclerView simpleRv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
