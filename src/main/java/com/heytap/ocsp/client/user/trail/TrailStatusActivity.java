/*
 * Hosts the trial-status list in a fragment container below a title bar. onCreate sets the layout,
 * assigns the toolbar, builds the title, and adds TrailStatusFragment only on first creation.
 */
package com.heytap.ocsp.client.user.trail;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import titlebar.TitleBarStyle;

public class TrailStatusActivity extends BaseActivity {

    private void setupFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.id_04b5, TrailStatusFragment.newInstance())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_status);
        toolbar = findViewById(R.id.toolbar);
        initTitleBar("\u6574\u673a\u8bd5\u7528\u72b6\u6001\u5217\u8868", TitleBarStyle.NORMAL);
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            setupFragment();
        }
    }
}
