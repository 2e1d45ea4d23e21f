/*
 * Shows one points account, chosen by the index in its arguments, from the shared
 * GlobalVariable.accountInfo list. When its view is created it fills in the balances, shows or
 * hides the cash-exchange and mall buttons from the account's exchange types, adds a child record
 * fragment and wires the click handlers. On every resume it stores its index as the current
 * account and refreshes the balances and the tips text. The tips prefer rule text from the hosting
 * AccountActivity and fall back to local strings. Every read goes through index, so it must be a
 * valid position in the shared list.
 */
package com.heytap.ocsp.client.points.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ActivityNavigator;
import app.util.NumberFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.dialog.TipsBindCardDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.UserType;
import com.heytap.ocsp.client.points.fragment.PointsExchangeRecordFragment;
import com.heytap.ocsp.client.user.mall.MallActivity;
import com.platform.oms.oauth.R;

public class AccountFragment extends Fragment {

    /**
     * Captured in onCreate and used for inflation, intents and the bind-card dialog.
     */
    Context context;
    /**
     * Position of this fragment's account in GlobalVariable.accountInfo; stays 0 when no arguments
     * were set.
     */
    int index;
    PointsExchangeRecordFragment pointsFragment;
    AccountViewHolder viewHolder;
    private TipsBindCardDialog bindCardDialog;

    /**
     * The index travels in the arguments bundle rather than a constructor, so a recreated fragment
     * reads the same value back in onCreate.
     */
    public static AccountFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs viewHolder, so it runs from onViewCreated after onCreateView has built the holder.
     */
    private void setupContent() {
        updateBalances();
        updateExchangeButtons();
        addPointsFragment();
    }

    /**
     * The dialog must already exist because its result listener is set here; onViewCreated creates
     * it first.
     */
    private void bindListeners() {
        viewHolder.mail.setOnClickListener(this::onMailClick);
        viewHolder.exchangeMoney.setOnClickListener(this::onExchangeClick);
        bindCardDialog.setResultListener(this::onBindCardResult);
        viewHolder.tips.setOnClickListener(this::onTipsClick);
    }

    private void onMailClick(View v) {
        startActivity(new Intent(context, MallActivity.class));
    }

    private void onExchangeClick(View v) {
        // Only the BIND_POSITIVE state, compared by enum name, opens the cash exchange screen with
        // this account's index; any other state shows the bind-card prompt.
        if (GlobalVariable.bindCard.name().equals(BindCardEnum.BIND_POSITIVE.name())) {
            Intent intent = new Intent(context, ExchangeCrashActivity.class);
            intent.putExtra("index", index);
            startActivity(intent);
        } else {
            bindCardDialog.showSafely();
        }
    }

    /**
     * A true result opens the bank screen in BINDING mode; a false result does nothing.
     */
    private void onBindCardResult(boolean isBind) {
        if (isBind) {
            ActivityNavigator.startBank(context, BindCardEnum.BINDING.value);
        }
    }

    // Toggle the tips between collapsed (3 lines) and fully expanded
    private void onTipsClick(View v) {
        // Any finite limit, including the one the layout starts with, expands on tap; only an
        // unlimited one collapses.
        if (viewHolder.tips.getMaxLines() == Integer.MAX_VALUE) {
            viewHolder.tips.setMaxLines(3);
        } else {
            viewHolder.tips.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Reuses a record fragment the child manager already holds, such as one restored after
     * recreation, so a second copy is not stacked in the same container.
     */
    private void addPointsFragment() {
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.pointsFragment);
        if (existing instanceof PointsExchangeRecordFragment) {
            pointsFragment = (PointsExchangeRecordFragment) existing;
            return;
        }
        pointsFragment = PointsExchangeRecordFragment.newInstance(index);
        // Runs from onViewCreated; the record fragment is added into the pointsFragment
        // container only when the child fragment manager does not already hold one.
        getChildFragmentManager().beginTransaction().add(R.id.pointsFragment, pointsFragment).commitAllowingStateLoss();
    }

    private void updateExchangeButtons() {
        // The exchange types are a string checked by substring: "1" shows the cash button, and "2"
        // or "3" shows the mall button. For example, "1,3" shows both buttons, and an empty or
        // null string hides both.
        if (!TextUtils.isEmpty(GlobalVariable.accountInfo.get(index).getExchangeTypes())) {
            if (GlobalVariable.accountInfo.get(index).getExchangeTypes().contains(String.valueOf(1))) {
                viewHolder.exchangeMoney.setVisibility(View.VISIBLE);
            } else {
                viewHolder.exchangeMoney.setVisibility(View.GONE);
            }
            if (GlobalVariable.accountInfo.get(index).getExchangeTypes().contains(String.valueOf(2))
                    || GlobalVariable.accountInfo.get(index).getExchangeTypes().contains(String.valueOf(3))) {
                viewHolder.mail.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mail.setVisibility(View.GONE);
            }
        } else {
            viewHolder.exchangeMoney.setVisibility(View.GONE);
            viewHolder.mail.setVisibility(View.GONE);
        }
    }

    private void updateTips() {
        // Exchange rate divided by 100 before formatting; for example, 250 becomes 2.5 and fills
        // the %s in the rate-based tips.
        String rate = NumberFormatUtils.formatNumber("" + GlobalVariable.accountInfo.get(index).getExRt() / 100f);
        StringBuilder stringBuilder = new StringBuilder();
        // Overseas builds skip the rule lookup and use fixed strings: three lines for an
        // accountType above 0, one line otherwise.
        if (Constants.IS_OVERSEA) {
            if (GlobalVariable.accountInfo.get(index).getAccountType() > 0) {
                stringBuilder.append(getString(R.string.string_0401));
                stringBuilder.append("\n");
                stringBuilder.append(getString(R.string.string_0402));
                stringBuilder.append("\n");
                stringBuilder.append(getString(R.string.string_0403));
            } else {
                stringBuilder.append(getString(R.string.string_0400));
            }
        } else {
            // Stays null when hosted elsewhere, which sends every branch below to the local
            // fallback strings.
            AccountActivity activity = null;
            if (getActivity() instanceof AccountActivity) {
                activity = (AccountActivity) getActivity();
            }
            // Type 3 accounts use rule types 1 and 2 formatted with "1", while other accounts use
            // rule types 3 and 4 formatted with the rate. For example, a type 5 account with
            // accountType 0 and no rule of type 4 gets string_03fe with the rate, a newline, and
            // then string_03fd.
            if (GlobalVariable.accountInfo.get(index).getType() == 3) {
                if (GlobalVariable.accountInfo.get(index).getAccountType() > 0) {
                    if (activity != null && !TextUtils.isEmpty(activity.getRuleText(1))) {
                        stringBuilder.append(String.format(activity.getRuleText(1), "1"));
                    } else {
                        stringBuilder.append(String.format(getString(R.string.string_03fc), "1"));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03f9));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03fa));
                    }
                } else {
                    if (activity != null && !TextUtils.isEmpty(activity.getRuleText(2))) {
                        stringBuilder.append(String.format(activity.getRuleText(
                                2), "1"));
                    } else {
                        stringBuilder.append(String.format(getString(R.string.string_03fb), "1"));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03f9));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03fa));
                    }
                }
            } else {
                if (GlobalVariable.accountInfo.get(index).getAccountType() > 0) {
                    if (activity != null && !TextUtils.isEmpty(activity.getRuleText(3))) {
                        stringBuilder.append(String.format(activity.getRuleText(
                                3), rate));
                    } else {
                        stringBuilder.append(String.format(getString(R.string.string_03ff), rate));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03fd));
                    }
                } else {
                    if (activity != null && !TextUtils.isEmpty(activity.getRuleText(4))) {
                        stringBuilder.append(String.format(activity.getRuleText(
                                4), rate));
                    } else {
                        stringBuilder.append(String.format(getString(R.string.string_03fe), rate));
                        stringBuilder.append("\n");
                        stringBuilder.append(getString(R.string.string_03fd));
                    }
                }
            }
        }
        // Tips are set only here, which onResume calls, so rules that arrive after the first
        // display show up on the next resume.
        viewHolder.tips.setText(stringBuilder);
    }

    @SuppressLint("SetTextI18n")
    private void updateBalances() {
        viewHolder.totalPoints.setText("" + GlobalVariable.accountInfo.get(index).getTotalPoint());
        viewHolder.balancePoints.setText("" + GlobalVariable.accountInfo.get(index).getPointBalance());
        // The frozen line appears only for a positive frozen amount, shown with thousands
        // separators.
        if (GlobalVariable.accountInfo.get(index).getFrozenPoints() > 0) {
            viewHolder.frozenPoints.setVisibility(View.VISIBLE);
            viewHolder.frozenPoints.setText(String.format(
                    getString(R.string.mine_point_freeze),
                    NumberFormatUtils.formatThousands("" + GlobalVariable.accountInfo.get(index).getFrozenPoints())));
        } else {
            viewHolder.frozenPoints.setVisibility(View.GONE);
        }
        if (GlobalVariable.accountInfo.get(index).getType() == UserType.USER_TYPE_EXTERNAL.getValue()) {
            // External users get (balance − frozen) / 10; for example, a balance of 1000 with 200
            // frozen gives 80.0 before formatting, shown after "¥ ".
            viewHolder.balanceMoney.setText(String.format("¥ %s", NumberFormatUtils.formatNumber("" + (GlobalVariable.accountInfo.get(index).getPointBalance() - GlobalVariable.accountInfo.get(index).getFrozenPoints()) / 10f)));
        } else {
            // Other users get (balance − frozen) × exchange rate / 1000; for example, 800
            // available at rate 250 gives 200.0.
            viewHolder.balanceMoney.setText(String.format("¥ %s", NumberFormatUtils.formatNumber("" + (GlobalVariable.accountInfo.get(index).getPointBalance() - GlobalVariable.accountInfo.get(index).getFrozenPoints()) * GlobalVariable.accountInfo.get(index).getExRt() / 1000f)));
        }
        // The money row is hidden in overseas builds but its text is still filled in above.
        viewHolder.balanceMoneyLayout.setVisibility(Constants.IS_OVERSEA ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Without arguments the index stays 0, the first account.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the context captured in onCreate, not the passed inflater, and does not
        // attach to the container because the fragment manager adds the view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_account, container, false);
        viewHolder = new AccountViewHolder(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With ViewPager2 only the current page is resumed, so this shared field tracks the
        // account being viewed; screens opened from here can read it.
        GlobalVariable.accountInfoIndex = index;
        Log.e("=====", "InfoIndex0=" + GlobalVariable.accountInfoIndex);
        // Refreshing on each resume shows balances changed by a screen opened from here, such as
        // the cash exchange.
        updateBalances();
        updateTips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the dialog is created before bindListeners sets its listener, and
        // setupContent adds the child fragment before the click handlers are wired.
        bindCardDialog = new TipsBindCardDialog(context);
        setupContent();
        bindListeners();
    }

    @SuppressLint("NonConstantResourceId")
    static class AccountViewHolder {
        @BindView(R.id.totalPoints)
        TextView totalPoints;
        @BindView(R.id.balancePoints)
        TextView balancePoints;
        @BindView(R.id.frozenPoints)
        TextView frozenPoints;
        @BindView(R.id.balanceMoney)
        TextView balanceMoney;
        @BindView(R.id.balanceMoneyLayout)
        LinearLayout balanceMoneyLayout;
        @BindView(R.id.exchangeMoney)
        ShapeTextView exchangeMoney;
        @BindView(R.id.mail)
        ShapeTextView mail;
        @BindView(R.id.tips)
        TextView tips;
        public AccountViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
