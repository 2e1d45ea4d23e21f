/*
 * Shows the internal feedback screen: it inflates the layout, sets a normal title bar, then adds a
 * DefectFragment built from false and the "taskId" intent extra into the content container.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragment;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

@SuppressLint("NonConstantResourceId")
public class InternalFeedbackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.title_internal_feedback, TitleBarEnum.NORMAL);
        // The id travels under the extra key "taskId" but is passed on as a product id; if the
        // extra is missing, getStringExtra gives null and that null is passed to the fragment.
        String productId = getIntent().getStringExtra("taskId");
        // A new fragment is added each time onCreate runs, and commitAllowingStateLoss lets the
        // commit go ahead even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.content, DefectFragment.newInstance(false, productId)).commitAllowingStateLoss();
    }
}
