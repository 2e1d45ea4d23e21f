/*
 * Shows one list of ranked user names, chosen by the position argument. newInstance stores the
 * position, onCreate reads it back, and onCreateView inflates the layout and binds the holder.
 * onViewCreated then sets up the list and its adapter before loadRanking sends the request, whose
 * callback fills that adapter.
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
import com.heytap.ocsp.client.fenum.RankingSourceType;
import com.heytap.ocsp.client.network.domain.req.UserMonthRankingReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserMonthRankingResp;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * One page of RankingActivity, by tab position: 0 and 1 rank by points, 2 by feedback. The list
 * holds one row per ranked user's name.
 */
public class RankingFragment extends TaskBaseFragment {
    /**
     * Created in onViewCreated. The ranking callback writes into it, so it must exist before
     * loadRanking runs.
     */
    RankingAdapter adapter;
    /**
     * Taken in onCreate. It is later used for inflating, the layout manager, the adapter and the
     * request callback.
     */
    Context context;
    ContentViewHolder holder;
    int position;

    /**
     * Passes the position through the arguments Bundle rather than a constructor parameter, so
     * Android restores it when it recreates the fragment.
     */
    public static RankingFragment newInstance(int position) {
        RankingFragment fragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadRanking() {
        // The first argument is always 0 here. Any position other than 2, including values above
        // 2, falls back to POINT_ALL; for example, position 1 sends POINT_ALL.value.
        UserMonthRankingReq req = new UserMonthRankingReq(0,
                (position == 2 ? RankingSourceType.FEEDBACK_ALL : RankingSourceType.POINT_ALL).value);
        ApiFactory.createCommunityApi().getUserMonthRanking(req).enqueue(new ResponseCallback<UserMonthRankingResp>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<UserMonthRankingResp>> response, ResponseMsg<UserMonthRankingResp> result, UserMonthRankingResp data) {
                // Keeps only each user's name, in the order the server sent them, and hands the
                // whole list to replaceData.
                List<String> names = new ArrayList<>();
                for (UserMonthRankingResp.UserPointsListBean user : data.getUserPointsList()) {
                    names.add(user.getName());
                }
                adapter.replaceData(names);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Without arguments, position stays 0, so the point ranking is requested.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View layout = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
        // The layout is wrapped in a ViewHolder only to reuse Butter Knife binding for simpleRv.
        // It is not handed to any adapter here.
        holder = new ContentViewHolder(layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder.simpleRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RankingAdapter(context);
        holder.simpleRv.setAdapter(adapter);
        // Called after setAdapter, so the callback always finds an adapter to fill.
        loadRanking();
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by the generated RankingFragment$ContentViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.id_07a8)
        RecyclerView simpleRv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
