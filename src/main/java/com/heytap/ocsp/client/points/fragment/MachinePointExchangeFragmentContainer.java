package com.heytap.ocsp.client.points.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.vo.AccountPointsVo;
import com.heytap.ocsp.client.user.mall.MallActivity;

import utils.NumberFormatUtils;

/**
 * Shows total and remaining trail points from accountPoints, and hosts MachinePointListFragment in
 * R.id.fl_container_status.
 */
public class MachinePointExchangeFragmentContainer extends Fragment {

    public static MachinePointExchangeFragmentContainer newInstance() {
        MachinePointExchangeFragmentContainer fragment = new MachinePointExchangeFragmentContainer();
        return fragment;
    }

    AccountPointsVo accountPoints;
    private ViewHolder viewHolder;

    /**
     * Does nothing when i() is null, so no list fragment is added in that case.
     */
    private void initFragment() {
        if (i() == null) {
            return;
        }
        i().u().l()
                .b(R.id.fl_container_status, MachinePointListFragment.newInstance()).h();

    }

    private void bindListeners() {
        viewHolder.tvMail.setOnClickListener(this::onMailClick);
    }

    /**
     * Starts MallActivity with no extras.
     */
    private void onMailClick(View view) {

        Class<?> clz = (MallActivity.class);
        startActivity(new Intent(q(), clz));
    }


    /**
     * Views are filled from accountPoints only here. With no value set yet, this returns and the
     * views keep their layout text.
     */
    @Override
    public void J0() {
        super.J0();
        if (accountPoints == null) {
            return;
        }
        viewHolder.machinePointTotal.setText(NumberFormatUtils.formatInteger(String.valueOf(accountPoints.getTotalTrailPoint())));
        viewHolder.machinePointBalance.setText(NumberFormatUtils.formatInteger(String.valueOf(accountPoints.getTrailPointBalance())));


    }

    @Override
    public void N0(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.N0(view, savedInstanceState);
        initFragment();
        bindListeners();
    }

    /**
     * Stores the value without touching any view; it is shown on the next J0 call.
     */
    public void setAccountPoints(AccountPointsVo accountPoints) {
        this.accountPoints = accountPoints;
    }


    @Override
    public View s0(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_mechine_points_exchange, container, false);
        viewHolder = new ViewHolder(v);

        return v;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.tv_machine_point_total)
        TextView machinePointTotal;

        @BindView(R.id.tv_machine_point_balance)
        TextView machinePointBalance;

        @BindView(R.id.tv_mail)
        ShapeTextView tvMail;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
