/*
 * Hosts an OlcModuleViewFragment built from the "recaptureMasterId" extra and routes back actions
 * through it. While the fragment reports its search as visible, back resets the search instead of
 * leaving the screen.
 */
package com.heytap.ocsp.client.olc.activity;

import android.os.Bundle;
import android.view.View;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.olc.fragment.OlcModuleViewFragment;

public class OlcModuleViewActivity extends BaseActivity {
    OlcModuleViewFragment moduleViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olc_module_view);
        // After recreation the fragment manager has already restored the fragment into id_05b2, so
        // it is looked up here rather than added a second time.
        if (savedInstanceState != null) {
            moduleViewFragment = (OlcModuleViewFragment) getSupportFragmentManager().findFragmentById(R.id.id_05b2);
        }
        if (moduleViewFragment == null) {
            // getStringExtra gives null when the extra is absent, and that null is passed to
            // newInstance as is.
            moduleViewFragment = OlcModuleViewFragment.newInstance(getIntent().getStringExtra("recaptureMasterId"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_05b2, moduleViewFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onBackClick(View v) {
        if (moduleViewFragment == null) {
            super.onBackClick(v);
        } else if (moduleViewFragment.isSearchVisible()) {
            moduleViewFragment.resetSearch();
        } else {
            super.onBackClick(v);
        }
    }

    /**
     * Applies the same rule as onBackClick, for the system back key.
     */
    @Override
    public void onBackPressed() {
        if (moduleViewFragment == null) {
            super.onBackPressed();
        } else if (moduleViewFragment.isSearchVisible()) {
            moduleViewFragment.resetSearch();
        } else {
            super.onBackPressed();
        }
    }


}
