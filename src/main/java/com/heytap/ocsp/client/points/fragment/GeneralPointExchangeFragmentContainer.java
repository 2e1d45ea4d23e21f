/*
 * Shows the general point balance, total, frozen points and their cash value, and lets the user
 * ask to exchange points for cash. onCreateView binds the views; onViewCreated then runs initData,
 * which creates both dialogs and attaches a PointsExchangeFragment, followed by bindListeners. The
 * host calls updatePoints to store balance, frozen points and rate and to redraw the figures. The
 * exchange button either prompts for card binding or opens the cash dialog. A confirmed amount
 * goes to applyExchange, which posts it and, on success, lowers the local balance and asks the
 * host activity and the child list to refresh.
 */
package com.heytap.ocsp.client.points.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.ExchangeCashDialog;
import com.heytap.ocsp.client.common.view.dialog.TipsBindCardDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.ApplyPointsExchangeReqVo;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.AccountPointsVo;
import com.heytap.ocsp.client.points.activity.PointsExchangeRecordActivity;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.heytap.ocsp.client.network.service.UserPointsService;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import utils.LogUtils;
import app.util.NumberFormatUtils;
import app.util.ToastUtils;

public class GeneralPointExchangeFragmentContainer extends Fragment {

    private final UserPointsService pointsService = ApiClient.getPointsService();
    private ViewHolder viewHolder;
    PointsExchangeFragment pointsExchangeFragment;

    public static GeneralPointExchangeFragmentContainer newInstance() {
        return new GeneralPointExchangeFragmentContainer();
    }

    private ExchangeCashDialog exchangeCashDialog;
    private TipsBindCardDialog tipsBindCardDialog;


    /**
     * These three are set by updatePoints and read by the money text, the dialog limit and
     * applyExchange; they stay 0 until updatePoints runs.
     */
    private long pointBalance;
    private long frozenPoints;
    private int exchangeRate;


    /**
     * Returns before creating the dialogs or the child fragment when getActivity() is null. The amount shown
     * here uses pointBalance as it stands at that moment.
     */
    private void initData() {
        if (getActivity() == null) {
            return;
        }
        exchangeCashDialog = new ExchangeCashDialog(getActivity());
        tipsBindCardDialog = new TipsBindCardDialog(getActivity());
        viewHolder.tips2.setText(getText(R.string.exchange_alert_content));
        // The activity's fragment manager keeps fragments across re-creation, so an existing
        // PointsExchangeFragment in flContainer is reused rather than a second one being added.
        Fragment existing = getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (existing instanceof PointsExchangeFragment) {
            pointsExchangeFragment = (PointsExchangeFragment) existing;
        } else {
            pointsExchangeFragment = PointsExchangeFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.flContainer, pointsExchangeFragment).commit();
        }

        // Usernames of exactly 11 characters use a fixed divisor of 10, so a balance of 500 shows
        // 50. All others use exchangeRate / 1000, so with rate 20 the same balance shows 500 × 20
        // / 1000 = 10.
        if (getAuthToken().getUsername().length() == 11) {
            viewHolder.tvPointsBalanceMoney.setText(String.format("¥ %s", NumberFormatUtils.formatDecimal(pointBalance / 10f)));
        } else {
            viewHolder.tvPointsBalanceMoney.setText(String.format("¥ %s", NumberFormatUtils.formatDecimal(pointBalance * exchangeRate / 1000f)));
        }
    }

    /**
     * Must run after initData, because the two dialogs it wires are created there.
     */
    private void bindListeners() {
        viewHolder.tvPointsExchange.setOnClickListener(this::onExchangeClick);
        exchangeCashDialog.setResultListener(this::onCashDialogResult);
        tipsBindCardDialog.setResultListener(this::onBindCardDialogResult);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        bindListeners();
    }

    protected AuthTokenDO getAuthToken() {

        return OCSPApplication.getInstance().getAuthToken();

    }

    /**
     * Only BindCardEnum.BIND_POSITIVE in GlobalVariable.bindCard opens the exchange dialog; every
     * other state shows the bind-card prompt. The dialog is offered balance minus frozen points,
     * e.g. 500 − 120 = 380.
     */
    private void onExchangeClick(View view) {

        // Compares enum names, so the check passes only when the stored state has the same name as
        // BIND_POSITIVE.
        if (!GlobalVariable.bindCard.name().equals(BindCardEnum.BIND_POSITIVE.name())) {
            tipsBindCardDialog.showSafely();
        } else {
            exchangeCashDialog.setMaxPoints(pointBalance - frozenPoints);
            exchangeCashDialog.showSafely();
        }

    }

    private void onCashDialogResult(boolean isPositive) {
        if (isPositive) {
            // The amount is read from the dialog before it is dismissed; the dialog closes
            // whichever button was pressed.
            applyExchange(exchangeCashDialog.getInputPoints());
        }
        exchangeCashDialog.dismissSafely();
    }

    private void onBindCardDialogResult(boolean isPositive) {
        if (isPositive) {
            // Only a positive answer calls ActivityNavigator.startBank with this fragment's
            // context; a negative answer does nothing here.
            ActivityNavigator.startBank(getContext(), 1);
        }
    }

    private void applyExchange(final long points) {
        ApplyPointsExchangeReqVo vo = new ApplyPointsExchangeReqVo();
        vo.setPoints(points);
        // enqueue runs the call asynchronously, so the callback can arrive after the fragment or
        // activity is gone; points is final so the callback can subtract it.
        pointsService.applyPointsExchange(vo).enqueue(new Callback<ResponseMsg>() {
            @Override
            public void onResponse(@Nullable Call<ResponseMsg> call,
                                   @Nullable Response<ResponseMsg> response) {

                // Every branch below touches getActivity() or the views, so this check comes first.
                if (!ActivityUtils.isAlive(getActivity())) {
                    return;
                }
                ResponseMsg ret = response.body();
                // Only a body with status code 10000 counts as success. The local balance is
                // lowered at once by the requested points, e.g. 500 − 200 = 300, before the host
                // reloads its figures.
                if (ret != null && ret.getStatus().getCode() == 10000) {
                    pointBalance -= points;
                    ((PointsExchangeRecordActivity) getActivity()).refreshPoints();
                    // This cast requires getActivity() to return a PointsExchangeRecordActivity; any other
                    // type throws ClassCastException.
                    pointsExchangeFragment.refresh();
                    LogUtils.showMessage(getContext(),getString(R.string.apply_points_exchange_success));

                } else if (response.code() == 200 && ret != null) {
                    // An HTTP 200 with a body but another status code shows a message: code 21006
                    // uses the points_poor string, and any other code uses the server's
                    // description.
                    if(ret.getStatus().getCode() == 21006){
                        ToastUtils.showToast(getString(R.string.points_poor));
                    }else {
                        ToastUtils.showToast(ret.getStatus().getDescription());
                    }

                } else {
                    ToastUtils.showToastRes(R.string.server_exception);

                }

            }

            @Override
            public void onFailure(@Nullable Call<ResponseMsg> call, @Nullable Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to container; the holder is bound right away so onViewCreated
        // and updatePoints can use its fields.
        View v = inflater.inflate(R.layout.fragment_point_exchange, container, false);
        viewHolder = new ViewHolder(v);
        return v;
    }

    /**
     * Requires the view to exist, since every step writes to the holder's views.
     */
    @SuppressLint("SetTextI18n")
    public void updatePoints(AccountPointsVo accountPoint) {

        viewHolder.tvPointsBalance.setText(NumberFormatUtils.formatThousands(String.valueOf(accountPoint.getPointBalance())));
        viewHolder.tvPointsTotal.setText(NumberFormatUtils.formatThousands(String.valueOf(accountPoint.getTotalPoint())));

        pointBalance = accountPoint.getPointBalance();
        frozenPoints = accountPoint.getFrozenPoints();
        exchangeRate = accountPoint.getExRt();

        // Only a positive count shows the frozen line, formatted with thousands separators into
        // status_frozen_points.
        if (frozenPoints > 0) {
            viewHolder.tvFrozenPoints.setVisibility(View.VISIBLE);
            viewHolder.tvFrozenPoints.setText(String.format(getString(R.string.status_frozen_points), NumberFormatUtils.formatThousands(frozenPoints + "")));
        }

        // Here the money excludes frozen points. Balance 500 with 120 frozen gives 380, shown as
        // 38 for 11-character usernames, and with rate 25 as 380 × 25 / 1000 = 9.5 otherwise.
        if (getAuthToken().getUsername().length() == 11) {
            viewHolder.tvPointsBalanceMoney.setText("¥ " + NumberFormatUtils.formatDecimal((pointBalance - frozenPoints) / 10f));
            viewHolder.tips.setText(String.format(getString(R.string.tips_exchange_tips), "1"));

        } else {
            viewHolder.tvPointsBalanceMoney.setText("¥ " + NumberFormatUtils.formatDecimal((pointBalance - frozenPoints) * exchangeRate / 1000f));
            // The tip shows the rate divided by 100, so 25 becomes 0.25; the 11-character branch
            // fixes it at 1.
            viewHolder.tips.setText(String.format(getString(R.string.tips_exchange_tips), NumberFormatUtils.formatDecimal(exchangeRate / 100f)));
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so
     * these fields must stay non-private.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {


        @BindView(R.id.tv_balanceMoney)
        TextView tvPointsBalanceMoney;
        @BindView(R.id.tv_pointsBalance)
        TextView tvPointsBalance;

        @BindView(R.id.tv_pointsTotal)
        TextView tvPointsTotal;

        @BindView(R.id.tv_pointsExchange)
        ShapeTextView tvPointsExchange;

        @BindView(R.id.tv_frozen_points)
        TextView tvFrozenPoints;

        @BindView(R.id.tv_tips)
        TextView tips;

        @BindView(R.id.tv_tips2)
        TextView tips2;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
