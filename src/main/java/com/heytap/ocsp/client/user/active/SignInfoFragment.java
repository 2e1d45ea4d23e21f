/*
 * Shows the rules of a sign-in activity as the header of a RecyclerView. The details come from an
 * ActiveDetailResp passed through newInstance. onCreate reads them back from the arguments.
 * onCreateView inflates the list layout, and onViewCreated binds it and calls initData. initData
 * builds the adapter with the rule header and fills the rule texts. This order matters: initData
 * needs both detail and contentHolder set first.
 */
package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SignInfoFragment extends Fragment {

    /**
     * Read from the arguments in onCreate; every rule text in initData depends on it.
     */
    ActiveDetailResp detail;
    Context context;


    static class HeadContentViewHolder {
        @BindView(R.id.check_in_rule_tips)
        TextView checkInRuleTips;

        @BindView(R.id.info_1)
        TextView info1;
        @BindView(R.id.info_2)
        TextView info2;
        @BindView(R.id.info_3)
        TextView info3;
        @BindView(R.id.info_4)
        TextView info4;
        @BindView(R.id.info_5)
        TextView info5;

        HeadContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    HeadContentViewHolder headHolder;
    ContentViewHolder contentHolder;

    /**
     * The only way the arguments get set here. A fragment built any other way has no arguments,
     * and onCreate would dereference null.
     */
    public static SignInfoFragment newInstance(ActiveDetailResp activeDetailResp) {
        SignInfoFragment fragment = new SignInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("response", activeDetailResp);
        fragment.setArguments(args);
        return fragment;
    }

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
        // The fragment's context is captured once and reused for inflation and strings in the
        // later lifecycle calls.
        context = getContext();
        detail = (ActiveDetailResp) getArguments().getSerializable("response");

    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        contentHolder.simpleRv.setLayoutManager(linearLayoutManager);
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> stringAdapter = new StringAdapter(context);
        // The rule header is inflated against simpleRv without attaching; the adapter places it as
        // its header row. No string items are given to the adapter here.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_sign_info, contentHolder.simpleRv, false);
        headHolder = new HeadContentViewHolder(headerView);
        stringAdapter.addHeaderView(headerView);
        contentHolder.simpleRv.setAdapter(stringAdapter);

        // The header's text views are filled after the adapter takes the header view. They are the
        // same view objects, so the text still appears. Only info1 to info3 and the tips line get
        // text here.
        headHolder.checkInRuleTips.setText(String.format(getString(R.string.mine_check_in_rule_tips), detail.getDays()));
        headHolder.info1.setText(String.format(context.getString(R.string.mine_sign_in_rule1), detail.getNeedPoints(), detail.getDays()));
        headHolder.info2.setText(String.format(context.getString(R.string.mine_sign_in_rule2), detail.getDays()));
        // The feedback count fills both placeholders of the third rule.
        headHolder.info3.setText(String.format(context.getString(R.string.mine_sign_in_rule3), detail.getNeedFeedbackNum(),detail.getNeedFeedbackNum()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the context saved in onCreate rather than the inflater passed in.
        return LayoutInflater.from(context).inflate(R.layout.fragment_sign_info_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentHolder = new ContentViewHolder(view);
        initData();
    }
}
