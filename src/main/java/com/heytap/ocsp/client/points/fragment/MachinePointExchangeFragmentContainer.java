/*
 * Shows the machine point total and balance, hosts a MachinePointListFragment in a child
 * container, and opens MallActivity from the mail button. The host hands in an AccountPointsVo
 * through setAccountPoints, and onResume draws its trail point figures. After onCreateView has
 * bound the views, onViewCreated adds the list fragment and wires the button.
 */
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

import app.util.NumberFormatUtils;

public class MachinePointExchangeFragmentContainer extends Fragment {

    public static MachinePointExchangeFragmentContainer newInstance() {
        return new MachinePointExchangeFragmentContainer();
    }

    AccountPointsVo accountPoints;
    private ViewHolder viewHolder;

    /**
     * Does nothing when getActivity() is null, so no list fragment is added in that case.
     */
    private void initFragment() {
        if (getActivity() == null) {
            return;
        }
        // The child fragment manager restores its fragments after re-creation, so a list already
        // in fl_container_status is kept and no second one is added.
        if (getChildFragmentManager().findFragmentById(R.id.fl_container_status) != null) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container_status, MachinePointListFragment.newInstance()).commit();

    }

    private void bindListeners() {
        viewHolder.tvMail.setOnClickListener(this::onMailClick);
    }

    private void onMailClick(View view) {

        // Opens the mall as a new activity from this fragment's context; the intent carries no
        // extras.
        startActivity(new Intent(getContext(), MallActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Before setAccountPoints has been called there is nothing to show, so the views keep
        // their layout text.
        if (accountPoints == null) {
            return;
        }
        // Reads the trail point fields of AccountPointsVo, formatted with thousands separators.
        viewHolder.machinePointTotal.setText(NumberFormatUtils.formatThousands(String.valueOf(accountPoints.getTotalTrailPoint())));
        viewHolder.machinePointBalance.setText(NumberFormatUtils.formatThousands(String.valueOf(accountPoints.getTrailPointBalance())));


    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
        bindListeners();
    }

    /**
     * Stores the value without touching any view; it is shown on the next onResume call.
     */
    public void setAccountPoints(AccountPointsVo accountPoints) {
        this.accountPoints = accountPoints;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching; binding the holder here lets onViewCreated and onResume
        // reach the views.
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
