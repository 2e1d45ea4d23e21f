/*
 * Hosts the draft list: it sets the layout and title, then puts a new OlcDraftListFragment into
 * the container.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.olc.fragment.OlcDraftListFragment;
import com.platform.oms.oauth.R;

@SuppressLint("NonConstantResourceId")
public class OlcDraftActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olc_draft);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0342, TitleBarEnum.NORMAL);
        // Runs on every create, including after recreation, so a new fragment replaces whatever
        // the container held. commitAllowingStateLoss lets the commit go through even if state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, OlcDraftListFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
