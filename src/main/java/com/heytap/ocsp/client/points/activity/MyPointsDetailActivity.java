/*
 * Shows a points-detail fragment for one account and lets the user switch accounts from a popup in
 * the title bar. When GlobalVariable.accountInfo is empty, the accounts are loaded first behind a
 * loading state and the fragment is shown afterwards; otherwise it is shown at once. The fragment
 * opens on the first account. The picker lists accounts in accountInfo order, so a selected
 * position is used directly as an index into that list.
 */
package com.heytap.ocsp.client.points.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearPopupListWindow;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.points.fragment.PointsDetailFragment;
import com.platform.oms.oauth.R;

import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;

import app.util.AccountLoader;

import titlebar.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MyPointsDetailActivity extends BaseActivity {
    PointsDetailFragment contentFragment;
    NearPopupListWindow popupWindow;
    /**
     * Popup entries, rebuilt from GlobalVariable.accountInfo each time the picker is set up.
     */
    List<PopupListItem> accountItems = new ArrayList<>();

    private void loadAccounts() {
        showLoading();
        // On success the fragment is shown; on failure an error state with the message replaces
        // the content.
        AccountLoader.load(this, (state, errorMsg) -> MyPointsDetailActivity.this.onAccountsLoaded(state, errorMsg));
    }

    private void initAccountPicker() {
        TitleBarHelper.setRightIcon(this, titleHolder.mainRightTitle, R.drawable.ic_select_accounts);
        // With one account or none there is nothing to switch to: the title button is hidden and
        // no popup is created, so showAccountPopup does nothing.
        if (GlobalVariable.accountInfo.size() <= 1) {
            titleHolder.mainRightTitle.setVisibility(View.INVISIBLE);
        } else {
            // The title starts on the first account's name to match the fragment created for index
            // 0.
            titleHolder.mainRightTitle.setText(GlobalVariable.accountInfo.get(0).getAccountName());
            accountItems.clear();
            for (int i = 0; i < GlobalVariable.accountInfo.size(); i++) {
                PopupListItem item = new PopupListItem(GlobalVariable.accountInfo.get(i).getAccountName(), true);
                accountItems.add(item);
            }
            popupWindow = new NearPopupListWindow(this);
            popupWindow.setDismissTouchOutside(true);
            popupWindow.setMode(1);
            DefaultAdapter adapter = new SingleSelectAdapter(this, accountItems);
            popupWindow.setAdapter(adapter);
            adapter.setItemSelectedListener((adapter1, pos) -> onAccountSelected(adapter1, pos));
        }
    }

    private void showAccountFragment() {
        // Without any accounts the fragment is still created, with type 0 and a null name.
        int accountType = 0;
        String accountName = null;
        if (GlobalVariable.accountInfo.size() > 0) {
            accountType = GlobalVariable.accountInfo.get(0).getAccountType();
            accountName = GlobalVariable.accountInfo.get(0).getAccountName();
        }
        contentFragment = PointsDetailFragment.newInstance(accountType, accountName);
        // commitAllowingStateLoss lets this run from the asynchronous account-load callback even
        // after the activity state is saved, though the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, contentFragment).commitAllowingStateLoss();
        // The picker is built after contentFragment exists because the selection handler calls
        // setAccount on it.
        initAccountPicker();
    }

    private void initListeners() {
        titleHolder.mainRightTitle.setOnClickListener(v -> showAccountPopup(v));
    }

    private void onAccountsLoaded(boolean state, String errorMsg) {
        if (state) {
            showLoadResult(true, 0, null);
            showAccountFragment();
        } else {
            showResultState(false, errorMsg, null);
        }
    }

    /**
     * The position maps to the same index in both accountItems and GlobalVariable.accountInfo.
     */
    private void onAccountSelected(DefaultAdapter adapter, int index) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        titleHolder.mainRightTitle.setText(accountItems.get(index).getTitle());
        contentFragment.setAccount(GlobalVariable.accountInfo.get(index).getAccountType(), GlobalVariable.accountInfo.get(index).getAccountName());
    }

    private void showAccountPopup(View anchor) {
        // Shows the popup only when the picker was built and the popup is not already open.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.show(anchor);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points_detail);
        bindViews(findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        titleView = findViewById(R.id.fragment_title);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.points_detail_title, TitleBarEnum.RIGHT_TEXT);
        titleHolder.mainRightTitle.setTypeface(null, Typeface.NORMAL);
        // Decides whether accounts must be fetched before anything can be displayed.
        if (GlobalVariable.accountInfo.size() == 0) {
            loadAccounts();
        } else {
            showAccountFragment();
        }
        initListeners();
    }
}
