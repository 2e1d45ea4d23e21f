/*
 * Shows the previous day's sign-in results and the last activity as the header of a RecyclerView,
 * taken from an ActiveDetailResp passed through newInstance. The lifecycle order is onCreate, then
 * onCreateView, then onViewCreated, then initData. onCreate reads the detail from the arguments,
 * and onCreateView inflates the list layout. onViewCreated binds the holder and calls initData,
 * which builds the adapter with the header. initData then decides which header sections show.
 */
package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.network.domain.resp.ActiveDetailResp;

import app.adapter.BaseRecyclerAdapter;

public class SignLastFragment extends Fragment {

    /**
     * Set in onCreate from the arguments; initData reads the last-activity info and the finish and
     * fail counts from it.
     */
    ActiveDetailResp detail;
    Context context;

    @SuppressLint("NonConstantResourceId")
    static class HeadContentViewHolder {

        @BindView(R.id.yesterday_layout)
        RelativeLayout yesterdayLayout;
        @BindView(R.id.finish_number)
        TextView finishNumber;
        @BindView(R.id.fail_number)
        TextView failNumber;

        @BindView(R.id.stage)
        TextView stage;
        @BindView(R.id.finish_text)
        TextView finishText;
        @BindView(R.id.carve_up_text)
        TextView carveUpText;
        @BindView(R.id.status_text)
        TextView statusText;

        @BindView(R.id.last_layout)
        LinearLayout lastLayout;


        HeadContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    HeadContentViewHolder headHolder;
    ContentViewHolder contentHolder;

    /**
     * The only place the arguments are set; onCreate expects them and dereferences them without a
     * check.
     */
    public static SignLastFragment newInstance(ActiveDetailResp activeDetailResp) {
        SignLastFragment fragment = new SignLastFragment();
        Bundle args = new Bundle();
        args.putSerializable("response", activeDetailResp);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {
        @BindView(R.id.simple_rv)
        RecyclerView simpleRv;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        detail = (ActiveDetailResp) getArguments().getSerializable("response");
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        contentHolder.simpleRv.setLayoutManager(linearLayoutManager);
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> stringAdapter = new StringAdapter(context);
        // The header is inflated against simpleRv without attaching; the adapter adds it as its
        // header row.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_sign_last, contentHolder.simpleRv, false);
        headHolder = new HeadContentViewHolder(headerView);
        stringAdapter.addHeaderView(headerView);
        contentHolder.simpleRv.setAdapter(stringAdapter);
        // With a last activity, its name, finish count and divided points are shown, and
        // statusText is hidden. Without one, the whole last-activity block is hidden.
        if (detail.getLastActiveInfo() != null) {
            headHolder.lastLayout.setVisibility(View.VISIBLE);
            headHolder.stage.setText(detail.getLastActiveInfo().getName());
            headHolder.finishText.setText(String.format(getString(R.string.mine_finish_check_in), detail.getLastActiveInfo().getFinishNum()));
            headHolder.carveUpText.setText(String.format(getString(R.string.string_05e7), detail.getLastActiveInfo().getDividedPoints()));
            headHolder.statusText.setVisibility(View.GONE);
        } else {
            headHolder.lastLayout.setVisibility(View.GONE);
        }

        // This check runs after the one above and can override it. A finish count of 0 hides the
        // last-activity block even when last-activity info exists. Example: finishNum 0 with a
        // last activity present leaves both sections GONE.
        if (detail.getFinishNum() == 0) {
            headHolder.yesterdayLayout.setVisibility(View.GONE);
            headHolder.lastLayout.setVisibility(View.GONE);
        } else {
            headHolder.yesterdayLayout.setVisibility(View.VISIBLE);
            // The finish and fail counts both go through the same string_0550 template.
            headHolder.finishNumber.setText(String.format(getString(R.string.string_0550), detail.getFinishNum()));
            headHolder.failNumber.setText(String.format(getString(R.string.string_0550), detail.getFailNum()));

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same list layout that SignInfoFragment uses, with the context saved in
        // onCreate.
        return LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentHolder = new ContentViewHolder(view);
        initData();
    }
}
